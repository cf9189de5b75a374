/*
 * Holds an hour and a minute, formats and parses them as H-m text, and places them on today's
 * date.
 */
package app.model.datetime

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

data class TimeOfDay(val hour: Int, val minute: Int) {
    override fun toString(): String = FORMATTER.format(LocalTime.of(hour, minute))

    fun toDateTime(): LocalDateTime = LocalTime.of(hour, minute).atDate(LocalDate.now())

    companion object {
        private val FORMATTER = DateTimeFormatter.ofPattern("H-m")

        // Throws DateTimeParseException on text not in H-m form, such as one using a colon; null
        // gives null.
        fun parse(str: String?): TimeOfDay? {
            return str?.let {
                val time = LocalTime.from(FORMATTER.parse(it))
                TimeOfDay(time.hour, time.minute)
            }
        }

        fun now(): TimeOfDay {
            val time = LocalTime.now()
            // Rounds down to a multiple of five, so minute 37 becomes 35.
            val minute = time.minute / 5 * 5
            return TimeOfDay(time.hour, minute)
        }
    }
}
