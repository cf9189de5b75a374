/*
 * Lets the user choose which life entry an app widget shows. Each life entry becomes a row with
 * date text that takes the lunar setting into account. The row already bound to this widget id is
 * looked up, and picking a row rebinds the widget id, saves, refreshes LifeAppWidget and finishes.
 */
package com.torritor.time.appwidget

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.card.DayTimeItem
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserLifeData
import unnamed.WidgetKind

class LifeAppWidgetConfigureActivity : AppWidgetConfigureActivity() {

    override fun loadItems(): LiveData<List<RowItemData>> {
        return UserData.getLifeData()
            .map { it.emptyIfNull() }
            .map { items -> items.map { it.toRowItem(this) } }
    }

    private fun List<UserLifeData>?.emptyIfNull() = this ?: emptyList()

    private fun UserLifeData.toRowItem(context: Context): RowItemData {
        val item = DayTimeItem(date, icon)
        // The date text gets a flag that is true only when lunar is 1, together with lunarDate.
        return RowItemData(
            icon,
            name,
            item.formatText(context, lunar == 1, lunarDate),
            item.getFullText(context)!!
        )
    }

    /**
     * Returns the first life entry whose widgetIds contain this widget's id, or null when none
     * does.
     */
    override fun findCurrentItem(): RowItemData? {
        return UserData.current().lifeList().find { it.widgetIds.contains(appWidgetId) }?.toRowItem(this)
    }

    override fun onItemSelected(index: Int, item: RowItemData) {
        UserData.current()
            .unbindWidget(appWidgetId, WidgetKind.LIFE)
            .bindWidget(appWidgetId, index, WidgetKind.LIFE)
            .save()
        LifeAppWidget.update(this)
        finishConfigure()
    }
}
