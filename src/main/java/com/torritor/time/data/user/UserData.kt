/*
 * Holds all of the user's entries as one immutable value. current() reads it fresh from the
 * "user_data" preference store on each call, and save() writes it back whole. Each list is stored
 * as an array of JSON strings, one per entry, through per-type adapters built on the shared moshi.
 * Reads drop null elements and treat a missing array as empty. copy, bindWidget and unbindWidget
 * return new values and store nothing, so callers must save the result before widgets or pages can
 * see it.
 */
package com.torritor.time.data.user

import androidx.lifecycle.LiveData
import app.storage.KeyValueStore
import app.storage.PreferenceStore
import app.storage.StringArrayLiveData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import material.util.mapLiveData
import unnamed.WidgetKind

/**
 * The user's entries of the five pages, their custom icons and the account fields that go with a
 * backup. Each list is kept in the "user_data" store as an array of JSON entries ("lifeArr",
 * "yearArr", "monthArr", "weekArr", "dayArr", "iconArr"); the account fields are never stored
 * here, only sent to the server.
 */
data class UserData(
    val objectId: String? = null,
    val username: String? = null,
    val password: String? = null,
    val pwd: String? = null,
    val lifeArr: List<UserLifeData> = emptyList(),
    val years: List<UserYearData> = emptyList(),
    val monthArr: List<UserMonthData> = emptyList(),
    val weeks: List<UserWeekData> = emptyList(),
    val dayList: List<UserDayData> = emptyList(),
    val iconArr: List<UserIconData> = emptyList(),
) {
    /**
     * These getters return the same lists as the properties; years and weeks have no such getter.
     */
    fun dayList() = dayList

    fun monthList() = monthArr

    fun lifeList() = lifeArr

    fun iconList() = iconArr

    /**
     * All six arrays are overwritten. Each entry goes through its Kotlin-reflection adapter, so
     * widgetIds and remindIds are written with it.
     */
    fun save() {
        val store = storage()
        store.putStringArray(LIFE, lifeArr.map { UserLifeData.adapter.toJson(it) }.toTypedArray())
        store.putStringArray(YEAR, years.map { UserYearData.adapter.toJson(it) }.toTypedArray())
        store.putStringArray(MONTH, monthArr.map { UserMonthData.adapter.toJson(it) }.toTypedArray())
        store.putStringArray(WEEK, weeks.map { UserWeekData.adapter.toJson(it) }.toTypedArray())
        store.putStringArray(DAY, dayList.map { UserDayData.adapter.toJson(it) }.toTypedArray())
        store.putStringArray(ICON, iconArr.map { UserIconData.adapter.toJson(it) }.toTypedArray())
    }

    /**
     * Takes appWidgetId off every entry of that kind.
     */
    fun unbindWidget(appWidgetId: Int, kind: WidgetKind): UserData = when (kind) {
        // List minus removes only the first occurrence of the id; entries without the id stay as
        // they were. The when has no else, so it covers every WidgetKind.
        WidgetKind.DAY -> copy(dayList = dayList.map { it.copy(widgetIds = it.widgetIds - appWidgetId) })
        WidgetKind.MONTH -> copy(monthArr = monthArr.map { it.copy(widgetIds = it.widgetIds - appWidgetId) })
        WidgetKind.LIFE -> copy(lifeArr = lifeArr.map { it.copy(widgetIds = it.widgetIds - appWidgetId) })
    }

    /**
     * Shows the entry at index of that kind's list on the widget appWidgetId.
     */
    fun bindWidget(appWidgetId: Int, index: Int, kind: WidgetKind): UserData = when (kind) {
        // Other entries that already hold appWidgetId keep it, and an entry can gain the same id
        // twice; a single widget finds the first entry that holds its id. An index past the end
        // gives an equal copy.
        WidgetKind.DAY -> copy(dayList = dayList.mapIndexed { i, it ->
            if (i == index) it.copy(widgetIds = it.widgetIds + appWidgetId) else it
        })
        WidgetKind.MONTH -> copy(monthArr = monthArr.mapIndexed { i, it ->
            if (i == index) it.copy(widgetIds = it.widgetIds + appWidgetId) else it
        })
        WidgetKind.LIFE -> copy(lifeArr = lifeArr.mapIndexed { i, it ->
            if (i == index) it.copy(widgetIds = it.widgetIds + appWidgetId) else it
        })
    }

    companion object {
        private const val LIFE = "lifeArr"
        private const val YEAR = "yearArr"
        private const val MONTH = "monthArr"
        private const val WEEK = "weekArr"
        private const val DAY = "dayArr"
        private const val ICON = "iconArr"

        /**
         * Moshi tries adapters in the order they were added, so StringIntAdapter handles Int
         * fields before the reflection factory.
         */
        internal val moshi: Moshi = Moshi.Builder().add(StringIntAdapter()).add(KotlinJsonAdapterFactory()).build()

        @JvmStatic
        fun storage(): KeyValueStore = PreferenceStore["user_data"]

        /**
         * The entries as stored now.
         */
        @JvmStatic
        fun current(): UserData {
            // Parses all six arrays on every call, with nothing cached; the account fields are
            // left null.
            val store = storage()
            return UserData(
                lifeArr = parse(store.getStringArray(LIFE, null), UserLifeData::from),
                years = parse(store.getStringArray(YEAR, null), UserYearData::from),
                monthArr = parse(store.getStringArray(MONTH, null), UserMonthData::from),
                weeks = parse(store.getStringArray(WEEK, null), UserWeekData::from),
                dayList = parse(store.getStringArray(DAY, null), UserDayData::from),
                iconArr = parse(store.getStringArray(ICON, null), UserIconData::from),
            )
        }

        /**
         * current, get, load and getInstance all parse the store afresh through current().
         */
        val current: UserData
            get() = current()

        fun get() = current()

        @JvmStatic
        fun load() = current()

        @JvmStatic
        fun getInstance() = current()

        /**
         * Each of these maps the stored array under one key through the same parse as current().
         */
        fun getLifeData(): LiveData<List<UserLifeData>?> = listLiveData(LIFE, UserLifeData::from)

        fun getYearData(): LiveData<List<UserYearData>?> = listLiveData(YEAR, UserYearData::from)

        fun getMonthData(): LiveData<List<UserMonthData>?> = listLiveData(MONTH, UserMonthData::from)

        fun getWeekData(): LiveData<List<UserWeekData>?> = listLiveData(WEEK, UserWeekData::from)

        fun getDayData(): LiveData<List<UserDayData>?> = listLiveData(DAY, UserDayData::from)

        /**
         * The Java form of copy: each set bit of mask keeps the field of data at that position.
         */
        @JvmStatic
        fun copy(
            data: UserData, objectId: String?, username: String?, password: String?, pwd: String?,
            lifeArr: List<UserLifeData>?, years: List<UserYearData>?, monthArr: List<UserMonthData>?,
            weeks: List<UserWeekData>?, dayList: List<UserDayData>?, iconArr: List<UserIconData>?, mask: Int,
        ) = UserData(
            if (mask and 1 != 0) data.objectId else objectId,
            if (mask and 2 != 0) data.username else username,
            if (mask and 4 != 0) data.password else password,
            if (mask and 8 != 0) data.pwd else pwd,
            if (mask and 16 != 0) data.lifeArr else lifeArr!!,
            if (mask and 32 != 0) data.years else years!!,
            if (mask and 64 != 0) data.monthArr else monthArr!!,
            if (mask and 128 != 0) data.weeks else weeks!!,
            if (mask and 256 != 0) data.dayList else dayList!!,
            if (mask and 512 != 0) data.iconArr else iconArr!!,
        )

        /**
         * A null array gives an empty list; null elements are dropped, so ["{...}", null] yields
         * one entry.
         */
        private fun <T> parse(array: Array<String?>?, from: (String) -> T): List<T> =
            array.orEmpty().filterNotNull().map(from)

        /**
         * The mapped value is a parsed list, empty when the key holds no array.
         */
        private fun <T> listLiveData(key: String, from: (String) -> T): LiveData<List<T>?> =
            StringArrayLiveData(storage(), key, null).mapLiveData { parse(it, from) }
    }
}
