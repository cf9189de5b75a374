/*
 * Holds VIP state in an MMKV store opened when the class loads, decides VIP status, and picks the
 * price and payment channel. It also keeps two static listener lists. Status changes write the
 * store first, then post a notifier runnable to the main looper, so listeners run on the main
 * thread after the write.
 */
package app.billing2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import app.storage.PreferenceStore;
import app.analytics.ChannelType;
import app.bmob.UserStore;
import app.settings.LocaleUtils;

import com.torritor.time.bmob.model.BmobPayCode;
import com.torritor.time.security.NativeInterface;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

public final class VipManager {

    public static final MMKV store;
    public static final String premiumTag;

    static {
        byte[] bytes = "premium".getBytes(kotlin.text.Charsets.UTF_8);

        premiumTag = Base64.encodeToString(bytes, Base64.NO_WRAP);

        store = MMKV.mmkvWithID(premiumTag, MMKV.SINGLE_PROCESS_MODE, new NativeInterface().getEncryptedKey() + premiumTag);
    }

    public static final CodeValidator validator = new CodeValidator();

    public static final ArrayList<VipStatusListener> vipListeners = new ArrayList<>();
    public static final ArrayList<PurchaseListener> purchaseListeners = new ArrayList<>();

    public static final VipManager instance = new VipManager();

    /**
     * Reads the key from UserStore when UserStore reports VIP, which is where activateVip puts it.
     * Otherwise it reads from this store, where storeVip puts it. Returns null when nothing is
     * stored.
     */
    public final String getVipKey() {

        return UserStore.isVip() ? UserStore.prefs.getString("vip_key", null) : store.getString("vip_key", null);
    }

    public final String getPrice(Context context) {

        return LocaleUtils.isChinese(context) ? "18" : "2.99";
    }

    public final boolean isAlipayEnabled() {
        return !ChannelType.Companion.isGooglePlay()
                && PreferenceStore.INSTANCE.getStore("default").getBoolean("alipay_pay_flag", true);
    }

    public final boolean isGooglePayEnabled() {
        return ChannelType.Companion.isGooglePlay()
                && PreferenceStore.INSTANCE.getStore("default").getBoolean("google_pay_flag", true);
    }

    /**
     * Sets the is_vip flag before posting the notifier, so a listener calling isVip sees the new
     * flag. The key written here is found by getVipKey only while UserStore.isVip() is true.
     */
    public synchronized final void activateVip(String vipKey) {

        store.putBoolean("is_vip", true);
        store.putString("vip_key", null); // vip key 改存到 UserStore
        UserStore.prefs.putString("vip_key", vipKey);

        mainHandler.post(VipActivatedNotifier.instance);
    }

    public synchronized final void storeVip(String vipKey) {

        store.putBoolean("is_vip", true);
        store.putString("vip_key", vipKey);

        // 和 activateVip() 邏輯差異，用不同 notifier
        mainHandler.post(VipRestoredNotifier.instance);
    }

    public final BmobPayCode getBmobPayCode() {

        return store.decodeParcelable("bmob_pay_code", BmobPayCode.class);
    }

    /**
     * Needs both a key that passes CodeValidator and the is_vip flag. A null key validates as
     * EMPTY, so the result is false.
     */
    public final boolean isVip() {

        return validator.validate(getVipKey()) == ValidationResult.SUCCESS && store.getBoolean("is_vip", false);
    }

    /**
     * A plain unsynchronized list: adding the same listener twice means two callbacks, and remove
     * drops only one copy.
     */
    public final void addVipListener(VipStatusListener vipListener) {

        vipListeners.add(vipListener);
    }

    public final void removeVipListener(VipStatusListener vipListener) {

        vipListeners.remove(vipListener);
    }

    /**
     * Initialized after instance in textual order. Nothing in construction uses it, so code moved
     * into the constructor would see null.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
