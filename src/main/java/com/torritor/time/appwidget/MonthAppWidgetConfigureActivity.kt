/*
 * Lets the user choose which month entry an app widget shows. Month entries become rows, and the
 * row already bound to this widget id is looked up. Picking a row rebinds the widget id under the
 * MONTH kind, saves, refreshes MonthAppWidget and finishes.
 */
package com.torritor.time.appwidget

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.card.DaysTimeItem
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserMonthData
import unnamed.WidgetKind

class MonthAppWidgetConfigureActivity : AppWidgetConfigureActivity() {

    override fun loadItems(): LiveData<List<RowItemData>> {
        return UserData.getMonthData()
            .map { it.emptyIfNull() }
            .map { items -> items.map { it.toRowItem(this) } }
    }

    private fun List<UserMonthData>?.emptyIfNull() = this ?: emptyList()

    private fun UserMonthData.toRowItem(context: Context): RowItemData {
        val item = DaysTimeItem(date)
        // Because getFullText is unwrapped with !!, a null result throws here.
        return RowItemData(icon, name, item.formatText(context), item.getFullText(context)!!)
    }

    override fun findCurrentItem(): RowItemData? {
        return UserData.current().monthList().find { it.widgetIds.contains(appWidgetId) }?.toRowItem(this)
    }

    /**
     * The index is the row's position in the loaded list and goes straight to bindWidget.
     */
    override fun onItemSelected(index: Int, item: RowItemData) {
        UserData.current()
            .unbindWidget(appWidgetId, WidgetKind.MONTH)
            .bindWidget(appWidgetId, index, WidgetKind.MONTH)
            .save()
        MonthAppWidget.update(this)
        finishConfigure()
    }
}
