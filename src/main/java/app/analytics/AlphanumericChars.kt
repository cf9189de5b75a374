/*
 * Lists 62 characters in order: lowercase letters, then uppercase letters, then digits.
 */
package app.analytics

/**
 * The letters and digits that BmobSignInterceptor draws a request's nonce from.
 */
object AlphanumericChars {
    @JvmField
    val CHARS: List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')
}
