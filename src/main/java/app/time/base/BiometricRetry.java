/*
 * Runnable that re-shows the biometric prompt on its BiometricActivity when posted after an
 * authentication error.
 */
package app.time.base;

public final class BiometricRetry implements Runnable {

    public final BiometricActivity activity;

    public BiometricRetry(BiometricActivity biometricActivity) {
        activity = biometricActivity;
    }

    @Override
    public final void run() {
        activity.showBiometricPrompt();
    }
}
