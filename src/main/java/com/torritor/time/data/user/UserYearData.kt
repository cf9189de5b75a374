/*
 * Holds one Year entry and builds it from input. The secondary constructor takes the icon as a
 * category id. It gives a parameter its default when that parameter's mask bit is set, from 8 for
 * lunarDate up to 1024 for remindIds, so bits 1, 2 and 4 change nothing. A mask of 8 gives a null
 * lunarDate whatever was passed, and a clear 512 or 1024 bit with a null list throws.
 */
package com.torritor.time.data.user

import app.icon.edit.CustomIcon
import app.model.Category

/**
 * A Year entry: a day of the year, "M-d"; with lunar 1, lunarDate holds the lunar "M-d".
 */
data class UserYearData(
    val name: String,
    val date: String,
    val icon: CustomIcon,
    val lunarDate: String? = null,
    val lunar: Int = 0,
    val remind: Int = 0,
    val top: Int = 0,
    val isPop: Int = 0,
    val numType: Int = 0,
    val widgetIds: List<Int> = emptyList(),
    val remindIds: RemindIds = RemindIds(),
) {
    /**
     * The Java form of the constructor, with the icon given by its category id: each set bit of
     * mask gives the parameter at that position its default.
     */
    constructor(
        name: String, date: String, iconId: String, lunarDate: String?, lunar: Int, remind: Int, top: Int,
        isPop: Int, numType: Int, widgetIds: List<Int>?, remindIds: RemindIds?, mask: Int,
    ) : this(
        name, date, Category.fromId(iconId).toStyle(),
        if (mask and 8 != 0) null else lunarDate,
        if (mask and 16 != 0) 0 else lunar,
        if (mask and 32 != 0) 0 else remind,
        if (mask and 64 != 0) 0 else top,
        if (mask and 128 != 0) 0 else isPop,
        if (mask and 256 != 0) 0 else numType,
        if (mask and 512 != 0) emptyList() else widgetIds!!,
        if (mask and 1024 != 0) RemindIds() else remindIds!!,
    )

    /**
     * Built from every field except isPop, widgetIds and remindIds.
     */
    val key get() = UserDataKey(name, date, icon, lunarDate, lunar, remind = remind, top = top, numType = numType)
    val dateType get() = lunar
    val repeatType get() = lunarDate
    val sortKey get() = top

    companion object {
        internal val adapter = UserData.moshi.adapter(UserYearData::class.java)

        /**
         * Throws when the JSON is the literal null, because the adapter returns null for it.
         */
        fun from(json: String): UserYearData = adapter.fromJson(json)!!
    }
}
