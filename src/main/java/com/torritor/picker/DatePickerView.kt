/*
 * show rebuilds all three wheels (their ranges, labels and positions) from the picked day. Turning
 * any wheel calls onPicked, which builds a new picked day from all three wheel values and then
 * calls show again, so the month and day wheels always fit the picked year and month. Years run
 * from 1900 to 2100 in either calendar, and each wheel value is a 0-based position in its labels.
 */
package com.torritor.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.core.picker.PickerDate
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.torritor.time.R
import lunar.CalendarDate
import lunar.CalendarDate.Companion.LUNAR_DAY
import lunar.CalendarDate.Companion.LUNAR_MONTH
import lunar.CalendarDate.Companion.LUNAR_YEAR
import lunar.ChineseNumbers
import java.time.YearMonth
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.min

/**
 * A date picker of three wheels, year, month and day, in the Gregorian or the Chinese lunar
 * calendar (leap months shown as such). The picked day is a lunar.CalendarDate, which answers in
 * both calendars; switching the calendar keeps the day.
 */
class DatePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** The picked day. */
    class CalendarData(@JvmField val calendar: CalendarDate)

    private val yearPicker = NumberPickerView(context).apply { id = R.id.picker_year }
    private val monthPicker = NumberPickerView(context).apply { id = R.id.picker_month }
    private val dayPicker = NumberPickerView(context).apply { id = R.id.picker_day }
    private var gregorian = true
    /**
     * Starts at today, taken from the default Calendar; Calendar counts months from 0 and
     * CalendarDate from 1, hence the +1.
     */
    private var picked = Calendar.getInstance().let {
        CalendarDate(false, it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DATE))
    }

    init {
        orientation = HORIZONTAL
        for (picker in listOf(yearPicker, monthPicker, dayPicker)) {
            addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            picker.setOnValueChangedListener(NumberPickerView.OnValueChangeListener { changed, _, _ -> onPicked(changed) })
        }
        show()
    }

    val calendarData: CalendarData
        get() = CalendarData(picked)

    /**
     * Picks the day of calendar and shows it in the Gregorian calendar, or else the lunar one. The
     * wheels jump there; animate is taken in the callers' form and changes nothing.
     */
    fun setCalendar(calendar: Calendar, isGregorian: Boolean, animate: Boolean) {
        // A CalendarDate is kept as the same object, not copied; any other Calendar becomes a
        // solar CalendarDate built from its year, month and day.
        picked = calendar as? CalendarDate
            ?: CalendarDate(false, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE))
        gregorian = isGregorian
        show()
    }

    /** setCalendar with the day that date holds. */
    fun setDate(date: PickerDate, isGregorian: Boolean, animate: Boolean) = setCalendar(date.calendar, isGregorian, animate)

    fun switchToLunar() {
        gregorian = false
        show()
    }

    /** Shows the picked day in the Gregorian calendar; the two flags of the callers' form change nothing. */
    fun switchToGregorian(animate: Boolean, smooth: Boolean) {
        gregorian = true
        show()
    }

    /**
     * A hidden wheel still holds its value, so onPicked keeps using the picked year.
     */
    fun setNumberPickerYearVisibility(visibility: Int) {
        yearPicker.visibility = visibility
    }

    /** The day the three wheels now name; a day past the end of its month becomes the last day. */
    private fun onPicked(changed: NumberPickerView) {
        val year = FIRST_YEAR + yearPicker.value
        picked = if (gregorian) {
            val month = monthPicker.value + 1
            // For example, day wheel 30 (the 31st) in February 2021 gives min(31, 28), so the
            // 28th.
            CalendarDate(false, year, month, min(dayPicker.value + 1, YearMonth.of(year, month).lengthOfMonth()))
        } else {
            val months = lunarMonths(year)
            // A new year keeps the month: its leap twin becomes the plain month where the year has no such leap month.
            val month = if (changed === yearPicker) picked.get(LUNAR_MONTH).let { if (it in months) it else abs(it) }
            else months[monthPicker.value]
            // For example, lunar day 30 in a month of 29 days becomes the 29th.
            CalendarDate(true, year, month, min(dayPicker.value + 1, lunarMonthLength(year, month)))
        }
        // A new year or month can change the month labels and the day count, so all the wheels are
        // rebuilt.
        show()
    }

    private fun show() {
        // Around the new year the two years differ: 20 January 2021 still falls in lunar year
        // 2020.
        val year = picked.get(if (gregorian) Calendar.YEAR else LUNAR_YEAR)
        yearPicker.show(Array(LAST_YEAR - FIRST_YEAR + 1) { "${FIRST_YEAR + it}" }, year - FIRST_YEAR)
        if (gregorian) {
            val month = picked.get(Calendar.MONTH) + 1
            monthPicker.show(Array(12) { "${it + 1}" }, month - 1)
            // The day labels follow the month's length, so February 2024 shows 29 days.
            dayPicker.show(Array(YearMonth.of(year, month).lengthOfMonth()) { "${it + 1}" }, picked.get(Calendar.DATE) - 1)
        } else {
            val months = lunarMonths(year)
            val month = picked.get(LUNAR_MONTH)
            // indexOf finds the month's place in that year's list, so a leap month, stored as a
            // negative number, gets a position of its own.
            monthPicker.show(months.map(ChineseNumbers::toChineseMonth).toTypedArray(), months.indexOf(month))
            dayPicker.show(Array(lunarMonthLength(year, month)) { ChineseNumbers.toChineseDay(it + 1) }, picked.get(LUNAR_DAY) - 1)
        }
    }

    private fun NumberPickerView.show(labels: Array<String>, index: Int) {
        // The labels go last: the picker reads one label per value of its range.
        displayedValues = null
        minValue = 0
        maxValue = labels.size - 1
        displayedValues = labels
        // The index is set last so that it falls within the new range.
        value = index
    }

    private companion object {
        const val FIRST_YEAR = 1900
        const val LAST_YEAR = 2100

        /** The months of a lunar year in order, a leap month negative: 12 of them, or 13. */
        fun lunarMonths(year: Int): List<Int> {
            val months = mutableListOf<Int>()
            // Starts at lunar day 1 of month 1 and steps 29 days, plus one more when that lands on
            // day 30, so each step reaches the next month's first day. The loop ends once the
            // lunar year changes.
            val day = CalendarDate(true, year, 1, 1)
            while (day.get(LUNAR_YEAR) == year) {
                months += day.get(LUNAR_MONTH)
                day.add(Calendar.DATE, 29)
                if (day.get(LUNAR_DAY) != 1) day.add(Calendar.DATE, 1)
            }
            return months
        }

        /** A lunar month has 29 or 30 days. */
        fun lunarMonthLength(year: Int, month: Int): Int {
            // Day 1 plus 29 days is day 30 when the month has 30 days, or else the next month's
            // day 1.
            val day = CalendarDate(true, year, month, 1)
            day.add(Calendar.DATE, 29)
            return if (day.get(LUNAR_DAY) == 30) 30 else 29
        }
    }
}
