package com.torritor.time.main.ui

import com.torritor.time.data.user.UserDataKey
import com.torritor.time.data.user.UserYearData

object YearDataKeyMapper : (List<UserYearData>?) -> Set<UserDataKey>? {

    override fun invoke(param: List<UserYearData>?): Set<UserDataKey>? {
        // A null list maps to null. Duplicate entries collapse and reordering leaves the set
        // equal, so neither counts as a change.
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
        }?.toSet()
    }

}
