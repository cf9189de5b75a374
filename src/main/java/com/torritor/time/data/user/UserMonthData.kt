/*
 * A Month entry as stored in the "monthArr" array. The companion's copy lets Java callers change
 * some fields: bits 1 to 256 match the fields in order. For example, mask 509 (every bit but 2)
 * keeps every field except date, which comes from the argument. For each clear bit, a non-null
 * field's argument must be non-null, or !! throws.
 */
package com.torritor.time.data.user

import app.icon.edit.CustomIcon

/**
 * A Month entry: a day of the month, "1" to "31".
 */
data class UserMonthData(
    val name: String,
    val date: String,
    val icon: CustomIcon,
    val remind: Int = 0,
    val top: Int = 0,
    val isPop: Int = 0,
    val numType: Int = 0,
    val widgetIds: List<Int> = emptyList(),
    val remindIds: RemindIds = RemindIds(),
) {
    /**
     * key leaves out isPop, widgetIds and remindIds, so changing those alone does not change key.
     */
    val key get() = UserDataKey(name, date, icon, remind = remind, top = top, numType = numType)
    /**
     * day and dateStr both return date.
     */
    val day get() = date
    val dateStr get() = date

    companion object {
        /**
         * Built on UserData's moshi, so a digit-string Int such as "3" still reads.
         */
        internal val adapter = UserData.moshi.adapter(UserMonthData::class.java)

        /**
         * Throws on malformed JSON, and !! throws on a JSON null.
         */
        fun from(json: String): UserMonthData = adapter.fromJson(json)!!

        /**
         * The Java form of copy: each set bit of mask keeps the field of data at that position.
         */
        @JvmStatic
        fun copy(
            data: UserMonthData, name: String?, date: String?, icon: CustomIcon?, remind: Int, top: Int,
            isPop: Int, numType: Int, widgetIds: List<Int>?, remindIds: RemindIds?, mask: Int,
        ) = UserMonthData(
            if (mask and 1 != 0) data.name else name!!,
            if (mask and 2 != 0) data.date else date!!,
            if (mask and 4 != 0) data.icon else icon!!,
            if (mask and 8 != 0) data.remind else remind,
            if (mask and 16 != 0) data.top else top,
            if (mask and 32 != 0) data.isPop else isPop,
            if (mask and 64 != 0) data.numType else numType,
            if (mask and 128 != 0) data.widgetIds else widgetIds!!,
            if (mask and 256 != 0) data.remindIds else remindIds!!,
        )
    }
}
