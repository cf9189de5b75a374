/*
 * Runs when the dialog is shown, the point at which AlertDialog can return its buttons. The
 * positive button gets a fixed background tint and a start drawable loaded from the settings
 * activity.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.torritor.time.settings.SettingsActivity;

/**
 * Styles the positive button when the dialog appears. If the dialog has none, nothing is changed.
 */
public final class ButtonTintListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final SettingsActivity activity;

    public ButtonTintListener(AlertDialog alertDialog, SettingsActivity settingsActivity) {
        dialog = alertDialog;
        activity = settingsActivity;
    }


    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Button button = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (button != null) {
            // valueOf gives a ColorStateList with one colour for every state, so pressed and
            // normal states share the same tint.
            button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#1777FD")));
        }
        if (button != null) {
            SettingsActivity settingsActivity = activity;
            Drawable drawable = settingsActivity.getDrawable(2131230970);
            // The drawable goes on the left at its intrinsic size, and the other three sides are
            // cleared.
            button.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
        }
    }
}
