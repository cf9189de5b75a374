package com.torritor.time.main.ui

import com.torritor.time.data.user.UserDataKey
import com.torritor.time.data.user.UserYearData

object YearDataKeyMapper : (List<UserYearData>?) -> List<UserDataKey>? {

    override fun invoke(param: List<UserYearData>?): List<UserDataKey>? {
        // A null list maps to null. Duplicate entries and reordering both change the list, so
        // both count as a change.
        return param?.map {
            UserDataKey(
                it.name,
                it.date,
                it.cardStyle(),
                it.chineseDate,
                it.isChineseCal,
                remind = it.remind,
                top = it.top,
                numType = it.numType
            )
        }
    }

}
