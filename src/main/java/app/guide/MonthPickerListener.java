/*
 * Keeps the guide's month answer in step with a number picker. On every change, it replaces the
 * view model's monthData with a copy of the original monthData that carries the new value as a
 * string.
 */
package app.guide;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.torritor.time.data.user.UserMonthData;
import com.torritor.time.guide.CreditCardGuideFragment;

public final class MonthPickerListener implements NumberPickerView.OnValueChangeListener {
    public final CreditCardGuideFragment fragment;
    public final UserMonthData monthData;

    public MonthPickerListener(CreditCardGuideFragment fragment, UserMonthData monthData) {
        this.fragment = fragment;
        this.monthData = monthData;
    }

    @Override
    public final void onValueChange(NumberPickerView numberPickerView, int oldVal, int newVal) {
        GuideViewModel viewModel = this.fragment.viewModel.getValue();
        // Copies always start from the monthData given at construction, so only the latest picked
        // value survives.
        viewModel.monthData = UserMonthData.copy(this.monthData, null,
                String.valueOf(newVal), null, 0, 0,
                0, 0, null, null, 509);
    }
}
