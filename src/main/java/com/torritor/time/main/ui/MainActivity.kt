package com.torritor.time.main.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.card.CardPanelData
import app.card.EditPanelData
import app.card.SpecialDayData
import app.card.TimeItemListener
import app.card.edit.CardData
import app.clock.week.AgePickerDialog
import app.clock.week.BottomNavItemListener
import app.clock.week.CalendarTab
import app.clock.week.ListTab
import app.clock.week.MainPagerAdapter
import app.clock.week.MineTab
import app.clock.week.SettingsTab
import app.clock.week.StatisticsTab
import app.model.TimeSpan
import app.storage.PreferenceStore
import app.time.base.BiometricActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torritor.time.R
import com.torritor.time.guide.GuideActivity

/**
 * The launcher screen: the Life, Year, Month, Week and Day pages in a pager, chosen from the bottom
 * navigation. It hosts the pages, whose card, preset and special-day taps come here.
 */
class MainActivity : BiometricActivity(), TimeItemListener, AgePickerDialog.OnAgeSelectedListener {

    /** A page of the pager and the navigation item that shows it. */
    abstract class Tab(@JvmField val name: String, @JvmField val itemId: Int) {
        abstract fun createFragment(): Fragment
    }

    @JvmField
    val tabs = mutableListOf<Tab>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new user, who has not agreed to the privacy policy yet, goes through the guide first.
        if (!PreferenceStore["default"].getBoolean("privacy_policy_shown", false)) {
            startActivity(Intent(this, GuideActivity::class.java))
            finish()
            return
        }
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            // A launch, not a re-creation: the pages' ad space follows the count.
            val store = PreferenceStore["default"]
            store.putInt("cold_launch_count", store.getInt("cold_launch_count", 0) + 1)
        }
        tabs += listOf(
            CalendarTab(getString(R.string.main_action_life), R.id.tab_life),
            ListTab(getString(R.string.main_action_year), R.id.tab_year),
            StatisticsTab(getString(R.string.main_action_month), R.id.tab_month),
            SettingsTab(getString(R.string.main_action_week), R.id.tab_week),
            MineTab(getString(R.string.main_action_day), R.id.tab_day),
        )
        val pager = findViewById<ViewPager2>(R.id.view_pager)
        // Only the navigation changes the page: nothing moves the navigation after a swipe.
        pager.isUserInputEnabled = false
        pager.adapter = MainPagerAdapter(this, this)
        findViewById<BottomNavigationView>(R.id.bottom_nav_view)
            .setOnNavigationItemSelectedListener(BottomNavItemListener(this))
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    // A card's long press, a preset, a card tap and a special day: the editor and the card and
    // special-day dialogs that these open are joined with those screens.
    override fun onTextChanged(timeSpan: TimeSpan, cardData: CardData) {}

    override fun onTimeChanged(editPanelData: EditPanelData) {}

    override fun onDayChanged(dayChangedEvent: CardPanelData) {}

    override fun onPeriodChanged(timePeriodEvent: SpecialDayData) {}

    override fun onAgeSelected(year: Int) = PreferenceStore["default"].putInt("max_age", year)
}
