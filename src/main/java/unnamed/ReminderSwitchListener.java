/*
 * Handles clicks on the switches that hide pages. Kinds 0 to 4 select the life, year, month, week
 * or day button on the view holder. Each click toggles that button, then stores the inverse of its
 * checked state in the default PreferenceStore under a matching hide_*_switch key. The shared
 * UncheckedCounter is read before each toggle. Kinds outside 0 to 4 throw a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.settings.HidePageDelegate;
import app.settings.UncheckedCounter;
import app.storage.PreferenceStore;

import java.util.Objects;

public final class ReminderSwitchListener
implements View.OnClickListener {
    public final int kind;
    public final Object delegate;
    public final Object holder;
    /**
     * Counts the unchecked buttons; it is read before the toggle, so it sees the state from before
     * this click.
     */
    public final Object counter;

    public ReminderSwitchListener(int n, Object object, Object object2, Object object3) {
        this.kind = n;
        this.delegate = object;
        this.holder = object2;
        this.counter = object3;
    }

    // A checked switch is not unchecked once four of them are already off
    @Override
    public final void onClick(View view) {
        int n = this.kind;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            throw null;
                        }
                        // Example: four buttons are already unchecked and the day button is
                        // checked, so the click returns and the day button stays checked. An
                        // unchecked day button can still be checked again.
                        if (((UncheckedCounter)this.counter).countUnchecked() >= 4) {
                            if (((HidePageDelegate.HidePageViewHolder)this.holder).dayButton.isChecked()) {
                                return;
                            }
                        }
                        ((HidePageDelegate.HidePageViewHolder)this.holder).dayButton.toggle();
                        Objects.requireNonNull((HidePageDelegate)this.delegate);
                        boolean checked = ((HidePageDelegate.HidePageViewHolder)this.holder).dayButton.isChecked();
                        // Stored inverted: a checked button writes hide_day_switch false, and an
                        // unchecked one writes true.
                        PreferenceStore.getStore("default").putBoolean("hide_day_switch", !checked);
                        return;
                    }
                    if (((UncheckedCounter)this.counter).countUnchecked() >= 4) {
                        if (((HidePageDelegate.HidePageViewHolder)this.holder).weekButton.isChecked()) {
                            return;
                        }
                    }
                    ((HidePageDelegate.HidePageViewHolder)this.holder).weekButton.toggle();
                    Objects.requireNonNull((HidePageDelegate)this.delegate);
                    boolean checked = ((HidePageDelegate.HidePageViewHolder)this.holder).weekButton.isChecked();
                    PreferenceStore.getStore("default").putBoolean("hide_week_switch", !checked);
                    return;
                }
                if (((UncheckedCounter)this.counter).countUnchecked() >= 4) {
                    if (((HidePageDelegate.HidePageViewHolder)this.holder).monthButton.isChecked()) {
                        return;
                    }
                }
                ((HidePageDelegate.HidePageViewHolder)this.holder).monthButton.toggle();
                Objects.requireNonNull((HidePageDelegate)this.delegate);
                boolean checked = ((HidePageDelegate.HidePageViewHolder)this.holder).monthButton.isChecked();
                PreferenceStore.getStore("default").putBoolean("hide_month_switch", !checked);
                return;
            }
            if (((UncheckedCounter)this.counter).countUnchecked() >= 4) {
                if (((HidePageDelegate.HidePageViewHolder)this.holder).yearButton.isChecked()) {
                    return;
                }
            }
            ((HidePageDelegate.HidePageViewHolder)this.holder).yearButton.toggle();
            Objects.requireNonNull((HidePageDelegate)this.delegate);
            boolean checked = ((HidePageDelegate.HidePageViewHolder)this.holder).yearButton.isChecked();
            PreferenceStore.getStore("default").putBoolean("hide_year_switch", !checked);
            return;
        }
        if (((UncheckedCounter)this.counter).countUnchecked() >= 4) {
            if (((HidePageDelegate.HidePageViewHolder)this.holder).lifeButton.isChecked()) {
                return;
            }
        }
        ((HidePageDelegate.HidePageViewHolder)this.holder).lifeButton.toggle();
        Objects.requireNonNull((HidePageDelegate)this.delegate);
        boolean checked = ((HidePageDelegate.HidePageViewHolder)this.holder).lifeButton.isChecked();
        PreferenceStore.getStore("default").putBoolean("hide_life_switch", !checked);
    }
}
