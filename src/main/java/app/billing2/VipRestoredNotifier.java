/*
 * Shared runnable, posted by storeVip, that reports VIP status true to every registered status
 * listener.
 */
package app.billing2;

public final class VipRestoredNotifier implements Runnable {

    public static final VipRestoredNotifier instance = new VipRestoredNotifier();

    @Override
    public final void run() {

        for (VipStatusListener listener : VipManager.vipListeners) {

            listener.onVipStatusChanged(true);
        }
    }
}
