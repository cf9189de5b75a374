/*
 * Number-picker listener for WorkoutGuideFragment that rebuilds the guide state's pending week
 * data from the picked value. It starts from the pending data's WeekDate, or the fallback day when
 * there is none, derives a changed WeekDate and stores a copy of the held weekData with the new
 * start and end. Action 0 passes the picked value as the first argument of WeekDate.copy for both
 * start and end; action 1 passes WeekDate.Companion.slotOf of the value for the start and the raw
 * value for the end.
 */
package unnamed;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import app.model.datetime.WeekDate;

import com.torritor.time.data.user.UserWeekData;
import com.torritor.time.guide.WorkoutGuideFragment;

public final class PickerChangeListener implements NumberPickerView.OnValueChangeListener {
    public final int action;
    public final Object fragment;
    /**
     * Used only when the guide state has no pending week data or it yields no WeekDate.
     */
    public final Object fallbackDay;
    /**
     * Copies are always made from this object, not from the current pending data.
     */
    public final Object weekData;

    public PickerChangeListener(int action, Object obj, Object obj2, Object obj3) {
        this.action = action;
        this.fragment = obj;
        this.fallbackDay = obj2;
        this.weekData = obj3;
    }

    @Override
    public final void onValueChange(NumberPickerView numberPickerView, int oldVal, int newVal) {
        int i3 = this.action;
        if (i3 == 0) {
            UserWeekData userWeekData = WorkoutGuideFragment.getGuideState((WorkoutGuideFragment) this.fragment).pendingWeekData;
            // Reading the pending value first means each change builds on the week left by the
            // previous change.
            WeekDate weekDate = userWeekData != null ? userWeekData.toWeekDate() : null;
            if (weekDate == null) {
                weekDate = (WeekDate) this.fallbackDay;
            }
            // WeekDate.copy is called twice with the same arguments, once for the start and once
            // for the end.
            WorkoutGuideFragment.getGuideState((WorkoutGuideFragment) this.fragment).pendingWeekData = UserWeekData.copy((UserWeekData) this.weekData, null, WeekDate.copy(weekDate, newVal, 0, null, 6).getStart(), WeekDate.copy(weekDate, newVal, 0, null, 6).getEnd(), null, 0, 0, 0, null, null, 505);
        } else if (i3 == 1) {
            UserWeekData userWeekData = WorkoutGuideFragment.getGuideState((WorkoutGuideFragment) this.fragment).pendingWeekData;
            WeekDate weekDate = userWeekData != null ? userWeekData.toWeekDate() : null;
            if (weekDate == null) {
                weekDate = (WeekDate) this.fallbackDay;
            }
            WorkoutGuideFragment.getGuideState((WorkoutGuideFragment) this.fragment).pendingWeekData = UserWeekData.copy((UserWeekData) this.weekData, null, WeekDate.copy(weekDate, 0, WeekDate.Companion.slotOf(newVal), null, 5).getStart(), WeekDate.copy(weekDate, 0, 0, newVal, 3).getEnd(), null, 0, 0, 0, null, null, 505);
        } else {
            throw null;
        }
    }
}
