/*
 * A Life entry as stored in the "lifeArr" array. TimeProgressAppWidget takes the first entry with
 * birthday 1 as the start of the life bar.
 */
package com.torritor.time.data.user

import app.icon.edit.CustomIcon

/**
 * A Life entry: a date, "yyyy-M-d"; with lunar 1, lunarDate holds the lunar "yyyy-M-d"; birthday 1
 * marks the user's birthday.
 */
data class UserLifeData(
    val name: String,
    val date: String,
    val icon: CustomIcon,
    val lunarDate: String? = null,
    val lunar: Int = 0,
    val birthday: Int = 0,
    val remind: Int = 0,
    val top: Int = 0,
    val isPop: Int = 0,
    val numType: Int = 0,
    val widgetIds: List<Int> = emptyList(),
    val remindIds: RemindIds = RemindIds(),
) {
    /**
     * category, dateType and timeStr all return the icon; dateStr returns date.
     */
    val category get() = icon

    /**
     * This key carries more of the entry than the other kinds' keys: lunarDate, lunar, birthday
     * and numType are in it.
     */
    val key get() = UserDataKey(name, date, icon, lunarDate, lunar, birthday, remind, top, numType)
    val dateStr get() = date
    val dateType get() = icon
    val timeStr get() = icon

    companion object {
        internal val adapter = UserData.moshi.adapter(UserLifeData::class.java)

        /**
         * Throws on malformed JSON, and !! throws on a JSON null.
         */
        fun from(json: String): UserLifeData = adapter.fromJson(json)!!
    }
}
