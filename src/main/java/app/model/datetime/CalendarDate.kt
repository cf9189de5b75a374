/*
 * Holds a calendar date as a year, a month from 1 to 12 and a day, and converts it to and from
 * text, LocalDate and Calendar. Text uses the pattern yyyy-M-d, so months and days carry no
 * leading zero, and toString and parse round-trip.
 */
package app.model.datetime

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar

class CalendarDate(val year: Int, val month: Int, val day: Int) {
    /**
     * The constructor does not check its values, so an impossible date such as day 31 of month 4
     * first fails here or in toLocalDate, where LocalDate.of throws DateTimeException.
     */
    override fun toString(): String = FORMATTER.format(LocalDate.of(year, month, day))

    fun toCalendar(): Calendar = Calendar.getInstance().also {
        it.set(Calendar.YEAR, year)
        // Calendar months are zero-based, so month 3 is stored as 2; other fields, such as the
        // time of day, keep their current values.
        it.set(Calendar.MONTH, month - 1)
        it.set(Calendar.DAY_OF_MONTH, day)
    }

    fun toLocalDate(): LocalDate = LocalDate.of(year, month, day)

    companion object {
        private val FORMATTER = DateTimeFormatter.ofPattern("yyyy-M-d")

        fun parse(str: String?): CalendarDate? {
            return str?.let {
                // Throws DateTimeParseException when the text does not match the pattern; only
                // null input gives null.
                val date = LocalDate.from(FORMATTER.parse(str))
                CalendarDate(date.year, date.monthValue, date.dayOfMonth)
            }
        }

        fun today(): CalendarDate = fromLocalDate(LocalDate.now())

        fun fromLocalDate(date: LocalDate): CalendarDate = CalendarDate(date.year, date.monthValue, date.dayOfMonth)
    }
}
