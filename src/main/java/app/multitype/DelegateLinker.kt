/*
 * Resolves which entry of the delegates array handles an item. The class selector picks a delegate
 * class from the item and its position, then a linear scan returns the index of the first delegate
 * whose runtime class equals that class exactly.
 */
package app.multitype

/**
 * 职责：从delegates里面找出本item对应的ItemViewDelegate的角标index.
 */
internal class DelegateLinker<T : Any>(
    private val classSelector: ClassSelector<T>,
    private val delegates: Array<ItemViewDelegate<T, *>>
) : IndexResolver<T> {

    override fun indexOf(location: Int, item: T): Int {
        val selectClass = classSelector.select(location, item)
        var index = -1

        for (i in delegates.indices) {
            if (delegates[i].javaClass == selectClass) {
                index = i
                break
            }
        }
        if (index != -1) {
            return index
        } else {
            // Subclasses of the selected class do not match, and no match raises
            // IndexOutOfBoundsException listing every registered delegate.
            throw IndexOutOfBoundsException("The delegates'(${delegates.contentToString()}) you registered do not contain this ${selectClass.name}.")
        }
    }
}
