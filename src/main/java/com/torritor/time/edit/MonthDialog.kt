/*
 * Edits a day of the month with a single wheel whose values run from 1 to the length of the
 * month_days array. The wheel is seeded from the ClockSettings time text, or from the default
 * MonthDay if that text does not parse. getCurrentValueString wraps the wheel value back into a
 * MonthDay string.
 */
package com.torritor.time.edit

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.main.time.data.ClockSettings
import app.main.time.model.value.MonthDay
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.torritor.time.R

class MonthDialog : EditPanelDialogFragment() {

    override fun createPickerView(bundle: Bundle?): View {
        val data = bundle?.getParcelable<ClockSettings>(EditPanelDialogFragment.ARG_DATA)
        val currentValue = MonthDay.fromString(data?.timeText) ?: MonthDay.defaultValue()
        return (layoutInflater.inflate(
            R.layout.picker_single,
            null
        ) as NumberPickerView).also { picker ->
            val displayedValues = resources.getStringArray(R.array.month_days)
            picker.displayedValues = displayedValues
            // The wheel is 1-based, so its value equals the day number and needs no offset here or
            // when it is read back.
            picker.minValue = 1
            picker.maxValue = displayedValues.size
            picker.value = currentValue.day

            dayPicker = picker
        }
    }

    private var dayPicker: NumberPickerView? = null

    override fun hideSwitchCalendarButton(bundle: Bundle?, btnSwitchCal: TextView) {
        btnSwitchCal.visibility = View.GONE
    }

    override fun getDefaultValueString(): String? {
        return null
    }

    override fun getCurrentValueString(): String {
        return dayPicker?.let { dayPicker -> MonthDay(dayPicker.value).toString() }
            ?: MonthDay.defaultValue().toString()
    }
}
