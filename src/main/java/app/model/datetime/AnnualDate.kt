/*
 * Converts between the stored "M-d" text and java.time. parse reads the text through formatter,
 * toString writes the same form back, and toDate places the day in a year, this year by default.
 */
package app.model.datetime

import java.time.LocalDate
import java.time.MonthDay
import java.time.format.DateTimeFormatter

/**
 * A day of the year, written "M-d" (unpadded, e.g. "6-15"), as a Year entry stores it.
 */
class AnnualDate(@JvmField val month: Int, @JvmField val day: Int) {
    override fun toString(): String = "$month-$day"

    /**
     * This date in the given year; 29 February becomes the 28th in a common year.
     */
    fun atYear(year: Int): LocalDate = MonthDay.of(month, day).atYear(year)

    @JvmOverloads
    fun toDate(year: Int = LocalDate.now().year): LocalDate = atYear(year)

    companion object {
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("M-d")

        // Null text gives null, and text that is not month-dash-day makes formatter.parse throw
        // DateTimeParseException.
        fun parse(str: String?): AnnualDate? = str?.let {
            val date = MonthDay.from(formatter.parse(it))
            AnnualDate(date.monthValue, date.dayOfMonth)
        }

        fun today(): AnnualDate = LocalDate.now().let { AnnualDate(it.monthValue, it.dayOfMonth) }

        /**
         * This year's date of a solar "M-d", or, when isLunar is set, of the lunar "M-d" in
         * lunarDate. Null when there is no date or the lunar date lacks its day.
         */
        fun parse(date: String?, isLunar: Boolean, lunarDate: String?): LocalDate? {
            // When isLunar is set but lunarDate is null, the solar date is used instead.
            if (isLunar && lunarDate != null) {
                val parts = lunarDate.split("-")
                if (parts.size < 2) return null
                val calendar = lunar.CalendarDate(true, LocalDate.now().year, parts[0].toInt(), parts[1].toInt())
                // Reading the instant in the calendar's own zone gives back the calendar's local
                // day.
                return calendar.toInstant().atZone(calendar.timeZone.toZoneId()).toLocalDate()
            }
            return parse(date)?.toDate()
        }
    }
}
