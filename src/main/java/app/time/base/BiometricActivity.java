/*
 * Base activity that locks its content behind a biometric prompt and applies the user's saved
 * locale. onStart shows the prompt when VipManager reports VIP, "privacy_switch" is on in the
 * "default" preferences, no sync is pending, and at least 10 seconds have passed since
 * TimeSyncState.lastSyncTime. On success it sets TimeSyncState.syncPending and calls
 * onAuthSucceeded. Any error, including the user pressing cancel, posts BiometricRetry after 300
 * ms, so the prompt returns until success or onDestroy. It also implements both dialog listeners
 * with empty bodies, so BaseDialogFragment dialogs can attach to it.
 */
package app.time.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.biometric.BiometricPrompt;

import com.torritor.time.R;

import app.storage.PreferenceStore;
import app.billing2.VipManager;
import app.settings.LocaleUtils;
import app.settings.TimeSyncState;
import app.analytics.MainThreadExecutor;

import java.util.Locale;

public abstract class BiometricActivity extends androidx.appcompat.app.AppCompatActivity implements ShowListener, DismissListener {

    public static final int FLAG_NONE = 0;

    public final void showBiometricPrompt() {
        CharSequence title = getString(R.string.biometric_title);
        CharSequence subtitle = getString(R.string.biometric_subtitle);
        CharSequence cancel = getString(R.string.biometric_cancel);

        // The bundle uses the PromptInfo key names, and the checks below read it back before the
        // prompt is built.
        Bundle bundle = new Bundle();
        bundle.putCharSequence("title", title);
        bundle.putCharSequence("subtitle", subtitle);
        bundle.putCharSequence("negative_text", cancel);
        bundle.putBoolean("require_confirmation", true);

        // Validate the prompt info before it is built
        CharSequence promptTitle = bundle.getCharSequence("title");
        CharSequence negativeText = bundle.getCharSequence("negative_text");
        // These two keys are never put, so both read false, and only an empty title or an empty
        // negative text can throw below.
        boolean allowDeviceCredential = bundle.getBoolean("allow_device_credential");
        boolean handlingDeviceCredentialResult = bundle.getBoolean("handling_device_credential_result");
        // For example, an empty biometric_title resource throws IllegalArgumentException here,
        // before any prompt is shown.
        if (TextUtils.isEmpty(promptTitle)) {
            throw new IllegalArgumentException("Title must be set and non-empty");
        }
        if (TextUtils.isEmpty(negativeText) && !allowDeviceCredential) {
            throw new IllegalArgumentException("Negative text must be set and non-empty");
        }
        if (!TextUtils.isEmpty(negativeText) && allowDeviceCredential) {
            throw new IllegalArgumentException("Can't have both negative button behavior and device credential enabled");
        }
        if (handlingDeviceCredentialResult && !allowDeviceCredential) {
            throw new IllegalArgumentException("Can't be handling device credential result without device credential enabled");
        }

        // Confirmation required asks the user to confirm explicitly after a passive modality such
        // as face.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(promptTitle).setSubtitle(bundle.getCharSequence("subtitle"))
                .setNegativeButtonText(negativeText).setConfirmationRequired(bundle.getBoolean("require_confirmation"))
                .build();

        // Callbacks are delivered through executor, but the retry is posted on handler, which
        // onDestroy clears.
        BiometricPrompt prompt = new BiometricPrompt(this, executor,
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        timber.log.Timber.tag("Biometric").d("onAuthenticationError errorCode = " + errorCode + " errString = " + errString);
                        // There is no retry limit, so repeated errors loop every 300 ms until
                        // success or until the activity is destroyed.
                        handler.postDelayed(new BiometricRetry(BiometricActivity.this), 300L);
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        timber.log.Timber.tag("Biometric").d("onAuthenticationSucceeded");
                        // Set before the hook runs; while it stays true, onStart does not prompt
                        // again.
                        TimeSyncState.syncPending = true;
                        onAuthSucceeded();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A single unrecognised attempt is only logged, and the prompt stays open
                        // for another try.
                        timber.log.Timber.tag("Biometric").d("onAuthenticationFailed");
                    }
                });

        prompt.authenticate(promptInfo);

        // Runs right after authenticate is called, whether or not the prompt has appeared yet.
        onPromptShown();
    }

    public void onPromptShown() {
    }

    public void onAuthSucceeded() {
    }

    /**
     * Handler() binds to the looper of the thread that constructs the activity.
     */
    public final Handler handler = new Handler();
    public final MainThreadExecutor executor = new MainThreadExecutor();

    @Override
    public void onShown(DialogInterface iface, Object tag) {
    }

    @Override
    public void onDismissed(DialogInterface iface, Object tag, Bundle result) {
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context before anything else uses it, so resources resolve in the saved
        // locale from the start.
        super.attachBaseContext(LocaleUtils.INSTANCE.wrapWithSavedLocale(newBase));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // A null saved locale or configuration leaves the configuration as it was.
        Locale loc = LocaleUtils.INSTANCE.loadSavedLocale();
        if (loc != null && overrideConfiguration != null) {
            overrideConfiguration.setLocale(loc);
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onDestroy() {
        // A retry still waiting would ask again for an activity that is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (VipManager.instance.isVip() &&
                PreferenceStore.INSTANCE.get("default").getBoolean("privacy_switch", false)) {
            // 1000 * 10 = 10,000 ms on elapsedRealtime, which keeps counting during deep sleep.
            // With lastSyncTime at 50,000 and now at 58,000 the gap is 8,000, so no prompt is
            // shown.
            if (!TimeSyncState.syncPending && SystemClock.elapsedRealtime() - TimeSyncState.lastSyncTime >= 1000 * 10) {
                showBiometricPrompt();
            }
        }
    }
}
