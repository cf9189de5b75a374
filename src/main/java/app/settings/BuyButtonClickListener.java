/*
 * Handles the dialog's buy button. It first logs an analytics event with the activity's source and
 * the channel. If the activity already holds SkuDetails, it builds BillingFlowParams for them and
 * launches the Play Billing purchase flow through the billing view model's client. A launch result
 * of 0 or 7 ends the click silently. A null SkuDetails or any other result code falls through to a
 * short toast.
 */
package app.settings;

import android.content.DialogInterface;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.torritor.time.R;
import com.torritor.time.settings.SettingsActivity;

import app.analytics.Analytics;
import app.billing.BillingRepository;
import app.billing.BillingViewModel;
import kotlin.Pair;

public final class BuyButtonClickListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public BuyButtonClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Logged on every click, before any billing check, so failed attempts are counted too.
        Analytics.trackEvent("Dialog_Buy_Button_Click", new Pair<>("source", this.activity.getSource()), new Pair<>("channel", "google_play"));
        SettingsActivity settingsActivity = this.activity;
        // A null skuDetails skips billing entirely and goes straight to the toast.
        if (settingsActivity.skuDetails != null) {
            // getValue on the Kotlin Lazy creates the view model on first access and returns the
            // same instance after that.
            BillingViewModel billingViewModel = (BillingViewModel) settingsActivity.billingViewModelLazy.getValue();
            SkuDetails skuDetails = settingsActivity.skuDetails;
            BillingRepository billingRepository = billingViewModel.billingManager;
            BillingFlowParams purchaseParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
            // launchBillingFlow needs the activity to host the purchase screen.
            BillingResult launchBillingFlow = billingRepository.billingClient.launchBillingFlow(settingsActivity, purchaseParams);
            int responseCode = launchBillingFlow.getResponseCode();
            // 0: flow launched, 7: item already owned
            if (responseCode == 0 || responseCode == 7) {
                return;
            }
        }
        // Reached, for example, for response code 1 or when skuDetails is null.
        String string = settingsActivity.getString(R.string.cannot_connect_google_play);
        Toast.makeText(settingsActivity, string, Toast.LENGTH_SHORT).show();
    }
}
