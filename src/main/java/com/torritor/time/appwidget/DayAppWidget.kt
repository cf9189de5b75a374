/*
 * Fills each Day widget with the Day entry whose widgetIds list holds that widget's id.
 */
package com.torritor.time.appwidget

import android.content.Context
import android.widget.RemoteViews
import app.widget.bind.DayWidgetUpdater
import com.torritor.time.data.user.UserData

/**
 * Shows the Day entry that its configure screen bound to the widget.
 */
class DayAppWidget : BaseAppWidget() {

    override fun buildViews(context: Context, appWidgetId: Int): RemoteViews {
        // find takes the first matching entry; if no entry holds this id, the card shows the
        // no-data text.
        val entry = UserData.current().dayList.find { appWidgetId in it.widgetIds }
        return periodViews(context, entry, entry?.icon, ::DayWidgetUpdater)
    }

    companion object {
        /**
         * A fresh instance works, since updateAll needs only the context and the class.
         */
        fun update(context: Context) = DayAppWidget().updateAll(context)
    }
}
