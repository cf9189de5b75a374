/*
 * Styles the dialog's positive button when the dialog is shown, because getButton only returns
 * buttons after showing. It sets a fixed background tint from a hex colour and puts a check-circle
 * icon at the button's start.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.torritor.time.R;
import com.torritor.time.settings.SettingsActivity;

public final class ButtonTintShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog alertDialog;
    public final SettingsActivity activity;

    public ButtonTintShowListener(AlertDialog dialog, SettingsActivity settingsActivity) {
        this.alertDialog = dialog;
        this.activity = settingsActivity;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        Button button = this.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Both steps are skipped when the dialog has no positive button.
        if (button != null) {
            button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#1777FD")));
        }
        if (button != null) {
            SettingsActivity settingsActivity = this.activity;
            // Only the left slot gets the icon; the three nulls leave top, right and bottom empty.
            button.setCompoundDrawablesWithIntrinsicBounds(settingsActivity.getDrawable(R.drawable.ic_check_circle_outline), (Drawable) null, (Drawable) null, (Drawable) null);
        }
    }
}
