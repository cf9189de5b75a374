/*
 * Lets the user choose which day entry an app widget shows. The user's day data is turned into
 * display rows, and the row already bound to this widget id is looked up. Picking a row rebinds
 * the widget id, saves, calls DayAppWidget.update and finishes configuring.
 */
package com.torritor.time.appwidget

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.card.HourTimeItem
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserDayData
import unnamed.WidgetKind

class DayAppWidgetConfigureActivity : AppWidgetConfigureActivity() {

    override fun loadItems(): LiveData<List<RowItemData>> {
        return UserData.getDayData()
            .map { it.emptyIfNull() }
            .map { items -> items.map { it.toRowItem(this) } }
    }

    /**
     * A null list from the data source becomes an empty list, so the row mapping below always
     * receives a list.
     */
    private fun List<UserDayData>?.emptyIfNull() = this ?: emptyList()

    private fun UserDayData.toRowItem(context: Context): RowItemData {
        val item = HourTimeItem(date)
        return RowItemData(icon, name, item.formatText(context), item.formatAfter(context))
    }

    override fun findCurrentItem(): RowItemData? {
        return UserData.current().dayList().find { it.widgetIds.contains(appWidgetId) }?.toRowItem(this)
    }

    /**
     * Unbinding runs before binding in one chain, and save comes last so that both changes are
     * stored before the widget refreshes.
     */
    override fun onItemSelected(index: Int, item: RowItemData) {
        UserData.current()
            .unbindWidget(appWidgetId, WidgetKind.DAY)
            .bindWidget(appWidgetId, index, WidgetKind.DAY)
            .save()
        DayAppWidget.update(this)
        finishConfigure()
    }
}
