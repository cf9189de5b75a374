/*
 * Counts how many of a hide-page row's five time-span buttons are unchecked, reading their live
 * state on each invoke. HidePageDelegate creates one per bind and shares it with the row's five
 * listeners.
 */
package app.settings;

public final class UncheckedCounter extends kotlin.jvm.internal.Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {

    public final HidePageDelegate.HidePageViewHolder holder;

    public final int countUnchecked() {
        // Each unchecked button adds 1. For example, life and week unchecked give 2.
        int count = !this.holder.lifeButton.isChecked() ? 1 : 0;
        if (!this.holder.yearButton.isChecked()) {
            ++count;
        }

        if (!this.holder.monthButton.isChecked()) {
            ++count;
        }

        if (!this.holder.weekButton.isChecked()) {
            ++count;
        }

        if (!this.holder.dayButton.isChecked()) {
            ++count;
        }

        return count;
    }

    /**
     * super(0) gives the lambda arity 0, matching Function0.
     */
    public UncheckedCounter(HidePageDelegate.HidePageViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    /**
     * Boxes the count, which runs from 0 when all buttons are checked to 5 when none are.
     */
    @Override
    public Integer invoke() {
        return this.countUnchecked();
    }

}
