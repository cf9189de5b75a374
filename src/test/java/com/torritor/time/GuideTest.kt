/*
 * Drives the first-run guide through Robolectric: the consent dialog, the birthday, month and week
 * steps, the lunar date picker and the calendar insert. Each test builds GuideActivity afresh and
 * reads results back from PreferenceStore, UserData and the shadow content resolver, so the checks
 * cover what the steps saved and not only what they showed. The "privacy_policy_shown" flag in the
 * "default" store gates the flow, so tests that skip the dialog set it to true before building the
 * guide. The click helper idles the main looper so that work a step posts has run before the next
 * assertion.
 */
package com.torritor.time

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.guide.CalendarInserter
import app.storage.PreferenceStore
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.torritor.picker.DatePickerView
import com.torritor.time.data.user.UserData
import com.torritor.time.guide.BirthdayGuideFragment
import com.torritor.time.guide.GuideActivity
import com.torritor.time.main.ui.MainActivity
import lunar.CalendarDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class GuideTest {

    /**
     * Reads the flag the consent dialog writes; false when it was never set.
     */
    private fun consented() = PreferenceStore["default"].getBoolean("privacy_policy_shown", false)

    /**
     * setup() runs create, start and resume, so a due consent dialog is already the latest dialog
     * when this returns.
     */
    private fun guide(): Activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()

    private fun Activity.click(id: Int) {
        findViewById<android.view.View>(id).performClick()
        // Runs whatever the click posted to the main looper before the caller looks at the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks a value as the user does: the wheel moves and tells its listener. */
    private fun Activity.pick(id: Int, value: Int) {
        val picker = findViewById<NumberPickerView>(id)
        val old = picker.value
        picker.value = value
        // Assigning value only moves the wheel, so the listener the screen registered is then
        // called through the shadow with the old and new values, as a user's scroll would.
        shadowOf(picker).onValueChangeListener.onValueChange(picker, old, value)
    }

    @Test
    fun firstLaunchOpensTheGuideWhichAsksConsentOnlyWithTheBoxTicked() {
        assertFalse(consented())
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(launcher.isFinishing)
        // While consent is missing, MainActivity finishes itself and starts the guide instead.
        assertEquals(GuideActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        guide()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val agree = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // With the box unticked, the positive button leaves the dialog open and stores nothing.
        agree.performClick()
        assertTrue(dialog.isShowing)
        assertFalse(consented())
        dialog.findViewById<CheckBox>(R.id.checkbox)!!.isChecked = true
        agree.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(consented())
        // A second launch stays on the main screen, and the guide goes straight to the steps.
        assertFalse(Robolectric.buildActivity(MainActivity::class.java).setup().get().isFinishing)
        guide()
        // The latest dialog is still the first one: once consent is stored, a second guide opens
        // no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun decliningConsentLeavesTheApp() {
        val guide = guide()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Idle before checking, so any work the negative button posted has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(guide.isFinishing)
        assertFalse(consented())
    }

    @Test
    fun finishingTheGuideSavesOneLifeMonthAndWeekEntryAndOpensTheMainScreen() {
        PreferenceStore["default"].putBoolean("privacy_policy_shown", true)
        val guide = guide()
        // Sets the birthday directly on the picker instead of scrolling three wheels.
        guide.findViewById<DatePickerView>(R.id.date_picker).setCalendar(CalendarDate(false, 1990, 5, 12), true, false)
        guide.click(R.id.img_btn_next)
        // Day 15 of the month; the week step then takes week value 3 and hour 19.
        guide.pick(R.id.day_picker, 15)
        guide.click(R.id.img_btn_next)
        guide.pick(R.id.week_picker, 3)
        guide.pick(R.id.time_picker, 19)
        guide.click(R.id.img_btn_done)

        val data = UserData.current()
        assertEquals(listOf("1990-5-12" to 1), data.lifeArr.map { it.date to it.birthday })
        assertEquals(listOf("15"), data.monthArr.map { it.date })
        // Both keys begin with the picked week value 3, and newDate ends with the picked hour 19.
        assertEquals(listOf("3-5" to "3-19"), data.weeks.map { it.date to it.newDate })
        // The birthday is also stored under its own key, in the same year-month-day form without
        // zero padding.
        assertEquals("1990-5-12", UserData.storage().getString("birthday", null))
        assertTrue(guide.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
    }

    @Test
    fun skippedStepsAddNoEntryAndALunarBirthdayKeepsItsLunarDate() {
        PreferenceStore["default"].putBoolean("privacy_policy_shown", true)
        val guide = guide()
        guide.findViewById<DatePickerView>(R.id.date_picker).setCalendar(CalendarDate(false, 1990, 5, 12), true, false)
        // Ticking the calendar switch makes the birthday lunar: the entry keeps the solar date,
        // sets lunar to 1 and records the lunar date 1990-4-18.
        guide.findViewById<CheckBox>(R.id.btn_switch_calender).isChecked = true
        guide.click(R.id.img_btn_next)
        // The two "no" buttons skip the month and week steps, so neither list gets an entry.
        guide.click(R.id.btn_no_credit_card)
        guide.click(R.id.btn_no_workout)

        val data = UserData.current()
        assertEquals(listOf(Triple("1990-5-12", 1, "1990-4-18")), data.lifeArr.map { Triple(it.date, it.lunar, it.lunarDate) })
        assertEquals(0, data.monthArr.size + data.weeks.size)
        assertTrue(UserData.storage().getBoolean("birthday_lunar", false))
    }

    @Test
    fun lunarPickerShowsLeapMonthsAndPicksInTheLunarYear() {
        PreferenceStore["default"].putBoolean("privacy_policy_shown", true)
        val guide = guide()
        val picker = guide.findViewById<DatePickerView>(R.id.date_picker)
        // 2023-3-25 is the 4th of the leap second month; the lunar year 2023 has 13 months.
        picker.setCalendar(CalendarDate(false, 2023, 3, 25), true, false)
        // Rebuilds the month wheel for the lunar year of the date that is set.
        picker.switchToLunar()
        val months = guide.findViewById<NumberPickerView>(R.id.picker_month)
        // A leap year gives 13 month labels, and value 2 selects the third label, the leap month,
        // because values count from 0.
        assertEquals(listOf(13, 2), listOf(months.displayedValues.size, months.value))
        assertEquals("闰二月", months.displayedValues[2])
        // Picking value 3, the month after the leap month, keeps day 4 and gives lunar 2023-3-4,
        // which is 23 April 2023; java.util.Calendar counts MONTH from 0, so April reads as 3.
        guide.pick(R.id.picker_month, 3)
        val day = picker.calendarData.calendar
        assertEquals(listOf(2023, 3, 4), listOf(day.get(CalendarDate.LUNAR_YEAR), day.get(CalendarDate.LUNAR_MONTH), day.get(CalendarDate.LUNAR_DAY)))
        assertEquals(listOf(2023, 3, 23), listOf(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DATE)))
    }

    @Test
    fun birthdayGoesIntoTheCalendarAtHalfPastElevenWithAReminder() {
        PreferenceStore["default"].putBoolean("privacy_policy_shown", true)
        val guide = guide() as FragmentActivity
        // The guide's step host is the primary navigation fragment, and at this point its only
        // child is the birthday step.
        val step = guide.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .single() as BirthdayGuideFragment
        // Inserts a birthday for month 5, day 12 with no lunar flag, passing an empty list to
        // onAction.
        CalendarInserter(step, "5-12", false, null).onAction(emptyList())

        val rows = shadowOf(guide.contentResolver).insertStatements
        assertEquals(listOf(CalendarContract.Events.CONTENT_URI, CalendarContract.Reminders.CONTENT_URI), rows.map { it.uri })
        // Expected start: 12 May of the current year at 11:30 in the device zone, in epoch
        // milliseconds as the event row stores it.
        val start = LocalDate.now().withMonth(5).withDayOfMonth(12).atTime(11, 30).atZone(ZoneId.systemDefault())
        assertEquals(start.toInstant().toEpochMilli(), rows[0].contentValues.getAsLong("dtstart"))
        // A reminder of 0 minutes fires at the event's start.
        assertEquals(0, rows[1].contentValues.getAsInteger("minutes"))
    }
}
