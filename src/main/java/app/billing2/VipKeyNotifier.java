/*
 * Runnable that carries one VIP key and passes it to every registered purchase listener's
 * onVipKeyChanged when run.
 */
package app.billing2;

public final class VipKeyNotifier implements Runnable {

    public final String vipKey;

    public VipKeyNotifier(String vipKey) {
        this.vipKey = vipKey;
    }

    @Override
    public final void run() {

        for (PurchaseListener listener : VipManager.purchaseListeners) {

            listener.onVipKeyChanged(vipKey);
        }
    }
}
