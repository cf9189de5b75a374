package unnamed

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the WeChat module's activities.
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * Whether the WeChat SDK checks the app's signature.
     */
    open fun checkSignature() = true
}
