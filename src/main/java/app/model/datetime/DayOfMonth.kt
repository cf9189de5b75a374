/*
 * Wraps a day-of-month number and resolves it to a date in the current month.
 */
package app.model.datetime

import java.time.LocalDate

class DayOfMonth(val day: Int) {
    override fun toString(): String = day.toString()

    fun toLocalDate(): LocalDate {
        val today = LocalDate.now()
        val numOfDaysInMonth = LocalDate.now().lengthOfMonth()
        // Clamps to the month's last day, so day 31 in a 30-day month gives day 30.
        return today.withDayOfMonth(if (day < numOfDaysInMonth) day else numOfDaysInMonth)
    }

    companion object {
        fun parse(str: String?): DayOfMonth? {
            // Returns null for numbers above 32 and throws NumberFormatException on non-numeric
            // text.
            return str?.toInt()?.takeIf { it <= 32 }?.let { DayOfMonth(it) }
        }
    }
}
