package app.bmob;

import android.util.Base64;

import com.torritor.time.security.NativeInterface;
import com.tencent.mmkv.MMKV;

import v.s.b.f;

public final class UserStore {
    public static final UserStore INSTANCE = null;

    public static final String PREFS_NAME;
    public static final MMKV prefs;

    public static final boolean isVip() {
        String vipKey = prefs.getString("vip_key", null);
        return !(vipKey == null || vipKey.length() == 0);
    }

    public static final void saveUser(String userId, String userName, String password, String sessionToken) {
        if (userId == null) {
            f.f("userId");
            throw null;
        }
        if (userName == null) {
            f.f("userName");
            throw null;
        }
        if (password == null) {
            f.f("password");
            throw null;
        }
        if (sessionToken == null) {
            f.f("sessionToken");
            throw null;
        }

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
        byte[] bytes = "bmob_user".getBytes(v.x.a.a);
        f.b(bytes, "(this as java.lang.String).getBytes(charset)");
        String encodedName = Base64.encodeToString(bytes, Base64.NO_WRAP);
        f.b(encodedName, "Base64.encodeToString(to\u2026eArray(), Base64.NO_WRAP)");
        PREFS_NAME = encodedName;

        prefs = MMKV.d(PREFS_NAME, 1, new NativeInterface().getEncryptedKey() + PREFS_NAME);
    }
}
