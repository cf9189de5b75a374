/*
 * Checks the home-screen widgets through Robolectric's ShadowAppWidgetManager. createWidget gives
 * a provider a new widget id and inflates its layout, and getViewFor returns that layout with the
 * provider's latest RemoteViews applied, which texts and visibility then read. Tests that depend
 * on the clock run inside at(...) at a fixed LocalDateTime, and entries come from saving a
 * UserData before or after the widget exists. The worker test installs a WorkManager whose
 * executors run each task on the calling thread, so enqueued work is done by the time the looper
 * is idled.
 */
package com.torritor.time

import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.icon.edit.CustomIcon
import app.storage.PreferenceStore
import com.torritor.time.appwidget.DayAppWidget
import com.torritor.time.appwidget.DayAppWidgetConfigureActivity
import com.torritor.time.appwidget.MultiMonthAppWidget
import com.torritor.time.appwidget.MultiWeekAppWidget
import com.torritor.time.appwidget.TimeProgressAppWidget
import com.torritor.time.appwidget.UpdateAppWidgetWorker
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserDayData
import com.torritor.time.data.user.UserMonthData
import com.torritor.time.data.user.UserWeekData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class WidgetTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))
    private val icon = CustomIcon.normal()


    /**
     * findViewById returns null for an id the current view lacks, and reading its text then throws
     * NullPointerException.
     */
    private fun texts(widgetId: Int, vararg ids: Int) =
        ids.map { widgets.getViewFor(widgetId).findViewById<TextView>(it).text.toString() }

    private fun visibility(widgetId: Int, id: Int) = widgets.getViewFor(widgetId).findViewById<View>(id).visibility

    @Test
    fun dayWidgetShowsTheEntryItsConfigureScreenBinds() = at(LocalDateTime.of(2024, 3, 10, 12, 0)) {
        // Both entries are saved before the widget exists, so the configure list must show them
        // both.
        UserData(dayList = listOf(UserDayData("Punch", "9-0", icon), UserDayData("Walk", "18-30", icon))).save()
        val id = widgets.createWidget(DayAppWidget::class.java, R.layout.period_app_widget)
        // Bound to no entry yet.
        assertEquals(View.VISIBLE, visibility(id, R.id.text_no_data))

        val intent = Intent(context, DayAppWidgetConfigureActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        val activity = Robolectric.buildActivity(DayAppWidgetConfigureActivity::class.java, intent).setup().get()
        val list = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        assertEquals(2, list.adapter.count)
        // Position 1 picks Walk, the second saved entry; the clicked view may be null here.
        list.performItemClick(null, 1, 1L)
        shadowOf(Looper.getMainLooper()).idle()

        // A configure screen must answer RESULT_OK and finish for the launcher to keep the widget.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertEquals(View.GONE, visibility(id, R.id.text_no_data))
        // 18:30 is 6 whole hours after 12:00.
        assertEquals(
            listOf("Walk", "In", "6", "hours"),
            texts(id, R.id.text_name, R.id.text_day_prefix, R.id.text_day_amount, R.id.text_day_unit),
        )
    }

    @Test
    fun multiWidgetShowsThreeEntriesPinnedFirstThenSoonest() = at(LocalDateTime.of(2024, 3, 10, 12, 0)) {
        val id = widgets.createWidget(MultiMonthAppWidget::class.java, R.layout.multi_period_app_widget)
        assertEquals(View.VISIBLE, visibility(id, R.id.text_no_data))
        assertEquals(View.GONE, visibility(id, R.id.card_view1))

        UserData(
            monthArr = listOf(
                UserMonthData("Rent", "20", icon), UserMonthData("Card", "12", icon),
                UserMonthData("Gym", "25", icon, top = 1), UserMonthData("Fee", "15", icon),
                // Already passed this month: due on 5 April.
                UserMonthData("Bill", "5", icon),
            )
        ).save()
        MultiMonthAppWidget.update(context)
        // Runs whatever update queued on the main looper before the widget is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, visibility(id, R.id.text_no_data))
        // On 10 March, Gym is pinned and goes first. By days left, the rest are Card (12th, 2),
        // Fee (15th, 5), Rent (20th, 10) and Bill (5 April, 26), and only three fit.
        assertEquals(listOf("Gym", "Card", "Fee"), texts(id, R.id.text_name1, R.id.text_name2, R.id.text_name3))
    }

    @Test
    fun timeProgressShowsThePassedPartOfTheChosenPeriod() = at(LocalDateTime.of(2024, 3, 10, 6, 0)) {
        val id = widgets.createWidget(TimeProgressAppWidget::class.java, R.layout.time_progress_app_widget)
        // At 06:00, 6 of the day's 24 hours have passed: 25%.
        assertEquals(listOf("Today", "25%"), texts(id, R.id.text_progress_title, R.id.text_progress_percent))

        // 10 March 2024 is a Sunday: a week from Monday is 150 of its 168 hours in.
        PreferenceStore["default"].putInt("week_start_day", 1)
        // The click fires whatever intent the RemoteViews set on the tab, and idle lets the
        // provider handle it and redraw.
        widgets.getViewFor(id).findViewById<View>(R.id.text_tab_week).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Monday 00:00 to Sunday 06:00 is 6 × 24 + 6 = 150 hours; 150 / 168 is about 0.893, shown
        // as 89%.
        assertEquals(listOf("This week", "89%"), texts(id, R.id.text_progress_title, R.id.text_progress_percent))
    }

    @Test
    fun periodicWorkerRefreshesTheWidgets() {
        // A direct executor runs each task at once on the calling thread, so no queued work is
        // left pending when the test makes its checks.
        val direct = Executor { it.run() }
        val config = Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build()
        val workManager = WorkManagerImpl(context, config, WorkManagerTaskExecutor(direct), true)
        // setDelegate makes WorkManager.getInstance return this instance until the finally block
        // clears it.
        WorkManagerImpl.setDelegate(workManager)
        try {
            val id = widgets.createWidget(MultiWeekAppWidget::class.java, R.layout.multi_period_app_widget)
            UserData(weeks = listOf(UserWeekData("Gym", "3-5", "3-20", icon))).save()
            // Saved after the widget was made, the week entry is not yet shown, so the name read
            // later can only come from the worker.
            assertEquals(View.VISIBLE, visibility(id, R.id.text_no_data))

            UpdateAppWidgetWorker.enqueue(context)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("Gym"), texts(id, R.id.text_name1))
        } finally {
            WorkManagerImpl.setDelegate(null)
            workManager.workDatabase.close()
        }
    }
}
