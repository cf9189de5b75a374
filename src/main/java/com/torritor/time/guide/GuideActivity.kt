/*
 * Hosts the guide's steps and sends the user to the app's launch screen once the shared state
 * reports the save. When privacy consent has not been given, it asks for it first.
 */
package com.torritor.time.guide

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.guide.GuideViewModel
import app.guide.PrivacyClickListener
import app.guide.PrivacyDialogListener
import app.storage.PreferenceStore
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torritor.time.R
import com.torritor.time.databinding.ViewPrivacyPolicyDialogBinding

/**
 * The first-run guide: the privacy consent, then the birthday, credit-card and workout steps
 * (nav_graph_guide). Saving the steps ends it on the main screen; declining the consent leaves the
 * app. Consent is kept as "privacy_policy_shown" in the default store.
 */
class GuideActivity : AppCompatActivity() {
    private val viewModel by viewModels<GuideViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        // The event's content is read only once, so a re-created activity does not relaunch a
        // second time.
        viewModel.result.observe(this) { event ->
            if (event.getContentIfNotHandled() != null) {
                // With no launch intent nothing starts, but the guide still finishes.
                packageManager.getLaunchIntentForPackage(packageName)?.let(::startActivity)
                finish()
            }
        }
        if (!PreferenceStore["default"].getBoolean("privacy_policy_shown", false)) showPrivacyDialog()
    }

    private fun showPrivacyDialog() {
        val binding = ViewPrivacyPolicyDialogBinding.inflate(layoutInflater)
        binding.textPrivacyPolicy.setOnClickListener(PrivacyClickListener(this))
        // Not cancelable, so only the buttons close it, and disagree closes every activity of the
        // task. The agree button gets no listener here.
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.privacy_policy_title)
            .setView(binding.root)
            .setCancelable(false)
            .setPositiveButton(R.string.privacy_agree, null)
            .setNegativeButton(R.string.privacy_disagree) { _, _ -> finishAffinity() }
            .create()
        // Runs once the dialog and its buttons exist, and hands the listener the consent checkbox.
        dialog.setOnShowListener(PrivacyDialogListener(dialog, binding.checkbox))
        dialog.show()
    }
}
