/*
 * Builds the views of the app's home-screen widgets. Each provider subclass turns one widget id
 * into a RemoteViews through buildViews, and onUpdate hands the result to AppWidgetManager for
 * every id it is given. periodViews fills the one-entry card layout and multiPeriodViews fills the
 * three-entry one. Both take a binder factory which, given the views and the context, returns a
 * SlotBinder that writes one entry into one slot's six views. The UserData sort extensions set the
 * order in which the multi-entry and first-entry widgets pick their entries.
 */
package com.torritor.time.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import app.icon.edit.CustomIcon
import app.widget.bind.DayDataComparator
import app.widget.bind.DayTimeComparator
import app.widget.bind.LifeCountdownComparator
import app.widget.bind.LifeDataComparator
import app.widget.bind.LifeOverdueComparator
import app.widget.bind.MonthDataComparator
import app.widget.bind.MonthDayCountComparator
import app.widget.bind.WeekDescComparator
import app.widget.bind.WeekTiebreakComparator
import app.widget.bind.YearSortComparator
import app.widget.bind.YearTiebreakComparator
import com.torritor.time.R
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserDayData
import com.torritor.time.data.user.UserLifeData
import com.torritor.time.data.user.UserMonthData
import com.torritor.time.data.user.UserWeekData
import com.torritor.time.data.user.UserYearData

/**
 * Base of the app's home-screen widgets: every update fills each widget of the provider with
 * [buildViews].
 */
abstract class BaseAppWidget : AppWidgetProvider() {

    /**
     * Called once per widget id on every update, so it must build the whole layout from scratch
     * each time.
     */
    abstract fun buildViews(context: Context, appWidgetId: Int): RemoteViews

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Each id gets its own buildViews call, so one widget's views never leak into another's.
        for (id in appWidgetIds) appWidgetManager.updateAppWidget(id, buildViews(context, id))
    }

    /**
     * Fills every widget of this provider again.
     */
    fun updateAll(context: Context) {
        // Needs only the context, so the companions' throwaway instances, which no system
        // broadcast created, can call it.
        val manager = AppWidgetManager.getInstance(context)
        // javaClass is the runtime subclass, so only the widgets of that one provider are
        // refreshed.
        onUpdate(context, manager, manager.getAppWidgetIds(ComponentName(context, javaClass)))
    }
}

/** An updater of one card slot: the entry (null hides the slot), then the slot's six view ids. */
typealias SlotBinder<T> = (T?, Int, Int, Int, Int, Int, Int) -> Unit

/**
 * The one-entry card: [entry] fills it and its icon the four icon views; with no entry the
 * no-data text shows instead.
 */
fun <T> periodViews(
    context: Context, entry: T?, icon: CustomIcon?, binder: (RemoteViews, Context) -> SlotBinder<T>,
): RemoteViews {
    val views = RemoteViews(context.packageName, R.layout.period_app_widget)
    // The binder below still runs with a null entry, which per SlotBinder hides the card, so only
    // the no-data text is left showing.
    views.setViewVisibility(R.id.text_no_data, if (entry == null) View.VISIBLE else View.GONE)
    binder(views, context)(
        entry, R.id.card_layout, R.id.text_day_prefix, R.id.text_day_amount, R.id.text_day_unit,
        R.id.text_name, R.id.text_date,
    )
    // With no icon the four icon views keep whatever the layout gives them.
    if (icon != null) {
        for (id in intArrayOf(R.id.icon1, R.id.icon2, R.id.icon3, R.id.icon4)) {
            // All four icon views show the same drawable.
            views.setImageViewResource(id, icon.iconName.iconRes)
        }
    }
    // The caller pushes these views to AppWidgetManager; nothing is shown until then.
    return views
}

/**
 * The three-entry card: the first three of [entries] fill its slots; with none the no-data text
 * shows instead.
 */
fun <T> multiPeriodViews(
    context: Context, entries: List<T>, binder: (RemoteViews, Context) -> SlotBinder<T>,
): RemoteViews {
    val views = RemoteViews(context.packageName, R.layout.multi_period_app_widget)
    // Only an empty list shows the no-data text; a list of one or two entries fills those slots
    // and hides the rest.
    views.setViewVisibility(R.id.text_no_data, if (entries.isEmpty()) View.VISIBLE else View.GONE)
    // One SlotBinder is made and reused, so all three slots write into the same RemoteViews.
    val bind = binder(views, context)
    // getOrNull gives null past the end of the list, so missing entries hide their slot instead of
    // throwing; entries after the third are ignored.
    bind(
        entries.getOrNull(0), R.id.card_view1, R.id.text_day_prefix1, R.id.text_day_amount1,
        R.id.text_day_unit1, R.id.text_name1, R.id.text_date1,
    )
    // Slot 2 takes the second entry; with one entry it gets null and is hidden.
    bind(
        entries.getOrNull(1), R.id.card_view2, R.id.text_day_prefix2, R.id.text_day_amount2,
        R.id.text_day_unit2, R.id.text_name2, R.id.text_date2,
    )
    // Slot 3 takes the third entry.
    bind(
        entries.getOrNull(2), R.id.card_view3, R.id.text_day_prefix3, R.id.text_day_amount3,
        R.id.text_day_unit3, R.id.text_name3, R.id.text_date3,
    )
    // The same views serve every widget of a multi provider, since the widget id plays no part.
    return views
}

// The entries of each page in the widgets' order: pinned first, then the soonest.

fun UserData.sortedDays(): List<UserDayData> =
    dayList.sortedWith(DayTimeComparator<UserDayData>(DayDataComparator<UserDayData>()))

/**
 * sortedWith is stable, so entries that the comparators tie keep their stored order. It returns a
 * new list and leaves the stored one unchanged.
 */
fun UserData.sortedWeeks(): List<UserWeekData> =
    weeks.sortedWith(WeekTiebreakComparator<UserWeekData>(WeekDescComparator<UserWeekData>()))

/**
 * Same pattern for months: the outer comparator is built around the inner one.
 */
fun UserData.sortedMonths(): List<UserMonthData> =
    monthArr.sortedWith(MonthDayCountComparator<UserMonthData>(MonthDataComparator<UserMonthData>()))

/**
 * YearAppWidget shows the first entry of this order, and MultiYearAppWidget the first three.
 */
fun UserData.sortedYears(): List<UserYearData> =
    years.sortedWith(YearTiebreakComparator<UserYearData>(YearSortComparator<UserYearData>()))

/** Upcoming dates before passed ones, then the nearest. */
fun UserData.sortedLives(): List<UserLifeData> = lifeArr.sortedWith(
    LifeCountdownComparator<UserLifeData>(LifeOverdueComparator<UserLifeData>(LifeDataComparator<UserLifeData>()))
)
