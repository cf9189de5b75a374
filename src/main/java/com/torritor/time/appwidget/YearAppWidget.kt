/*
 * Gives every Year widget the first entry in sortedYears order. No entry is bound to a widget id,
 * so all instances show the same entry.
 */
package com.torritor.time.appwidget

import android.content.Context
import android.widget.RemoteViews
import app.widget.bind.YearWidgetBinder
import com.torritor.time.data.user.UserData

/**
 * Shows the first Year entry.
 */
class YearAppWidget : BaseAppWidget() {

    override fun buildViews(context: Context, appWidgetId: Int): RemoteViews {
        // An empty Year list gives null and the no-data text.
        val entry = UserData.current().sortedYears().firstOrNull()
        return periodViews(context, entry, entry?.icon, ::YearWidgetBinder)
    }

    companion object {
        fun update(context: Context) = YearAppWidget().updateAll(context)
    }
}
