/*
 * Drives the settings screen under Robolectric as a user would, and checks the keys each action
 * leaves in the "default" PreferenceStore and what the app later does with them. Each test gets
 * its own SettingsActivity from open(), built from the very intent SettingsActivity.start fired at
 * a plain host activity, so the extras are the ones the app itself sets. Rows are found by their
 * visible title among the list's attached children, which is why the screen is set tall (h2000dp):
 * more rows are laid out at once.
 */
package com.torritor.time

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.settings.SettingKey
import app.storage.PreferenceStore
import com.google.android.material.switchmaterial.SwitchMaterial
import com.torritor.time.data.user.UserData
import com.torritor.time.settings.SettingsActivity
import com.torritor.time.widget.CheckableImageButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SettingsTest {
    /**
     * A getter, so every use fetches the "default" store afresh instead of holding one instance
     * across the test.
     */
    private val store get() = PreferenceStore["default"]

    private fun open(source: String = "tips"): SettingsActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SettingsActivity.start(host, source)
        return Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /**
     * Searches only the list children currently attached; children without text_title compare as
     * null and are passed over, and no match throws NoSuchElementException.
     */
    private fun SettingsActivity.row(title: String): View =
        (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView).children
            .first { it.findViewById<TextView>(R.id.text_title)?.text == title }

    @Test
    fun startWithEachSourceOpensTheScreenAndKeepsTheSource() {
        for (source in listOf("tips", "login_tip", "remove_ad", "custom_icon", "calendar")) {
            val activity = open(source)
            assertEquals(source, activity.source)
            activity.findViewById<TextView>(R.id.text_setting_title).let { assertEquals("Settings", it.text) }
            activity.findViewById<View>(R.id.img_btn_close).performClick()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun eachSwitchWritesTheKeyItsReaderReads() {
        val activity = open()
        activity.row("Vibrate on the dial").findViewById<SwitchMaterial>(R.id.switch_right).performClick()
        // The default true makes this pass only if the tap wrote false; an unwritten key would
        // read true.
        assertFalse(store.getBoolean("vibration_switch", true))
        // The VIP switches begin behind the check: a VIP user's switch change.
        val readers = mapOf(SettingKey.RemindSwitch to "remind_switch", SettingKey.PrivacySwitch to "privacy_switch",
            SettingKey.NoWatermarkSwitch to "no_watermark_switch", SettingKey.NoPresetsSwitch to "no_presets_switch",
            SettingKey.TimelineModeSwitch to "timeline_mode_switch")
        for ((key, pref) in readers) {
            activity.onSwitchChanged(key, true)
            // The default false means each key must have been written true; pref is the failure
            // message, so a failure names the key.
            assertTrue(pref, store.getBoolean(pref, false))
        }
    }

    @Test
    fun vipSwitchForNonVipUserLeadsToTheUpgradeAndStaysOff() {
        val row = open().row("Reminders")
        // For a non-VIP user the switch is GONE; tapping the row must instead open the VIP dialog
        // and leave remind_switch unset or false.
        assertEquals(View.GONE, row.findViewById<View>(R.id.switch_right).visibility)
        row.performClick()
        assertTrue(latestDialog().findViewById<TextView>(android.R.id.message)!!.text.startsWith("This is a VIP feature"))
        assertFalse(store.getBoolean("remind_switch", false))
    }

    @Test
    fun hidingPagesWritesTheKeysAndKeepsTheLastPage() {
        val activity = open()
        val buttons = mapOf("life" to R.id.btn_life, "year" to R.id.btn_year, "month" to R.id.btn_month, "week" to R.id.btn_week)
        // mapOf keeps insertion order, so life, year, month and week are hidden in turn and day is
        // left as the only shown page.
        for ((page, id) in buttons) {
            activity.findViewById<CheckableImageButton>(id).performClick()
            assertTrue(store.getBoolean("hide_${page}_switch", false))
        }
        val day = activity.findViewById<CheckableImageButton>(R.id.btn_day)
        day.performClick()
        // Tapping day, now the only shown page, must leave it checked and hide_day_switch not
        // true.
        assertTrue(day.isChecked)
        assertFalse(store.getBoolean("hide_day_switch", false))
        activity.findViewById<CheckableImageButton>(R.id.btn_week).performClick()
        // Tapping week again shows it, and the default true here means only a written false
        // passes.
        assertFalse(store.getBoolean("hide_week_switch", true))
    }

    @Test
    fun savedDarkModeIsAppliedAtTheNextStart() {
        open().row("Dark mode").performClick()
        latestDialog().listView.let { it.performItemClick(it, 1, 1L) }
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs whatever the confirm click left queued on the main looper before the store is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, store.getInt("dark_mode", 0))
        // Resetting to FOLLOW_SYSTEM first means the next assertion passes only if applyDarkMode
        // reads the saved value back.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        SettingsActivity.applyDarkMode()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun importingAFestivalAddsAYearEntry() {
        open().row("Import festivals").performClick()
        val dialog = latestDialog()
        val chips = dialog.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The test expects the fourth chip (index 3) to be Spring Festival; getChildAt gives null
        // if fewer chips are laid out.
        chips.getChildAt(3).findViewById<View>(R.id.festival_layout).performClick()
        dialog.findViewById<View>(R.id.btn_ok)!!.performClick()
        // single() also requires the user data to hold exactly one year entry, so none may exist
        // before the import.
        val year = UserData.current().years.single()
        assertEquals(listOf("Spring Festival", "1-1", "1-1", 1), listOf(year.name, year.date, year.lunarDate, year.lunar))
    }

    @Test
    fun moreAppsListsTheServersApps() {
        server.insert("appList", mapOf("name" to "Stopwatch CN", "nameEn" to "Stopwatch", "descEn" to "Laps and splits",
            "icon" to "${server.url}icon.png", "packageName" to "com.example.stopwatch"))
        // setProperty returns the prior value, which the finally block puts back so later tests
        // see their own url.
        val previousUrl = System.setProperty("bmob.url", server.url)
        try {
            open().row("More apps").performClick()
            val dialog = latestDialog()
            // The list comes from the server on another thread; wait for its row.
            idleUntil { dialog.findViewById<TextView>(R.id.text_app_name) != null }
            assertEquals("Stopwatch", dialog.findViewById<TextView>(R.id.text_app_name)!!.text)
            // com.example.stopwatch is not installed in Robolectric's package manager, and the
            // row's action is expected to read Get then.
            assertEquals("Get", dialog.findViewById<TextView>(R.id.btn_action)!!.text)
        } finally {
            System.setProperty("bmob.url", previousUrl)
        }
    }
}
