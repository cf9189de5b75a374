/*
 * Handles the result of acknowledging one purchase. When the response code is 0 (OK) and the
 * purchase includes "ta_vip_3", it saves the purchase token under "iap_purchase" in VipManager's
 * store. It then posts a PurchaseNotifier to the main handler. Failed acknowledgements and other
 * SKUs are ignored.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import app.billing2.PurchaseNotifier;
import app.billing2.VipManager;

public final class PurchaseAckListener implements AcknowledgePurchaseResponseListener {
    public final Purchase purchase;
    public final BillingRepository viewModel;

    public PurchaseAckListener(Purchase purchase, BillingRepository billingRepository) {
        this.purchase = purchase;
        this.viewModel = billingRepository;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Purchase purchase;
        if (billingResult.getResponseCode() == 0) {
            purchase = this.purchase;
            if (purchase.getSkus().contains("ta_vip_3")) {
                // The token is the purchase's JSON and its signature joined by "|".
                String newToken = purchase.getOriginalJson() + "|" + purchase.getSignature();
                // Saving and posting both run under the VipManager instance's lock, so they do not
                // interleave with other code synchronizing on it.
                synchronized (VipManager.instance) {
                    VipManager.store.putString("iap_purchase", newToken);
                    VipManager.mainHandler.post(new PurchaseNotifier(purchase));
                }
            }
        }
    }
}
