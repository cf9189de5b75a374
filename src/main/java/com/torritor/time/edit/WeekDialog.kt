/*
 * Edits a weekday plus a time slot with two wheels inside the shared edit panel. createPickerView
 * parses the ClockSettings time text into a WeekTime, or uses the default if that fails, then sets
 * the wheels from it and stores them. getCurrentValueString builds a new WeekTime from the two
 * wheel values.
 */
package com.torritor.time.edit

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.main.time.data.ClockSettings
import app.main.time.model.value.WeekTime
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.torritor.time.R

class WeekDialog : EditPanelDialogFragment() {

    override fun createPickerView(bundle: Bundle?): View {
        val data = bundle?.getParcelable<ClockSettings>(EditPanelDialogFragment.ARG_DATA)
        val currentValue = WeekTime.fromString(data?.timeText) ?: WeekTime.defaultValue()
        return (layoutInflater.inflate(R.layout.picker_double, null) as LinearLayout).also {
            val picker1 = it.findViewById<NumberPickerView>(R.id.picker_one)
            val picker2 = it.findViewById<NumberPickerView>(R.id.picker_two)

            val displayedValues = resources.getStringArray(R.array.week_days)
            picker1.displayedValues = displayedValues
            // The weekday wheel is 1-based to match weekday().value, so the first week_days entry
            // has value 1.
            picker1.minValue = 1
            picker1.maxValue = displayedValues.size
            picker1.value = currentValue.weekday().value
            weekdayPicker = picker1

            val displayedValues2 = resources.getStringArray(R.array.day_times)
            picker2.displayedValues = displayedValues2
            // The time wheel is 0-based: currentValue.time is used directly as the index into
            // day_times and is read back unchanged.
            picker2.minValue = 0
            picker2.maxValue = displayedValues2.size - 1
            picker2.value = currentValue.time
            timePicker = picker2
        }
    }

    private var weekdayPicker: NumberPickerView? = null
    private var timePicker: NumberPickerView? = null

    /**
     * The calendar switch button is hidden regardless of the arguments.
     */
    override fun hideSwitchCalendarButton(bundle: Bundle?, btnSwitchCal: TextView) {
        btnSwitchCal.visibility = View.GONE
    }

    override fun getDefaultValueString(): String? {
        return null
    }

    /**
     * The default WeekTime is returned while either picker is unset, before createPickerView has run.
     */
    override fun getCurrentValueString(): String {
        return weekdayPicker?.let { wPicker ->
            timePicker?.let { tPicker ->
                WeekTime(wPicker.value, tPicker.value).toString()
            }
        } ?: WeekTime.defaultValue().toString()
    }
}
