/*
 * Checks the main screen as a returning user sees it: five period tabs, the language taken from
 * settings, tabs hidden by settings, the cards each page lists, dot bubbles on the dial and the
 * dial's refresh timer. launch stores consent, asserts that the launcher intent resolves to
 * MainActivity and builds the activity from that intent. page selects a bottom navigation item and
 * returns the pager's fragment for it. Entries are written with UserData.save before launch, so
 * the pages read them when they first bind.
 */
package com.torritor.time

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.card.edit.CardData
import app.clock.week.BaseClockFragment
import app.model.Category
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserDayData
import com.torritor.time.data.user.UserLifeData
import com.torritor.time.data.user.UserMonthData
import com.torritor.time.data.user.UserWeekData
import com.torritor.time.data.user.UserYearData
import com.torritor.time.main.ui.MainActivity
import com.torritor.time.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.model.TimeSpan
import app.settings.SharedInstance
import app.storage.PreferenceStore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class MainScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use fetches the main looper's shadow again.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())


    /** Launches the app as a user who has been through the guide. */
    private fun launch(): ActivityController<MainActivity> {
        PreferenceStore["default"].putBoolean("privacy_policy_shown", true)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Fails if the manifest's launcher entry stops pointing at MainActivity.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Idling after setup lets work posted during startup finish before the test reads the
        // pages.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { looper.idle() }
    }


    private fun BaseClockFragment.cardTexts(): List<String> {
        val list = requireView().findViewById<RecyclerView>(R.id.main_recycler_view)
        // Only children that hold a card title count, so headers drop out through mapNotNull; each
        // card yields its title and date text joined by a space.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.text_card_title) }
            .map { "${it.text} ${(it.parent as View).findViewById<TextView>(R.id.text_card_date).text}" }
    }

    @Test
    fun appStartsOnTheMainScreenWithFiveTabs() {
        val activity = launch().get()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        assertEquals(listOf("Life", "Year", "Month", "Week", "Day"),
            (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        // tabs holds one entry per shown page.
        assertEquals(5, activity.tabs.size)
        val titles = (0 until 5).map { activity.page(it).requireView().findViewById<TextView>(R.id.text_page_title).text }
        assertEquals("Life", titles[0])
        // Five different titles show that each tab got its own page and not a repeat of one.
        assertEquals(5, titles.toSet().size)

        activity.page(0).requireView().findViewById<View>(R.id.img_btn_vip).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, started.component!!.className)
        // The VIP button tells Settings where it came from through the "source" extra.
        assertEquals("title_button_click", started.getStringExtra("source"))
    }

    @Test
    fun theLanguageChosenInSettingsIsTheOneTheScreensRead() {
        val texts = mapOf("zh-CN" to listOf("人生", "年", "月", "周", "日", "设置"), "ru-RU" to listOf("Жизнь", "Год", "Месяц", "Неделя", "День", "Настройки"))
        for ((locale, expected) in texts) {
            // The locale is stored before each new activity is built, so every pass reads its own
            // setting at launch.
            PreferenceStore["default"].putString("locale", locale)
            val activity = launch().get()
            val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
            activity.findViewById<View>(R.id.img_btn_vip).performClick()
            // Settings is built from the intent the main screen started, under the same stored
            // locale.
            val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            assertEquals(expected, (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() } +
                settings.findViewById<TextView>(R.id.text_setting_title).text.toString())
        }
    }

    @Test
    fun pagesHiddenInSettingsLoseTheirTabs() {
        // Stored before launch, so the first build already hides the Year item.
        PreferenceStore["default"].putBoolean("hide_year_switch", true)
        val controller = launch()
        val nav = controller.get().findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        // Counts only visible items; the hidden item stays in the menu and is only made invisible.
        fun shown() = (0 until nav.menu.size()).map { nav.menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }
        assertEquals(listOf("Life", "Month", "Week", "Day"), shown())
        assertEquals(4, controller.get().tabs.size)
        // Shown again in Settings: back on the main screen, the tab returns.
        PreferenceStore["default"].putBoolean("hide_year_switch", false)
        // A full stop, restart and resume cycle, as when coming back from Settings, makes the
        // activity read the switch again.
        controller.pause().stop().restart().start().resume()
        looper.idle()
        assertEquals(listOf("Life", "Year", "Month", "Week", "Day"), shown())
        // The Year page is back at position 1, between Life and Month.
        assertEquals(TimeSpan.Year, controller.get().page(1).getPageKey())
    }

    @Test
    fun eachPageShowsTheEntriesOfItsPeriod() {
        UserData(
            lifeArr = listOf(UserLifeData("Moved", "2001-3-4", Category.HOUSE.toStyle())),
            years = listOf(UserYearData("Holiday", "10-1", Category.FLIGHT.toStyle())),
            monthArr = listOf(UserMonthData("Rent", "5", Category.HOUSE.toStyle())),
            weeks = listOf(UserWeekData("Gym", "3-5", "3-20", Category.FITNESS.toStyle())),
            dayList = listOf(UserDayData("Walk", "18-30", Category.PET.toStyle())),
        ).save()
        val activity = launch().get()
        // Each period formats its date in its own way: the year key 10-1 as 10/1, the month key 5
        // as Day 5, the week keys 3-5 and 3-20 as Wed 20:00, and the day key 18-30 as hours and
        // minutes.
        val expected = listOf("Moved 2001-3-4", "Holiday 10/1", "Rent Day 5", "Gym Wed 20:00", "Walk 18 h 30 min")
        expected.forEachIndexed { i, card -> assertEquals(listOf(card), activity.page(i).cardTexts()) }
        // A page whose view is made again, as when it is detached and attached, lists its header and entry once.
        val day = activity.page(4)
        // Detaching destroys the page's view and attaching creates it again, which binds the list
        // a second time.
        activity.supportFragmentManager.beginTransaction().detach(day).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(day).commitNow()
        val items = (day.requireView().findViewById<RecyclerView>(R.id.main_recycler_view).adapter as MultiTypeAdapter).items
        // The header item is the SharedInstance singleton and is compared by identity; any other
        // item is named by its CardData name, so a repeated header or card would appear twice in
        // this list.
        assertEquals(listOf("header", "Walk"), items.mapNotNull { if (it === SharedInstance.INSTANCE) "header" else (it as? CardData)?.name })
    }

    @Test
    fun tappingADotShowsItsBubbleAndTappingTheBubbleHidesIt() {
        UserData(years = listOf(UserYearData("Holiday", "10-1", Category.FLIGHT.toStyle()))).save()
        val page = launch().get().page(1)
        val clock = page.clockView
        // The touch lands on the centre of the first dot's bounds.
        val center = clock.positionOf(clock.dots[0]).bounds
        val time = SystemClock.uptimeMillis()
        clock.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, center.centerX(), center.centerY(), 0))
        // Idling one second of looper time runs delayed work before the checks.
        looper.idleFor(Duration.ofSeconds(1))
        val bubble = page.requireView().findViewById<FrameLayout>(R.id.dot_pop_layout).getChildAt(0)
        assertEquals(View.VISIBLE, bubble.visibility)
        // isPop is saved on the entry: 1 while its bubble shows, and 0 once the bubble is hidden.
        assertEquals(1, UserData.current().years[0].isPop)
        // The dot's state is its own field: the entry keeps its calendar.
        assertEquals(0, UserData.current().years[0].lunar)

        bubble.performClick()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(View.INVISIBLE, bubble.visibility)
        assertEquals(0, UserData.current().years[0].isPop)
    }

    @Test
    fun theDialRefreshesEveryTwoMinutesWhileResumed() {
        val controller = launch()
        val clock = controller.get().page(0).clockView
        fun redrawnWithin(minutes: Long): Boolean {
            // Clears the flag so that only invalidations inside the idled span count.
            shadowOf(clock).clearWasInvalidated()
            looper.idleFor(Duration.ofMinutes(minutes))
            return shadowOf(clock).wasInvalidated()
        }
        // No redraw in the first minute and one by the second: the timer fires every two minutes,
        // counted from launch.
        assertFalse(redrawnWithin(1))
        assertTrue(redrawnWithin(1))
        assertTrue(redrawnWithin(2))

        controller.pause()
        // While paused, four minutes pass without a redraw, so the timer only runs while the
        // activity is resumed.
        assertFalse(redrawnWithin(4))
        controller.resume()
        // Resuming starts the timer again.
        assertTrue(redrawnWithin(2))
    }
}

/** Shows the page of the navigation item at index and returns that page. */
internal fun MainActivity.page(index: Int): BaseClockFragment {
    val nav = findViewById<BottomNavigationView>(R.id.bottom_nav_view)
    // Selecting the item moves the pager to that item's page; the second of idling lets the switch
    // finish.
    nav.selectedItemId = nav.menu.getItem(index).itemId
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    val position = findViewById<ViewPager2>(R.id.view_pager).currentItem
    // The page is found by the "f" tag the pager's fragment adapter gives it, built from the
    // current item.
    return supportFragmentManager.findFragmentByTag("f$position") as BaseClockFragment
}
