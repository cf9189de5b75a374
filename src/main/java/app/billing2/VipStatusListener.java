/*
 * Callback that the status notifiers invoke with the new VIP state.
 */
package app.billing2;

public interface VipStatusListener {

    /**
     * 傳遞 vip 狀態的變化，諸如 { switch from non-vip to vip }
     */
    void onVipStatusChanged(boolean isVip);
}
