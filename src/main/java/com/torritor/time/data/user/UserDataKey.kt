/*
 * Holds the parts of an entry that pages compare to decide whether to redraw, and each entry's
 * alarm ids.
 */
package com.torritor.time.data.user

import app.icon.edit.CustomIcon

/**
 * What a page shows of an entry. The pages observe the set of keys, so a change of a dot's state
 * alone does not rebuild them.
 */
data class UserDataKey(
    val name: String,
    val date: String?,
    val icon: CustomIcon,
    val lunarDate: String? = null,
    val lunar: Int = 0,
    val birthday: Int = 0,
    val remind: Int = 0,
    val top: Int = 0,
    val numType: Int = 0,
)

/**
 * The alarm ids of one entry, one per kind of reminder ("before_3_minute", "today", ...).
 */
data class RemindIds(val base: Int = (Math.random() * Int.MAX_VALUE).toInt()) {
    /**
     * Joins the random base to the reminder key, so one entry gets a separate Int for each
     * reminder kind. The same key gives the same id as long as base stays the same, which copy
     * keeps.
     */
    fun idOf(key: String) = "$base:$key".hashCode()
}
