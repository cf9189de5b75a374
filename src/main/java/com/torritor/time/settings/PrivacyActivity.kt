/*
 * A bare WebView fills the screen and loads the address from the launching intent; without that
 * extra it stays blank.
 */
package com.torritor.time.settings

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the privacy policy page given as the "url" extra.
 */
class PrivacyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = WebView(this)
        setContentView(page)
        intent.getStringExtra("url")?.let(page::loadUrl)
    }
}
