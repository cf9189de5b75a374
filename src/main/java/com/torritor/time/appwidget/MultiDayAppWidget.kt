/*
 * Gives every widget the same three Day entries in sortedDays order; the widget id is ignored.
 */
package com.torritor.time.appwidget

import android.content.Context
import app.widget.bind.DayWidgetUpdater
import com.torritor.time.data.user.UserData

/**
 * Shows the first three Day entries.
 */
class MultiDayAppWidget : BaseAppWidget() {

    /**
     * Reads the stored Day entries afresh on each build.
     */
    override fun buildViews(context: Context, appWidgetId: Int) =
        multiPeriodViews(context, UserData.current().sortedDays(), ::DayWidgetUpdater)

    companion object {
        // Refreshes all Multi Day widgets at once.
        fun update(context: Context) = MultiDayAppWidget().updateAll(context)
    }
}
