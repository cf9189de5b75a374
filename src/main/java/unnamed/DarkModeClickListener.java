/*
 * Dialog click handler for choosing a night mode. Action 0 records the tapped item index in the
 * shared Ref.IntRef; action 1 maps the recorded index to an AppCompatDelegate night mode, stores
 * it under "dark_mode" in the "default" preference store and applies it. The item listener and the
 * confirm listener must share one IntRef for the confirm step to see the last choice.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDelegate;

import app.storage.PreferenceStore;

import kotlin.jvm.internal.Ref;

public final class DarkModeClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object settings;

    public DarkModeClickListener(int action, Object obj) {
        this.action = action;
        this.settings = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        // Index 0, and any index outside 0 to 3, leave the mode at MODE_NIGHT_NO.
        int nightMode = AppCompatDelegate.MODE_NIGHT_NO;
        if (i2 != 0) {
            if (i2 == 1) {
                Ref.IntRef selection = (Ref.IntRef) this.settings;
                int selectedItem = selection.element;
                // Map the selected item to a night mode
                if (selectedItem != 0) {
                    if (selectedItem != 1) {
                        if (selectedItem != 2) {
                            if (selectedItem == 3) {
                                nightMode = AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY;
                            }
                        } else {
                            nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                        }
                    } else {
                        nightMode = AppCompatDelegate.MODE_NIGHT_YES;
                    }
                }
                // The mode is saved before it is applied.
                PreferenceStore.get("default").putInt("dark_mode", nightMode);
                AppCompatDelegate.setDefaultNightMode(nightMode);
            } else {
                throw null;
            }
        } else {
            ((Ref.IntRef) this.settings).element = i;
        }
    }
}
