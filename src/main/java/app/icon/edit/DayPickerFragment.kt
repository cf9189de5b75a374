/*
 * Supplies the day-of-month picker for the edit panel. createPickerView builds one number picker
 * from the panel's saved date, and getTimeValue later reads the chosen day back as a plain number
 * string, for example "15". There is no lunar date or hour key, and the calendar switch is hidden.
 */
package app.icon.edit

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.torritor.time.R
import app.card.EditPanelData
import app.model.datetime.DayOfMonth
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import java.time.MonthDay

/**
 * 每月中的第几天
 */
class DayPickerFragment : BaseEditFragment() {

    private var dayPicker: NumberPickerView? = null

    override fun getLunarDate(): String? {
        return null
    }

    override fun getHourKey(): String? {
        return null
    }

    override fun getTimeValue(): String {
        // dayPicker is null until createPickerView has run, so today's day of month is returned
        // instead.
        val value = dayPicker?.value ?: MonthDay.now().dayOfMonth
        return "$value"
    }

    override fun hideSwitchCalendar(data: Bundle?, switchCalendarView: TextView) {
        switchCalendarView.visibility = View.GONE
    }

    override fun createPickerView(data: Bundle?): View {
        val panelData = data?.getParcelable<EditPanelData>("data")

        // A missing bundle, missing data or unparseable date all fall back to today's day.
        val day = DayOfMonth.parse(panelData?.date)?.day ?: MonthDay.now().dayOfMonth

        dayPicker = layoutInflater.inflate(R.layout.view_number_picker, null) as NumberPickerView
        resources.getStringArray(R.array.month_days).also { days ->
            dayPicker?.displayedValues = days
            // The range starts at 1 so that a picker value equals the day number; with N labels in
            // month_days the range is 1 to N.
            dayPicker?.minValue = 1
            dayPicker?.maxValue = days.size
        }
        dayPicker?.value = day

        return dayPicker as NumberPickerView
    }
}
