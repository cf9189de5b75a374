/*
 * Gives every widget the same three Life entries, upcoming before passed, in sortedLives order.
 */
package com.torritor.time.appwidget

import android.content.Context
import app.widget.bind.LifeWidgetUpdater
import com.torritor.time.data.user.UserData

/**
 * Shows the first three Life entries.
 */
class MultiLifeAppWidget : BaseAppWidget() {

    /**
     * The widget id plays no part, so all instances look alike.
     */
    override fun buildViews(context: Context, appWidgetId: Int) =
        multiPeriodViews(context, UserData.current().sortedLives(), ::LifeWidgetUpdater)

    companion object {
        // Refreshes all Multi Life widgets at once.
        fun update(context: Context) = MultiLifeAppWidget().updateAll(context)
    }
}
