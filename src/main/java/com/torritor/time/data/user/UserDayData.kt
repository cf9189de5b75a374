/*
 * A Day entry as stored in the "dayArr" array; time and dateStr are other names for date.
 */
package com.torritor.time.data.user

import app.icon.edit.CustomIcon

/**
 * A Day entry: a time of day, "H-m".
 */
data class UserDayData(
    val name: String,
    val date: String,
    val icon: CustomIcon,
    val remind: Int = 0,
    val top: Int = 0,
    val isPop: Int = 0,
    val widgetIds: List<Int> = emptyList(),
    val remindIds: RemindIds = RemindIds(),
) {
    /**
     * key leaves out isPop, widgetIds and remindIds, so changing them does not change key.
     */
    val key get() = UserDataKey(name, date, icon, remind = remind, top = top)
    val time get() = date
    val dateStr get() = date

    companion object {
        internal val adapter = UserData.moshi.adapter(UserDayData::class.java)

        /**
         * Throws on malformed JSON, and !! throws on a JSON null.
         */
        fun from(json: String): UserDayData = adapter.fromJson(json)!!
    }
}
