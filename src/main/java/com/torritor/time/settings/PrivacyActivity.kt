package com.torritor.time.settings

import android.os.Bundle
import android.webkit.WebView
import app.time.base.BiometricActivity

/**
 * Shows the privacy policy: the page whose address the "url" extra gives.
 */
class PrivacyActivity : BiometricActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).also { it.loadUrl(intent.getStringExtra("url").orEmpty()) })
    }

    companion object {
        const val POLICY_URL = "https://privacy.example/app/PrivacyPolicy.html"
    }
}
