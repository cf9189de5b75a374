/*
 * Stand-in for the app's native library (libnative), which cannot be had here. It gives the keys
 * that the stores and the Bmob request signer ask for; the server stand-in checks nothing secret.
 */
package com.torritor.time.security;

public final class NativeInterface {
    public String getEncryptedKey() {
        return "stand-in-key";
    }

    public String getBmobSafeToken() {
        return "stand-in-safe-token";
    }

    public String getBmobSecretKey() {
        return "stand-in-secret-key";
    }
}
