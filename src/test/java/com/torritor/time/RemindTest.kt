/*
 * Checks the alarms RemindManager sets for each kind of entry, how they are cancelled, the
 * reminders switch, the reboot path, and the notification a fired alarm posts. Most tests run
 * inside at(now), so the expected times follow from Sunday 10 March 2024 at noon. They read the
 * shadow AlarmManager as a set of pairs of trigger time and repeat interval. Scheduling is called
 * directly on RemindManager.instance.
 */
package com.torritor.time

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.icon.edit.CustomIcon
import app.model.datetime.WeekDate
import app.remind.RemindManager
import app.storage.PreferenceStore
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserDayData
import com.torritor.time.data.user.UserLifeData
import com.torritor.time.data.user.UserMonthData
import com.torritor.time.data.user.UserWeekData
import com.torritor.time.data.user.UserYearData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.settings.SettingKey
import org.robolectric.Robolectric
import com.torritor.time.main.ui.MainActivity
import androidx.viewpager2.widget.ViewPager2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * The alarms of entries with remind on. Scheduling on save runs behind the VIP check in the
 * editor's callbacks, so these tests call what that check guards.
 */
@RunWith(RobolectricTestRunner::class)
class RemindTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
    private val reminds = RemindManager.instance
    private val icon = CustomIcon.normal()

    // 10 March 2024 is a Sunday.
    private val now = LocalDateTime.of(2024, 3, 10, 12, 0)


    /**
     * Converts a local date-time to epoch milliseconds in the device zone, the unit of alarm
     * trigger times.
     */
    private fun millis(time: LocalDateTime) = time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * A set, so the order of scheduling does not matter; one-shot alarms show an interval of 0.
     */
    private fun scheduled() = alarms.scheduledAlarms.map { it.triggerAtTime to it.interval }.toSet()

    @Test
    fun entriesWithRemindOnGetTheirAlarms() = at(now) {
        reminds.scheduleDayReminds(context, UserDayData("Walk", "18-30", icon))
        // The key 18-30 means 18:30; the alarm comes three minutes earlier and repeats daily.
        assertEquals(setOf(millis(now.withHour(18).withMinute(27)) to AlarmManager.INTERVAL_DAY), scheduled())

        // Builds the week keys from weekday 7 and hour 20 instead of writing them out by hand.
        val week = WeekDate(7, WeekDate.slotOf(20), 20)
        reminds.scheduleWeekReminds(context, UserWeekData("Gym", week.toSlotKey(), week.toHourKey(), icon))
        reminds.scheduleMonthReminds(context, UserMonthData("Rent", "15", icon))
        reminds.scheduleYearReminds(context, UserYearData("Spring", "3-20", icon))
        reminds.scheduleLifeReminds(context, UserLifeData("Trip", "2024-3-20", icon))
        val day = now.toLocalDate()
        val expected = setOf(
            millis(now.withHour(18).withMinute(27)) to AlarmManager.INTERVAL_DAY,
            // An hour before Sunday 20:00, weekly.
            millis(now.withHour(19)) to 7 * AlarmManager.INTERVAL_DAY,
        ) +
            // Month: 2 days, 1 day before and on the 15th at 12:00.
            listOf(13, 14, 15).map { millis(day.withDayOfMonth(it).atTime(12, 0)) to 0L } +
            // Year: 7, 2, 1 days before and on 20 March at 11:30; Life the same at 11:00.
            listOf(13, 18, 19, 20).map { millis(day.withDayOfMonth(it).atTime(11, 30)) to 0L } +
            listOf(13, 18, 19, 20).map { millis(day.withDayOfMonth(it).atTime(11, 0)) to 0L }
        assertEquals(expected, scheduled())
    }

    @Test
    fun remindOffSetsNoneAndDeleteAndLogoutCancel() = at(now) {
        // remind = 1 turns reminders off for this entry; the default leaves them on.
        reminds.scheduleMonthReminds(context, UserMonthData("Rent", "15", icon, remind = 1))
        assertEquals(emptySet<Pair<Long, Long>>(), scheduled())

        val rent = UserMonthData("Rent", "15", icon)
        reminds.scheduleMonthReminds(context, rent)
        // Three one-shot alarms, on the 13th, 14th and 15th.
        assertEquals(3, scheduled().size)
        reminds.cancelMonthReminds(context, rent)
        assertEquals(emptySet<Pair<Long, Long>>(), scheduled())

        // Logout cancels every alarm that was stored.
        reminds.scheduleMonthReminds(context, rent)
        reminds.scheduleDayReminds(context, UserDayData("Walk", "18-30", icon))
        // Cancels from the stored record, with no entry passed in.
        RemindManager.cancelStoredReminds(context)
        assertEquals(emptySet<Pair<Long, Long>>(), scheduled())
    }

    @Test
    fun theRemindersSwitchOffCancelsTheAlarmsAndOnAsksTheVipCheckAgain() = at(now) {
        val store = PreferenceStore["default"]
        val rent = UserMonthData("Rent", "15", icon)
        UserData(monthArr = listOf(rent)).save()
        // Behind the VIP check: the alarms that a VIP user with reminders on has.
        reminds.scheduleMonthReminds(context, rent)
        val settings = openSettings()
        // Switching off cancels what was scheduled.
        settings.onSwitchChanged(SettingKey.RemindSwitch, false)
        assertEquals(emptySet<Pair<Long, Long>>(), scheduled())
        // Switched on, the alarms are set again only where VIP allows, and no VIP key exists.
        settings.onSwitchChanged(SettingKey.RemindSwitch, true)
        // The switch state is saved even though nothing gets scheduled.
        assertTrue(store.getBoolean("remind_switch", false))
        assertEquals(emptySet<Pair<Long, Long>>(), scheduled())
    }

    @Test
    fun afterBootANonVipUserGetsNoAlarms() {
        PreferenceStore["default"].putBoolean("remind_switch", true)
        UserData(dayList = listOf(UserDayData("Walk", "18-30", icon))).save()
        // The boot broadcast reaches the app with the switch on and an entry saved, yet no alarm
        // is set because the user is not VIP.
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), alarms.scheduledAlarms)
    }

    @Test
    fun firedAlarmPostsTheNotificationThatOpensItsPage() = at(now) {
        reminds.scheduleDayReminds(context, UserDayData("Walk", "18-30", icon))
        // Fires the single daily alarm set for 18:27.
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        shadowOf(Looper.getMainLooper()).idle()

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Walk starts in 3 minutes", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("On 18 h 30 min", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        PreferenceStore["default"].putBoolean("privacy_policy_shown", true)
        // Opens the main screen with the intent saved in the notification's PendingIntent.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Position 4 is the Day page, the period of the walk entry.
        assertEquals(4, main.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }
}
