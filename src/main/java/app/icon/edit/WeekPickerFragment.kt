/*
 * Builds a two-column weekly time picker, one column for the weekday and one for the hour, and
 * seeds both from the panel's saved date. getHourKey joins the weekday with the raw hour value.
 * getTimeValue joins the weekday with WeekDate.slotOf of that hour. Until createPickerView has
 * assigned both pickers, each method falls back to the current WeekDate. There is no lunar date,
 * and the calendar switch is hidden.
 */
package app.icon.edit

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torritor.time.R
import app.card.EditPanelData
import app.model.datetime.WeekDate
import cn.carbswang.android.numberpickerview.library.NumberPickerView

/**
 * 每周自定义时间
 *
 */
class WeekPickerFragment : BaseEditFragment() {

    private var weekPicker: NumberPickerView? = null
    private var hourPicker: NumberPickerView? = null

    override fun getLunarDate(): String? {
        return null
    }

    override fun getHourKey(): String? {
        weekPicker?.also { dayPicker ->
            hourPicker?.also { hourPicker ->
                val day = dayPicker.value
                val hour = hourPicker.value
                WeekDate.slotOf(hour)
                // Example: weekday 3 (Wednesday) with hour value 14 gives "3-14".
                return "$day-$hour"
            }
        }

        // Reached when either picker is still null, that is, before createPickerView.
        return WeekDate.now().toHourKey()
    }

    override fun getTimeValue(): String {
        weekPicker?.also { dayPicker ->
            hourPicker?.also { hourPicker ->
                val day = dayPicker.value
                val hour = hourPicker.value
                // Unlike getHourKey, the hour is passed through WeekDate.slotOf, so this string
                // holds the slot rather than the raw hour.
                return "$day-${WeekDate.slotOf(hour)}"
            }
        }

        return WeekDate.now().toSlotKey()
    }

    override fun hideSwitchCalendar(data: Bundle?, switchCalendarView: TextView) {
        switchCalendarView.visibility = View.GONE
    }

    override fun createPickerView(data: Bundle?): View {
        val date = data?.getParcelable<EditPanelData>("data")?.date
        val newString = data?.getParcelable<EditPanelData>("data")?.newDate
        // Both the old and the new date strings are handed to WeekDate.parse; a missing bundle or
        // a null parse result falls back to the current week date.
        val dateNow = WeekDate.parse(date, newString) ?: WeekDate.now()

        val root = layoutInflater.inflate(R.layout.view_two_number_picker, null) as LinearLayout

        // This must be assigned before the also block below, which is skipped entirely if
        // weekPicker is null.
        weekPicker = root.findViewById(R.id.picker_one)
        root.findViewById<NumberPickerView>(R.id.picker_two).let { second ->
            weekPicker?.also { first ->

                // 周一到周日，1-7，对应的就是星期枚举
                resources.getStringArray(R.array.week_days).also { days ->
                    first.displayedValues = days
                    first.minValue = 1
                    first.maxValue = days.size
                }
                // java.time DayOfWeek values run from 1 (Monday) to 7 (Sunday), matching the
                // picker's 1-based range.
                first.value = dateNow.toDayOfWeek().value

                val s = resources.getStringArray(R.array.week_hours)
                second.displayedValues = s
                this@WeekPickerFragment.hourPicker = second
                // The hour column is 0-based, so its value is the index into week_hours; with N
                // labels the range is 0 to N-1.
                second.minValue = 0
                second.maxValue = s.size - 1
                second.value = dateNow.hourOrDefault()
            }
        }

        return root
    }
}
