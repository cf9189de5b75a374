/*
 * Gives every widget the same three Year entries in sortedYears order; the widget id is ignored.
 */
package com.torritor.time.appwidget

import android.content.Context
import app.widget.bind.YearWidgetBinder
import com.torritor.time.data.user.UserData

/**
 * Shows the first three Year entries.
 */
class MultiYearAppWidget : BaseAppWidget() {

    /**
     * Reads the stored Year entries afresh on each build.
     */
    override fun buildViews(context: Context, appWidgetId: Int) =
        multiPeriodViews(context, UserData.current().sortedYears(), ::YearWidgetBinder)

    companion object {
        // Refreshes all Multi Year widgets at once.
        fun update(context: Context) = MultiYearAppWidget().updateAll(context)
    }
}
