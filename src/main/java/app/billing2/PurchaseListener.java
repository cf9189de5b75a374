/*
 * Callbacks for a completed purchase and for a changed VIP key.
 */
package app.billing2;

import com.android.billingclient.api.Purchase;

public interface PurchaseListener {

    void onPurchased(Purchase purchase);

    void onVipKeyChanged(String vipKey);
}
