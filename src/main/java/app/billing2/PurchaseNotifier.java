/*
 * Runnable that hands one purchase to every listener in VipManager's shared purchase listener
 * list, in registration order, each time it runs.
 */
package app.billing2;

import com.android.billingclient.api.Purchase;

public final class PurchaseNotifier implements Runnable {

    public final Purchase purchase;

    public PurchaseNotifier(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public final void run() {

        for (PurchaseListener l : VipManager.purchaseListeners) {

            l.onPurchased(purchase);
        }
    }
}
