/*
 * Maps the chosen list item to a code-input dialog. With isAlipayEnabled, item 0 asks for an
 * AlipayOrderNumber; otherwise, with isGooglePayEnabled, item 0 asks for a GooglePlayOrderId. In
 * either case item 1 asks for a PayCode and any other item does nothing. With neither channel
 * enabled, every item opens the PayCode dialog.
 */
package app.settings;

import android.content.DialogInterface;

import app.billing2.VipManager;
import com.torritor.time.settings.SettingsActivity;

public final class PayCodeClickListener implements DialogInterface.OnClickListener {

    public final SettingsActivity activity;

    public PayCodeClickListener(SettingsActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final OrderIdType payType = OrderIdType.PayCode;
        if (VipManager.instance.isAlipayEnabled()) {
            if (which == 0) {
                SettingsActivity.showInputCodeDialog(activity, OrderIdType.AlipayOrderNumber);
                return;
            }
            if (which != 1) {
                return;
            }
        } else if (VipManager.instance.isGooglePayEnabled()) {
            if (which == 0) {
                SettingsActivity.showInputCodeDialog(activity, OrderIdType.GooglePlayOrderId);
                return;
            }
            if (which != 1) {
                return;
            }
        }
        SettingsActivity.showInputCodeDialog(activity, payType);
    }
}
