package com.torritor.time.main.ui

import com.torritor.time.data.user.UserDataKey
import com.torritor.time.data.user.UserWeekData

/**
 * A list keeps order and duplicates, so reordering or repeating entries counts as a change. A null
 * list stays null.
 */
object WeekDataKeysMapper: Function1<List<UserWeekData>?, List<UserDataKey>?> {
    override fun invoke(weekList: List<UserWeekData>?): List<UserDataKey>? {
        return weekList?.map {
            UserDataKey(
                name = it.name,
                time = it.date,
                type = it.toStyle(),
                remind = it.remind,
                top = it.top,
            )
        }
    }
}
