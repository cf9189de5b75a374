/*
 * Fills each Month widget with the Month entry whose widgetIds list holds that widget's id.
 */
package com.torritor.time.appwidget

import android.content.Context
import android.widget.RemoteViews
import app.widget.bind.MonthWidgetUpdater
import com.torritor.time.data.user.UserData

/**
 * Shows the Month entry that its configure screen bound to the widget.
 */
class MonthAppWidget : BaseAppWidget() {

    override fun buildViews(context: Context, appWidgetId: Int): RemoteViews {
        // find takes the first matching entry; if none holds the id, the card shows the no-data
        // text.
        val entry = UserData.current().monthArr.find { appWidgetId in it.widgetIds }
        return periodViews(context, entry, entry?.icon, ::MonthWidgetUpdater)
    }

    companion object {
        /**
         * A fresh instance works, since updateAll needs only the context and the class.
         */
        fun update(context: Context) = MonthAppWidget().updateAll(context)
    }
}
