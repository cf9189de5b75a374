/*
 * Shared runnable, posted by activateVip, that reports VIP status true to every registered status
 * listener.
 */
package app.billing2;

public final class VipActivatedNotifier implements Runnable {

    public static final VipActivatedNotifier instance = new VipActivatedNotifier();

    @Override
    public final void run() {

        for (VipStatusListener listener : VipManager.vipListeners) {

            listener.onVipStatusChanged(true);
        }
    }
}
