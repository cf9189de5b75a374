package app.billing;

import com.android.billingclient.api.Purchase;

import app.billing2.PurchaseNotifier;
import app.billing2.VipManager;

import e.c.a.a.t_2;

import v.s.b.f;

public final class PurchaseAckListener implements e.c.a.a.b {
    public final Purchase purchase;
    public final BillingRepository viewModel;

    public PurchaseAckListener(Purchase purchase, BillingRepository billingRepository) {
        this.purchase = purchase;
        this.viewModel = billingRepository;
    }

    @Override
    public final void a(t_2 billingResult) {
        Purchase purchase;
        // Only result code 0 goes on. Anything else leaves the stored purchase untouched, as does
        // any product other than "ta_vip_3".
        if (billingResult.a == 0) {
            purchase = this.purchase;
            if (f.a(purchase.c.optString("productId"), "ta_vip_3")) {
                // The token is a and b joined by "|".
                String newToken = purchase.a + "|" + purchase.b;
                // The store write and the notifier post happen in one hold of the lock.
                synchronized (VipManager.lock) {
                    VipManager.store.putString("iap_purchase", newToken);
                    VipManager.mainHandler.post(new PurchaseNotifier(purchase));
                }
            }
        }
    }
}
