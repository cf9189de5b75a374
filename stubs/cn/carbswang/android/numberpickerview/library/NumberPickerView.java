/*
 * Stand-in for NumberPickerView (cn.carbswang.android:NumberPickerView), not served: the
 * platform's NumberPicker, which does the same work, under the name the app's layouts use.
 */
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {
    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
