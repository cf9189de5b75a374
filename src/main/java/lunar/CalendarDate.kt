/*
 * Holds one day at local midnight, built from either a Gregorian or a lunar date. An ICU
 * ChineseCalendar converts lunar input into this calendar's millis. get converts those millis back
 * for three extra field numbers. In both directions a leap month is a negative month.
 */
package lunar

import android.icu.util.ChineseCalendar
import java.util.GregorianCalendar
import kotlin.math.abs

/**
 * One day, given in the Gregorian or the Chinese lunar calendar. It is a GregorianCalendar at the
 * start of that day; get(LUNAR_YEAR), get(LUNAR_MONTH) and get(LUNAR_DAY) give the same day in the
 * lunar calendar, the month negative for a leap month. The conversion is ICU's ChineseCalendar.
 */
class CalendarDate(isLunar: Boolean, year: Int, month: Int, day: Int) : GregorianCalendar() {

    init {
        // GregorianCalendar() starts at the current instant, so clearing it leaves midnight of the
        // day that is set next.
        clear()
        if (isLunar) {
            val chinese = ChineseCalendar()
            chinese.clear()
            // With the offset of 2637, lunar year 2024 becomes extended year 4661.
            chinese.set(ChineseCalendar.EXTENDED_YEAR, year + EPOCH_OFFSET)
            // Month -4 becomes MONTH 3 with IS_LEAP_MONTH 1, and month 4 becomes MONTH 3 with
            // IS_LEAP_MONTH 0.
            chinese.set(ChineseCalendar.MONTH, abs(month) - 1)
            chinese.set(ChineseCalendar.IS_LEAP_MONTH, if (month < 0) 1 else 0)
            chinese.set(ChineseCalendar.DAY_OF_MONTH, day)
            timeInMillis = chinese.timeInMillis
        } else {
            set(year, month - 1, day)
        }
    }

    override fun get(field: Int): Int {
        // Field numbers outside 801 to 803 go to the ordinary Gregorian fields.
        if (field < LUNAR_YEAR || field > LUNAR_DAY) return super.get(field)
        // The lunar date is worked out again on every call from the current millis, so it follows
        // any later set().
        val chinese = ChineseCalendar()
        chinese.timeInMillis = timeInMillis
        return when (field) {
            LUNAR_YEAR -> chinese.get(ChineseCalendar.EXTENDED_YEAR) - EPOCH_OFFSET
            // A leap fourth month gives (3 + 1) × -1 = -4.
            LUNAR_MONTH -> (chinese.get(ChineseCalendar.MONTH) + 1) *
                    (if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) -1 else 1)
            else -> chinese.get(ChineseCalendar.DAY_OF_MONTH)
        }
    }

    companion object {
        const val LUNAR_YEAR = 801
        const val LUNAR_MONTH = 802
        const val LUNAR_DAY = 803

        // ChineseCalendar's extended year of Gregorian year y is y + 2637.
        private const val EPOCH_OFFSET = 2637
    }
}
