/*
 * Shared runnable that reports VIP status false to every registered status listener, in
 * registration order.
 */
package app.billing2;

public final class VipOffNotifier implements Runnable {

    public static final VipOffNotifier instance = new VipOffNotifier();

    @Override
    public final void run() {

        for (VipStatusListener listener : VipManager.vipListeners) {

            listener.onVipStatusChanged(false);
        }
    }
}
