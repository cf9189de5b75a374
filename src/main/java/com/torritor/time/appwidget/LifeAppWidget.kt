/*
 * Fills each Life widget with the Life entry whose widgetIds list holds that widget's id.
 */
package com.torritor.time.appwidget

import android.content.Context
import android.widget.RemoteViews
import app.widget.bind.LifeWidgetUpdater
import com.torritor.time.data.user.UserData

/**
 * Shows the Life entry that its configure screen bound to the widget.
 */
class LifeAppWidget : BaseAppWidget() {

    override fun buildViews(context: Context, appWidgetId: Int): RemoteViews {
        // find takes the first matching entry; if none holds the id, entry is null and the no-data
        // text shows.
        val entry = UserData.current().lifeArr.find { appWidgetId in it.widgetIds }
        return periodViews(context, entry, entry?.icon, ::LifeWidgetUpdater)
    }

    companion object {
        /**
         * A fresh instance works, since updateAll needs only the context and the class.
         */
        fun update(context: Context) = LifeAppWidget().updateAll(context)
    }
}
