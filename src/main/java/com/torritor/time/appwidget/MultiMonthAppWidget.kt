package com.torritor.time.appwidget

import android.appwidget.AppWidgetProvider
import android.content.Context

/**
 * Provider of the MultiMonth widget. Only what the pages call until the widgets are joined: update,
 * which the widget work fills.
 */
class MultiMonthAppWidget : AppWidgetProvider() {
    companion object {
        fun update(context: Context) {}
    }
}
