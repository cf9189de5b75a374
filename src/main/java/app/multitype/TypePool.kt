/*
 * Keeps registered item types in insertion order and maps a class to its index in that list.
 * Lookup prefers an exact class match. Otherwise it falls back to the first registered type whose
 * class is a supertype of the queried class, and returns -1 if there is none.
 */
package app.multitype

open class TypePool @JvmOverloads constructor(
    initialCapacity: Int = 0,
    private val types: MutableList<ItemType<*>> = ArrayList(initialCapacity)
) : TypeRegistry {

    // Whether a registered type is bound to exactly this class.
    override fun containsClass(clazz: Class<*>): Boolean {
        return types.any { it.clazz == clazz }
    }

    override fun <T> getType(index: Int): ItemType<T> {
        @Suppress("UNCHECKED_CAST")
        return types[index] as ItemType<T>
    }

    override fun indexOfClass(clazz: Class<*>): Int {
        var index = types.indexOfFirst { it.clazz == clazz }
        if (index != -1) {
            return index
        }
        // For example, with types registered for Any and then String, querying Int finds no exact
        // match and returns 0 through the Any entry.
        index = types.indexOfFirst { it.clazz.isAssignableFrom(clazz) }
        return index
    }

    /**
     * Duplicates are appended without checks, and indexOfClass returns the earliest matching
     * registration.
     */
    override fun <T> register(type: ItemType<T>) {
        types.add(type)
    }
}
