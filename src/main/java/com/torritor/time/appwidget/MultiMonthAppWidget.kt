/*
 * Gives every widget the same three Month entries in sortedMonths order; the widget id is ignored.
 */
package com.torritor.time.appwidget

import android.content.Context
import app.widget.bind.MonthWidgetUpdater
import com.torritor.time.data.user.UserData

/**
 * Shows the first three Month entries.
 */
class MultiMonthAppWidget : BaseAppWidget() {

    /**
     * Reads the stored Month entries afresh on each build.
     */
    override fun buildViews(context: Context, appWidgetId: Int) =
        multiPeriodViews(context, UserData.current().sortedMonths(), ::MonthWidgetUpdater)

    companion object {
        // Refreshes all Multi Month widgets at once.
        fun update(context: Context) = MultiMonthAppWidget().updateAll(context)
    }
}
