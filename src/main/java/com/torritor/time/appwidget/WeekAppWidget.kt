/*
 * Gives every Week widget the first entry in sortedWeeks order. Unlike the Day, Month and Life
 * widgets, no entry is bound to a widget id, so all instances show the same entry.
 */
package com.torritor.time.appwidget

import android.content.Context
import android.widget.RemoteViews
import app.widget.bind.WeekWidgetBinder
import com.torritor.time.data.user.UserData

/**
 * Shows the first Week entry.
 */
class WeekAppWidget : BaseAppWidget() {

    override fun buildViews(context: Context, appWidgetId: Int): RemoteViews {
        // An empty Week list gives null and the no-data text.
        val entry = UserData.current().sortedWeeks().firstOrNull()
        return periodViews(context, entry, entry?.icon, ::WeekWidgetBinder)
    }

    companion object {
        fun update(context: Context) = WeekAppWidget().updateAll(context)
    }
}
