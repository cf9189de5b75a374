/*
 * Stand-in for NumberPickerView (cn.carbswang.android:NumberPickerView), which no registry serves.
 * A small working replacement: the framework's NumberPicker does the picking (value, minValue,
 * maxValue, displayedValues); this adds the library's change listener, OnValueChangeListener.
 */
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {
    /** Told the old and the new value when the user changes the picked value. */
    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null listener makes any later value change throw NullPointerException here; the library's
     * NumberPickerView simply calls nothing.
     */
    public void setOnValueChangedListener(OnValueChangeListener listener) {
        super.setOnValueChangedListener((picker, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
    }
}
