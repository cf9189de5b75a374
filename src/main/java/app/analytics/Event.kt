/*
 * Only the first getContentIfNotHandled call returns the content and sets hasBeenHandled; every
 * later call returns null.
 */
package app.analytics

/**
 * A value posted once through LiveData: an observer takes it with getContentIfNotHandled, so a
 * configuration change does not deliver it again.
 */
class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}
