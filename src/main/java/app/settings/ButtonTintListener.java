package app.settings;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.Button;

import com.torritor.time.settings.SettingsActivity;

/**
 * Styles one button when the dialog appears. If no button comes back for -1, nothing is changed.
 */
public final class ButtonTintListener implements DialogInterface.OnShowListener {

    public final r.b.c.g dialog;
    public final SettingsActivity activity;

    public ButtonTintListener(r.b.c.g alertDialog, SettingsActivity settingsActivity) {
        dialog = alertDialog;
        activity = settingsActivity;
    }


    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Button button = this.dialog.c(-1);
        if (button != null) {
            button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#1777FD")));
        }
        if (button != null) {
            SettingsActivity settingsActivity = activity;
            Drawable drawable = settingsActivity.getDrawable(2131230970);
            // The drawable goes on the left side only, at its intrinsic size.
            button.setCompoundDrawablesWithIntrinsicBounds(drawable, (Drawable) null, (Drawable) null, (Drawable) null);
        }
    }
}
