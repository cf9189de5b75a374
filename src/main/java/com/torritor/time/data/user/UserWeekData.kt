/*
 * A Week entry as stored in the "weekArr" array. The companion's copy lets Java callers change
 * some fields, with bits 1 to 256 matching the fields in order. For example, mask 507 (every bit
 * but 4) keeps everything except newDate. newDate may be null even when its bit is clear; for the
 * other clear bits, a null argument to a non-null field makes !! throw.
 */
package com.torritor.time.data.user

import app.icon.edit.CustomIcon
import app.model.datetime.WeekDate

/**
 * A Week entry: date is the slot key "day-slot", newDate the hour key "day-hour" (WeekDate).
 */
data class UserWeekData(
    val name: String,
    val date: String,
    val newDate: String?,
    val icon: CustomIcon,
    val remind: Int = 0,
    val top: Int = 0,
    val isPop: Int = 0,
    val widgetIds: List<Int> = emptyList(),
    val remindIds: RemindIds = RemindIds(),
) {
    /**
     * newDate fills key's lunarDate slot, so changing the hour key alone still changes key.
     */
    val key get() = UserDataKey(name, date, icon, lunarDate = newDate, remind = remind, top = top)
    /**
     * weekday and weekDays return date; time and hours return newDate.
     */
    val weekday get() = date
    val time get() = newDate
    val weekDays get() = date
    val hours get() = newDate

    /**
     * Both keys go to WeekDate.parse, which decides what the pair means.
     */
    fun toWeekDate() = WeekDate.parse(date, newDate)

    companion object {
        // Built on UserData's moshi, so a digit-string Int such as "3" still reads.
        internal val adapter = UserData.moshi.adapter(UserWeekData::class.java)

        // Throws on malformed JSON, and !! throws on a JSON null.
        fun from(json: String): UserWeekData = adapter.fromJson(json)!!

        /**
         * The Java form of copy: each set bit of mask keeps the field of data at that position.
         */
        @JvmStatic
        fun copy(
            data: UserWeekData, name: String?, date: String?, newDate: String?, icon: CustomIcon?,
            remind: Int, top: Int, isPop: Int, widgetIds: List<Int>?, remindIds: RemindIds?, mask: Int,
        ) = UserWeekData(
            if (mask and 1 != 0) data.name else name!!,
            if (mask and 2 != 0) data.date else date!!,
            if (mask and 4 != 0) data.newDate else newDate,
            if (mask and 8 != 0) data.icon else icon!!,
            if (mask and 16 != 0) data.remind else remind,
            if (mask and 32 != 0) data.top else top,
            if (mask and 64 != 0) data.isPop else isPop,
            if (mask and 128 != 0) data.widgetIds else widgetIds!!,
            if (mask and 256 != 0) data.remindIds else remindIds!!,
        )
    }
}
