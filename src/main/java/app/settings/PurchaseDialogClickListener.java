/*
 * Hands a stored product id and purchase back to the activity when a dialog button is clicked.
 * Each non-null value is passed on, the product id first, so either, both or neither handler may
 * run.
 */
package app.settings;

import android.content.DialogInterface;

import com.android.billingclient.api.Purchase;
import com.torritor.time.settings.SettingsActivity;

public final class PurchaseDialogClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final String productId;
    public final Purchase purchase;

    public PurchaseDialogClickListener(SettingsActivity settingsActivity, String str, Purchase purchase2) {
        this.activity = settingsActivity;
        this.productId = str;
        this.purchase = purchase2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        String str = this.productId;
        // A null product id skips handleProductId but does not stop the purchase from being
        // handled.
        if (str != null) {
            this.activity.handleProductId(str);
        }
        Purchase purchase2 = this.purchase;
        if (purchase2 != null) {
            this.activity.handlePurchase(purchase2);
        }
    }
}
