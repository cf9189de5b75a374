/*
 * Gives every widget the same three Week entries in sortedWeeks order; the widget id is ignored.
 */
package com.torritor.time.appwidget

import android.content.Context
import app.widget.bind.WeekWidgetBinder
import com.torritor.time.data.user.UserData

/**
 * Shows the first three Week entries.
 */
class MultiWeekAppWidget : BaseAppWidget() {

    /**
     * Reads the stored Week entries afresh on each build.
     */
    override fun buildViews(context: Context, appWidgetId: Int) =
        multiPeriodViews(context, UserData.current().sortedWeeks(), ::WeekWidgetBinder)

    companion object {
        // Refreshes all Multi Week widgets at once.
        fun update(context: Context) = MultiWeekAppWidget().updateAll(context)
    }
}
