/*
 * Edits a time of day with two wheel pickers inside the shared edit panel: one wheel for the hour
 * and one for minutes in five-minute steps. createPickerView seeds both wheels from the
 * ClockSettings time text, or from the default DayTime if that text does not parse. It also stores
 * the wheels in fields, and getCurrentValueString reads them back into a DayTime string.
 */
package com.torritor.time.edit

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.main.time.data.ClockSettings
import app.main.time.model.value.DayTime
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.torritor.time.R

class DayDialog : EditPanelDialogFragment() {

    override fun createPickerView(bundle: Bundle?): View {
        val data = bundle?.getParcelable<ClockSettings>(EditPanelDialogFragment.ARG_DATA)
        val currentValue = DayTime.fromString(data?.timeText) ?: DayTime.defaultValue()
        return (layoutInflater.inflate(R.layout.picker_double, null) as LinearLayout).also {
            val picker1 = it.findViewById<NumberPickerView>(R.id.picker_one)
            val picker2 = it.findViewById<NumberPickerView>(R.id.picker_two)

            val displayedValues = resources.getStringArray(R.array.hours)
            picker1.displayedValues = displayedValues
            picker1.minValue = 0
            picker1.maxValue = displayedValues.size - 1
            // The hour is used directly as the wheel index, so index 0 of the hours array stands
            // for hour 0.
            picker1.value = currentValue.hour
            hourPicker = picker1

            val displayedValues2 = resources.getStringArray(R.array.minutes)
            picker2.displayedValues = displayedValues2
            picker2.minValue = 0
            picker2.maxValue = displayedValues2.size - 1
            // Minutes map to an index by integer division. For example, 37 minutes gives index 7,
            // which getCurrentValueString turns back into 35, so minutes between steps round down.
            picker2.value = currentValue.minute / 5
            minutePicker = picker2
        }
    }

    private var hourPicker: NumberPickerView? = null
    private var minutePicker: NumberPickerView? = null

    override fun hideSwitchCalendarButton(bundle: Bundle?, btnSwitchCal: TextView) {
        btnSwitchCal.visibility = View.GONE
    }

    override fun getDefaultValueString(): String? {
        return null
    }

    /**
     * Until createPickerView has stored both wheels, this returns the default DayTime string.
     */
    override fun getCurrentValueString(): String {
        return hourPicker?.let { hPicker ->
            minutePicker?.let { mPicker ->
                DayTime(hPicker.value, mPicker.value * 5).toString()
            }
        } ?: DayTime.defaultValue().toString()
    }
}
