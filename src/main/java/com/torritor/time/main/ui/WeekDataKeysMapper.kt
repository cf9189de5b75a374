package com.torritor.time.main.ui

import com.torritor.time.data.user.UserDataKey
import com.torritor.time.data.user.UserWeekData

/**
 * A set ignores order and duplicates, so reordering entries alone counts as unchanged. A null list
 * stays null.
 */
object WeekDataKeysMapper: Function1<List<UserWeekData>?, Set<UserDataKey>?> {
    override fun invoke(weekList: List<UserWeekData>?): Set<UserDataKey>? {
        return weekList?.map {
            UserDataKey(
                name = it.name,
                time = it.date,
                type = it.toStyle(),
                remind = it.remind,
                top = it.top,
            )
        }?.toSet()
    }
}
