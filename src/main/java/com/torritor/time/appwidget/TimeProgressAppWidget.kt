/*
 * Shows a progress bar of how far the chosen period has run, with one tab button for each of five
 * periods. The chosen tab is kept per widget id in the "default" preference store. A tab click
 * sends a broadcast back to this provider; onReceive stores the new tab and redraws only that
 * widget. passedPart works out the fraction from the period's start and end, and weekStart picks
 * the week's first day. The companion can also refresh every provider of the app in one call.
 */
package com.torritor.time.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.RemoteViews
import app.model.datetime.CalendarDate
import app.settings.LocaleUtils
import app.storage.PreferenceStore
import com.torritor.time.R
import com.torritor.time.data.user.UserData
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

/**
 * Shows how much of the day, week, month, year or life has passed, one at a time; its tabs pick
 * which.
 */
class TimeProgressAppWidget : BaseAppWidget() {

    override fun buildViews(context: Context, appWidgetId: Int): RemoteViews {
        // With no stored choice the widget starts on tab 0, the day.
        val tab = PreferenceStore["default"].getInt(tabKey(appWidgetId), 0)
        // toInt truncates toward zero. For example, at 18:00 on the day tab the fraction is
        // 1080/1440 = 0.75, giving 75.
        val percent = (passedPart(context, tab, LocalDateTime.now()) * 100).toInt()
        val views = RemoteViews(context.packageName, R.layout.time_progress_app_widget)
        // The title array is indexed by tab, so its order must match TABS.
        views.setTextViewText(R.id.text_progress_title, context.resources.getStringArray(R.array.time_progress_titles)[tab])
        views.setTextViewText(R.id.text_progress_percent, context.getString(R.string.time_progress_percent, percent))
        // Maximum 100 and not indeterminate, so percent fills the bar directly.
        views.setProgressBar(R.id.progress_bar, 100, percent, false)
        TABS.forEachIndexed { index, id ->
            views.setTextColor(id, if (index == tab) Color.BLACK else Color.GRAY)
            val intent = Intent(context, TimeProgressAppWidget::class.java).setAction(ACTION_TAB)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId).putExtra(EXTRA_TAB, index)
            // The request code appWidgetId * 5 + index differs for each widget-and-tab pair;
            // widget 7, tab 2 gives 37. Extras do not make PendingIntents distinct, so with a
            // shared request code FLAG_UPDATE_CURRENT would make every tab carry the last tab's
            // extras.
            views.setOnClickPendingIntent(
                id, PendingIntent.getBroadcast(
                    context, appWidgetId * TABS.size + index, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
            )
        }
        return views
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super runs first, so the normal widget broadcasts still reach onUpdate.
        super.onReceive(context, intent)
        // Only the tab clicks built in buildViews carry this action.
        if (intent.action == ACTION_TAB) {
            val id = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            PreferenceStore["default"].putInt(tabKey(id), intent.getIntExtra(EXTRA_TAB, 0))
            // Only the clicked widget is rebuilt, now with the stored tab.
            AppWidgetManager.getInstance(context).updateAppWidget(id, buildViews(context, id))
        }
    }

    /**
     * The part of the tab's period that lies before now: the day, the week from its first day
     * (as the Week page sets it), the month, the year, or the life from the birthday entry to the
     * maximum age (none without a birthday).
     */
    private fun passedPart(context: Context, tab: Int, now: LocalDateTime): Float {
        val today = now.toLocalDate()
        // Tabs 0 to 3 start at today's period boundary. Any other tab starts at the date of the
        // first Life entry with birthday 1. With no such entry, or a date that does not parse,
        // passedPart returns 0.
        val start = when (tab) {
            0 -> today
            // On a Wednesday, with Monday as the first day, this goes back two days; on the first
            // day itself it stays on today.
            1 -> today.with(TemporalAdjusters.previousOrSame(weekStart(context)))
            2 -> today.withDayOfMonth(1)
            3 -> today.withDayOfYear(1)
            else -> UserData.current().lifeArr.firstOrNull { it.birthday == 1 }
                ?.let { CalendarDate.parse(it.date)?.toLocalDate() } ?: return 0f
        }
        val end = when (tab) {
            0 -> start.plusDays(1)
            1 -> start.plusWeeks(1)
            2 -> start.plusMonths(1)
            3 -> start.plusYears(1)
            else -> start.plusYears(PreferenceStore["default"].getInt("max_age", 85).toLong())
        }
        val from = start.atStartOfDay()
        // LocalDateTime has no zone, so every day counts 1440 minutes. For example, at 00:00 on
        // day 16 of a 30-day month: 15 × 1440 / (30 × 1440) = 0.5.
        return ChronoUnit.MINUTES.between(from, now).toFloat() / ChronoUnit.MINUTES.between(from, end.atStartOfDay())
    }

    /**
     * Sunday or Monday: the stored choice, or by the language when none is stored.
     */
    private fun weekStart(context: Context): DayOfWeek {
        val day = PreferenceStore["default"].getInt("week_start_day", 0)
        // Stored 0 means no choice, and then English gives Sunday. Otherwise only 7 gives Sunday;
        // every other stored value gives Monday.
        val sunday = if (day == 0) LocaleUtils.isEnglish(context) else day == 7
        return if (sunday) DayOfWeek.SUNDAY else DayOfWeek.MONDAY
    }

    companion object {
        private const val ACTION_TAB = "com.torritor.time.appwidget.action.TIME_PROGRESS_TAB"
        private const val EXTRA_TAB = "tab"
        /**
         * Indices 0 to 4 here are the tab numbers that passedPart and the title array use.
         */
        private val TABS = intArrayOf(R.id.text_tab_day, R.id.text_tab_week, R.id.text_tab_month, R.id.text_tab_year, R.id.text_tab_life)

        /**
         * One key per widget, so widgets of this provider each keep their own tab.
         */
        private fun tabKey(appWidgetId: Int) = "time_progress_tab_$appWidgetId"

        fun update(context: Context) = TimeProgressAppWidget().updateAll(context)

        /**
         * Brings every widget of the app up to now.
         */
        fun updateAllWidgets(context: Context) {
            // Every provider must be listed here to be refreshed; each instance serves only as a
            // handle for updateAll.
            val providers = listOf(
                DayAppWidget(), WeekAppWidget(), MonthAppWidget(), YearAppWidget(), LifeAppWidget(),
                MultiDayAppWidget(), MultiWeekAppWidget(), MultiMonthAppWidget(), MultiYearAppWidget(),
                MultiLifeAppWidget(), TimeProgressAppWidget(),
            )
            // Each provider rebuilds only its own widgets.
            for (provider in providers) provider.updateAll(context)
        }
    }
}
