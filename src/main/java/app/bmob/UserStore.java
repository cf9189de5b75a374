/*
 * Keeps the signed-in user's identity and session in one MMKV store that the static initializer
 * opens once. The store ID is the Base64 form of "bmob_user". The crypt key is NativeInterface's
 * encrypted key followed by that ID. saveUser writes four string entries, and the getters return
 * null for an entry that was never written. isVip reads a vip_key entry that this class never
 * writes.
 */
package app.bmob;

import android.util.Base64;

import com.torritor.time.security.NativeInterface;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

public final class UserStore {
    public static final String PREFS_NAME;
    public static final MMKV prefs;

    public static final boolean isVip() {
        String vipKey = prefs.getString("vip_key", null);
        // A missing entry and an empty string both count as not VIP.
        return !(vipKey == null || vipKey.length() == 0);
    }

    public static final void saveUser(String userId, String userName, String password, String sessionToken) {
        // Every argument is checked before the first write, so null input throws and leaves all
        // four stored entries as they were.
        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        }
        if (userName == null) {
            Intrinsics.checkNotNullParameter(userName, "userName");
            throw null;
        }
        if (password == null) {
            Intrinsics.checkNotNullParameter(password, "password");
            throw null;
        }
        if (sessionToken == null) {
            Intrinsics.checkNotNullParameter(sessionToken, "sessionToken");
            throw null;
        }

        // Entries are written one by one, so a reader on another thread could see a mix of old and
        // new values part way through.
        prefs.putString("userID", userId);
        prefs.putString("userName", userName);
        prefs.putString("password", password);
        prefs.putString("sessionToken", sessionToken);
    }

    public static final String getPassword() {
        return prefs.getString("password", null);
    }

    public static final String getUserName() {
        return prefs.getString("userName", null);
    }

    static {
        // The Base64 step has to run before the store opens, because both the store ID and the
        // crypt key are built from PREFS_NAME.
        byte[] bytes = "bmob_user".getBytes(kotlin.text.Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        String encodedName = Base64.encodeToString(bytes, Base64.NO_WRAP);
        Intrinsics.checkNotNullExpressionValue(encodedName, "Base64.encodeToString(to\u2026eArray(), Base64.NO_WRAP)");
        PREFS_NAME = encodedName;

        // Changing the name or the key opens a different store, or an undecryptable one, so data
        // saved under the old values is no longer read.
        prefs = MMKV.mmkvWithID(PREFS_NAME, 1, new NativeInterface().getEncryptedKey() + PREFS_NAME);
    }
}
