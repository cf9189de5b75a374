package app.model.datetime

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

data class WeekDate(val day: Int, val time: Int, val hour: Int?) {
    /**
     * Day and slot, e.g. "3-2" for Wednesday, hours 6 to 9.
     */
    fun toSlotKey() = "$day-$time"

    /**
     * Null when no exact hour is known, so parse then falls back to the slot key.
     */
    fun toHourKey() = "$day-$hour".takeIf { hour != null }

    /** The slot key under the name the week pickers' listener reads. */
    val start get() = toSlotKey()

    /** The hour key under the name the week pickers' listener reads. */
    val end get() = toHourKey()

    // Falls back to a fixed hour of the slot when no exact hour is stored
    fun hourOrDefault() = hour ?: when (time) {
        1 -> 4
        2 -> 8
        3 -> 12
        4 -> 16
        5 -> 20
        else -> 0
    }

    /**
     * DayOfWeek.of throws for days outside 1 to 7, which is why parse reads a stored 0 as 7.
     */
    fun toDayOfWeek(): DayOfWeek = DayOfWeek.of(day)

    fun toDateTime(): LocalDateTime =
        LocalDateTime.of(LocalDate.now().with(this.toDayOfWeek()), LocalTime.of(hourOrDefault(), 0))

    companion object {
        /**
         * The Java form of copy: each set bit of mask keeps the field of date at that position.
         */
        @JvmStatic
        fun copy(date: WeekDate, day: Int, time: Int, hour: Int?, mask: Int) = WeekDate(
            if (mask and 1 != 0) date.day else day,
            if (mask and 2 != 0) date.time else time,
            if (mask and 4 != 0) date.hour else hour,
        )

        // Four-hour slots; hours 22 to 1 fall into slot 0
        fun slotOf(hour: Int) = when {
            hour in 2..5 -> 1
            hour in 6..9 -> 2
            hour in 10..13 -> 3
            hour in 14..17 -> 4
            hour in 18..21 -> 5
            else -> 0
        }

        fun now(): WeekDate {
            val now = LocalDateTime.now()
            return WeekDate(
                now.dayOfWeek.value,
                slotOf(now.hour),
                now.hour,
            )
        }

        // A stored day of 0 is read as Sunday (7)
        fun parse(slotKey: String?, hourKey: String?): WeekDate? {
            // An hour key wins and its slot is recomputed from the hour. Fewer than two parts give
            // null; non-numeric parts throw NumberFormatException.
            return if (hourKey.isNullOrEmpty()) {
                slotKey?.split("-")?.takeIf { it.isNotEmpty() && it.size >= 2 }?.let {
                    WeekDate(
                        if (it[0].toInt() != 0) it[0].toInt() else 7,
                        it[1].toInt(),
                        null
                    )
                }
            } else {
                hourKey.split("-").takeIf { it.isNotEmpty() && it.size >= 2 }?.let {
                    val hour = it[1].toInt()
                    WeekDate(
                        if (it[0].toInt() != 0) it[0].toInt() else 7,
                        slotOf(hour),
                        hour,
                    )
                }
            }
        }
    }

}
