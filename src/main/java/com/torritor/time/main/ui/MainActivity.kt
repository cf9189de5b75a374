/*
 * Runs the main screen: it builds the visible pages from the hide switches and counts cold
 * launches to choose at most one prompt. It also opens the card, special-day and editor dialogs
 * that the pages ask for. Every save or delete works on a copy of UserData.current(): the changed
 * list replaces the old one, the copy is saved, reminders are cancelled or scheduled, and
 * eventViewModel.sync() backs the data up. The page on screen is found through ViewPager2's
 * fragment tag "f" plus the pager position, so that page must be a BaseClockFragment. A user
 * without privacy consent is sent to GuideActivity before any of this runs.
 */
package com.torritor.time.main.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.billing2.VipManager
import app.bmob.UserStore
import app.card.CardPanelData
import app.card.EditPanelData
import app.card.EventViewModel
import app.card.SpecialDayData
import app.card.TimeItemListener
import app.card.edit.CardData
import app.card.sync
import app.clock.week.AgePickerDialog
import app.clock.week.BaseClockFragment
import app.clock.week.BottomNavItemListener
import app.clock.week.MineTab
import app.clock.week.DisableLoginTipListener
import app.clock.week.CalendarTab
import app.clock.week.LoginTipClickListener
import app.clock.week.MainPagerAdapter
import app.clock.week.StatisticsTab
import app.clock.week.RateAppClickListener
import app.clock.week.RemoveAdClickListener
import app.clock.week.ShowCardCountDialog
import app.clock.week.CardFragment
import app.clock.week.SyncDialogClickListener
import app.clock.week.SettingsTab
import app.clock.week.ListTab
import app.icon.edit.BaseEditFragment
import app.icon.edit.CardDialogFragment
import app.icon.edit.CustomIcon
import app.icon.edit.DatePickerFragment
import app.icon.edit.DatePickerFragment2
import app.icon.edit.DayPickerFragment
import app.icon.edit.TimePickerFragment
import app.icon.edit.WeekPickerFragment
import app.model.TimeSpan
import app.remind.RemindManager
import app.settings.LoginViewModel
import app.storage.PreferenceStore
import app.time.base.BiometricActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torritor.time.R
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserDayData
import com.torritor.time.data.user.UserLifeData
import com.torritor.time.data.user.UserMonthData
import com.torritor.time.data.user.UserWeekData
import com.torritor.time.data.user.UserYearData
import com.torritor.time.guide.GuideActivity
import unnamed.MainActivityRefresher

/**
 * The launcher screen: the Life, Year, Month, Week and Day pages in a pager, chosen from the bottom
 * navigation. It hosts the pages, whose card, preset and special-day taps come here, and the
 * dialogs that these open.
 */
class MainActivity : BiometricActivity(), TimeItemListener, AgePickerDialog.OnAgeSelectedListener,
    BaseEditFragment.EditListener, CardDialogFragment.Callback, CardFragment.ReplayListener {

    /** A page of the pager and the navigation item that shows it. */
    abstract class Tab(@JvmField val name: String, @JvmField val itemId: Int) {
        abstract fun createFragment(): Fragment
    }

    /**
     * The pages on show, in order. refresh rebuilds this list, and a notification's page is opened
     * only if it is in the list.
     */
    @JvmField
    val tabs = mutableListOf<Tab>()

    val loginViewModel by viewModels<LoginViewModel>()

    /** Backs the entries up after each change. */
    private val eventViewModel by viewModels<EventViewModel>()

    /** The period of the page on screen. */
    private val currentPeriod: TimeSpan
        get() = (supportFragmentManager.findFragmentByTag("f" + findViewById<ViewPager2>(R.id.view_pager).currentItem)
                as BaseClockFragment).getPageKey()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new user, who has not agreed to the privacy policy yet, goes through the guide first.
        if (!PreferenceStore["default"].getBoolean("privacy_policy_shown", false)) {
            // Finishing and returning before setContentView leaves no views, so nothing below may
            // run.
            startActivity(Intent(this, GuideActivity::class.java))
            finish()
            return
        }
        setContentView(R.layout.activity_main)
        // Skipped on re-creation, such as a rotation, so each launch counts only once.
        if (savedInstanceState == null) {
            // A launch, not a re-creation: the pages' ad space and the launch prompt follow the count.
            val store = PreferenceStore["default"]
            // The count starts at 1 on the first launch, which shows no prompt.
            store.putInt("cold_launch_count", store.getInt("cold_launch_count", 0) + 1)
            showLaunchDialog(store.getInt("cold_launch_count", 0))
        }
        // The backup met a session the server no longer accepts.
        eventViewModel.event.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // Log in goes through SyncDialogClickListener; cancel only closes the dialog.
                MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme).setTitle(R.string.session_expired_title)
                    .setMessage(R.string.session_expired_message)
                    .setPositiveButton(R.string.session_expired_login, SyncDialogClickListener(this))
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
        }
        val pager = findViewById<ViewPager2>(R.id.view_pager)
        // Only the navigation changes the page: nothing moves the navigation after a swipe.
        pager.isUserInputEnabled = false
        findViewById<BottomNavigationView>(R.id.bottom_nav_view)
            .setOnNavigationItemSelectedListener(BottomNavItemListener(this))
        // Must run before the intent check below, which reads tabs.
        refresh(this)
        // A reminder's notification opens on its page.
        intent.getStringExtra("page")?.let { page ->
            val itemId = listOf(R.id.tab_life, R.id.tab_year, R.id.tab_month, R.id.tab_week, R.id.tab_day)[TimeSpan.valueOf(page).ordinal]
            // The list is indexed by TimeSpan ordinal, so its order must follow the enum's order,
            // and an unknown name makes valueOf throw. A page hidden in Settings is not selected,
            // and the first tab stays selected.
            if (tabs.any { it.itemId == itemId }) findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = itemId
        }
    }

    /**
     * Runs on each return to a stopped activity, not on the first start; the refresh is posted to
     * the decor view so that it runs after this callback returns.
     */
    override fun onRestart() {
        super.onRestart()
        // Back from Settings, where pages may have been hidden or shown.
        window.decorView.post(MainActivityRefresher(0, this))
    }

    /**
     * One prompt a launch, none on the first: the login tip until the user logs in or turns it
     * off, else the rating on the third launch; else, for a non-VIP user, the entry count on every
     * fifth launch, or the offer to remove the ad on a launch that shows it (ad_flag on, and the
     * pages' rule of ad_show_times).
     */
    private fun showLaunchDialog(launch: Int) {
        val store = PreferenceStore["default"]
        val dialog = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
        // Branches are tried in order and the first match wins. On launch 3, a logged-out user
        // with the tip on gets the login tip rather than the rating, and a VIP user still gets the
        // rating.
        when {
            launch == 1 -> return
            UserStore.getUserName() == null && store.getBoolean("login_tip_dialog", true) ->
                dialog.setTitle(R.string.login_tip_title).setMessage(R.string.login_tip_message)
                    .setPositiveButton(R.string.login_tip_login, LoginTipClickListener(this))
                    .setNeutralButton(R.string.login_tip_never, DisableLoginTipListener.instance)
            launch == 3 -> dialog.setTitle(R.string.rate_app_title).setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_app_button, RateAppClickListener(this))
            VipManager.instance.isVip() -> return
            // On launch 10, a non-VIP user gets the entry count even when it is also an ad launch.
            // The count shows in its own posted dialog, so the Later button below is not added.
            launch % 5 == 0 -> {
                window.decorView.post(ShowCardCountDialog(this))
                return
            }
            // With ad_show_times set to 2 and no earlier match, launches 2, 4, 6 and 8 offer the
            // ad removal.
            store.getBoolean("ad_flag", true) && launch % store.getInt("ad_show_times", 1) == 0 ->
                dialog.setTitle(R.string.remove_ad_title).setMessage(R.string.remove_ad_message)
                    .setPositiveButton(R.string.remove_ad_title, RemoveAdClickListener(this))
            else -> return
        }
        // Reached only by the branches that filled in the dialog.
        dialog.setNegativeButton(R.string.later, null).show()
    }

    /**
     * bundleOf accepts the card only if CardPanelData is a type a Bundle can hold, such as
     * Parcelable or Serializable.
     */
    override fun onDayChanged(card: CardPanelData) {
        CardDialogFragment().apply {
            arguments = bundleOf("period" to currentPeriod.name, "data" to card)
        }.show(supportFragmentManager, "card_panel")
    }

    override fun onPeriodChanged(specialDay: SpecialDayData) {
        CardFragment().apply { arguments = bundleOf("data" to specialDay) }.show(supportFragmentManager, "special_day")
    }

    /** Plays the special day again: a new card in place of the one shown. */
    override fun onReplay(dialog: DialogFragment, view: View, data: SpecialDayData?) {
        // Dismissed first, so the old card and the new one are never shown together; null data
        // only closes the dialog.
        dialog.dismiss()
        data?.let { onPeriodChanged(it) }
    }

    /** Edit: the editor opens on the entry's data. */
    override fun onEditClick(data: CardPanelData?, editId: Int) {
        // A null card opens nothing.
        val editData = data?.run {
            EditPanelData(name, icon, date, newDate, isBirthday, true, editId, isChineseCal, chineseDate, deletable, isRemind, isTop, dayShowType)
        } ?: return
        showEditPanel(currentPeriod, editData)
    }

    /** Saves the card dialog's display choice on the entry; Week and Day entries keep none. */
    override fun onDayShowTypeChanged(period: TimeSpan, editId: Int, newType: Int) {
        // A negative editId names no stored entry, so nothing is written.
        if (editId < 0) return
        // The list is copied and one element is replaced, so an editId past the end throws; the
        // snapshot itself is left unchanged.
        val user = UserData.current()
        when (period) {
            TimeSpan.Life -> user.copy(lifeArr = user.lifeArr.toMutableList().also { it[editId] = it[editId].copy(numType = newType) })
            TimeSpan.Year -> user.copy(years = user.years.toMutableList().also { it[editId] = it[editId].copy(numType = newType) })
            TimeSpan.Month -> user.copy(monthArr = user.monthArr.toMutableList().also { it[editId] = it[editId].copy(numType = newType) })
            // A null result skips the save.
            TimeSpan.Week, TimeSpan.Day -> null
        }?.save()
    }

    override fun onAgeSelected(maxAge: Int) = PreferenceStore["default"].putInt("max_age", maxAge)

    companion object {
        /** Shows the tabs of the pages that Settings has not hidden (hide_<page>_switch). */
        @JvmStatic
        fun refresh(activity: MainActivity) = with(activity) {
            val store = PreferenceStore["default"]
            // All five pages are listed in a fixed order, and each is dropped when its switch is
            // on. For example, with hide_month_switch set, the month tab is left out and four
            // remain.
            val shown = listOf(
                CalendarTab(getString(R.string.main_action_life), R.id.tab_life) to "life",
                ListTab(getString(R.string.main_action_year), R.id.tab_year) to "year",
                StatisticsTab(getString(R.string.main_action_month), R.id.tab_month) to "month",
                SettingsTab(getString(R.string.main_action_week), R.id.tab_week) to "week",
                MineTab(getString(R.string.main_action_day), R.id.tab_day) to "day",
            ).filterNot { store.getBoolean("hide_${it.second}_switch", false) }.map { it.first }
            // The same ids in the same order mean nothing changed, so the adapter and the page on
            // show are kept.
            if (shown.map { it.itemId } == tabs.map { it.itemId }) return
            tabs.clear()
            tabs += shown
            val nav = findViewById<BottomNavigationView>(R.id.bottom_nav_view)
            // Menu items of hidden pages are hidden rather than removed.
            nav.menu.forEach { it.isVisible = tabs.any { tab -> tab.itemId == it.itemId } }
            // A new adapter rebuilds the pages for the new list.
            findViewById<ViewPager2>(R.id.view_pager).adapter = MainPagerAdapter(this, this)
            // Any change to the list starts again on the first shown page.
            nav.selectedItemId = tabs.first().itemId
        }
    }

    // The entry editor: a preset or the add tile opens it on a new entry of the page on show, a
    // card's long press on that card's entry; it saves and deletes through EditListener.

    override fun onTextChanged(timeSpan: TimeSpan, cardData: CardData) = with(cardData) {
        // Converts the card into the same editor data as onEditClick does, but for the period
        // passed in rather than the page on show.
        showEditPanel(timeSpan, EditPanelData(name, icon, date, newDate, isBirthday, true, editId, isChineseCal,
            chineseDate, deletable, isRemind, isTop, dayShowType))
    }

    override fun onTimeChanged(editPanelData: EditPanelData) = showEditPanel(currentPeriod, editPanelData)

    /** Opens the editor of period on data: a new entry, or with isEdit the entry editId of that period. */
    fun showEditPanel(period: TimeSpan, data: EditPanelData) {
        // Each period has its own picker fragment, and the period's name is also the dialog's tag.
        val panel = when (period) {
            TimeSpan.Life -> DatePickerFragment()
            TimeSpan.Year -> DatePickerFragment2()
            TimeSpan.Month -> DayPickerFragment()
            TimeSpan.Week -> WeekPickerFragment()
            TimeSpan.Day -> TimePickerFragment()
        }
        panel.arguments = bundleOf("data" to data, "period" to period.name)
        panel.show(supportFragmentManager, period.name)
    }

    /**
     * Adds the entry, or with isEdit replaces the entry index, of period. The editor's parameters
     * are named for what it passes; its remind and top flags become the entry's codes.
     */
    override fun onSave(
        period: TimeSpan, name: String?, icon: CustomIcon?, date: String?, hourKey: String?,
        isBirthday: Boolean, isLunar: Boolean, lunarDate: String?, isEdit: Boolean, index: Int,
        remindOn: Boolean, topOn: Boolean, numType: Int,
    ) {
        // These three must be non-null: each line throws if its value is null, and makes the value
        // non-null from here on.
        name!!
        icon!!
        date!!
        // Null means a new entry, which put appends; otherwise the entry at index is replaced.
        val edited = index.takeIf { isEdit }
        // The remind code runs opposite to the switch: on gives 0 and off gives 1. Top is 1 when
        // on.
        val remind = if (remindOn) 0 else 1
        val top = if (topOn) 1 else 0
        val lunar = if (isLunar) 1 else 0
        // The lunar date is dropped when the entry is not lunar, so changing a lunar entry to
        // solar clears it.
        val lunarDay = lunarDate.takeIf { isLunar }
        val data = UserData.current()
        val reminds = RemindManager.instance
        when (period) {
            TimeSpan.Life -> {
                // An edit copies the stored entry, so fields the editor does not pass keep their
                // values. The birthday flag is set only on a new Life entry.
                val old = edited?.let(data.lifeArr::get)
                val entry = old?.copy(name = name, date = date, icon = icon, lunarDate = lunarDay, lunar = lunar,
                    remind = remind, top = top, numType = numType)
                    ?: UserLifeData(name, date, icon, lunarDay, lunar, if (isBirthday) 1 else 0, remind, top, numType = numType)
                data.copy(lifeArr = data.lifeArr.put(edited, entry)).save()
                // old is null for a new entry, so nothing is cancelled.
                followReminds(old, entry, reminds::cancelLifeReminds, reminds::scheduleLifeReminds)
            }
            TimeSpan.Year -> {
                val old = edited?.let(data.years::get)
                val entry = old?.copy(name = name, date = date, icon = icon, lunarDate = lunarDay, lunar = lunar,
                    remind = remind, top = top, numType = numType)
                    ?: UserYearData(name, date, icon, lunarDay, lunar, remind, top, numType = numType)
                data.copy(years = data.years.put(edited, entry)).save()
                followReminds(old, entry, reminds::cancelYearReminds, reminds::scheduleYearReminds)
            }
            TimeSpan.Month -> {
                val old = edited?.let(data.monthArr::get)
                val entry = old?.copy(name = name, date = date, icon = icon, remind = remind, top = top, numType = numType)
                    ?: UserMonthData(name, date, icon, remind, top, numType = numType)
                data.copy(monthArr = data.monthArr.put(edited, entry)).save()
                followReminds(old, entry, reminds::cancelMonthReminds, reminds::scheduleMonthReminds)
            }
            TimeSpan.Week -> {
                val old = edited?.let(data.weeks::get)
                // The editor's hourKey becomes newDate, and Week and Day entries keep no numType.
                val entry = old?.copy(name = name, date = date, newDate = hourKey, icon = icon, remind = remind, top = top)
                    ?: UserWeekData(name, date, hourKey, icon, remind, top)
                data.copy(weeks = data.weeks.put(edited, entry)).save()
                followReminds(old, entry, reminds::cancelWeekReminds, reminds::scheduleWeekReminds)
            }
            TimeSpan.Day -> {
                val old = edited?.let(data.dayList::get)
                val entry = old?.copy(name = name, date = date, icon = icon, remind = remind, top = top)
                    ?: UserDayData(name, date, icon, remind, top)
                data.copy(dayList = data.dayList.put(edited, entry)).save()
                followReminds(old, entry, reminds::cancelDayReminds, reminds::scheduleDayReminds)
            }
        }
        // Runs after every save, whatever the period.
        eventViewModel.sync()
    }

    /** The editor's delete button: removes the entry index of period, and its reminders, and closes the editor. */
    override fun onDelete(fragment: DialogFragment, period: TimeSpan, index: Int) {
        val data = UserData.current()
        val reminds = RemindManager.instance
        when (period) {
            TimeSpan.Life -> {
                // Reminders are cancelled whatever the VIP state, unlike when saving, and before
                // the entry leaves the list. An index out of range throws here, before anything is
                // saved.
                reminds.cancelLifeReminds(this, data.lifeArr[index])
                data.copy(lifeArr = data.lifeArr.without(index)).save()
            }
            TimeSpan.Year -> {
                reminds.cancelYearReminds(this, data.years[index])
                data.copy(years = data.years.without(index)).save()
            }
            TimeSpan.Month -> {
                reminds.cancelMonthReminds(this, data.monthArr[index])
                data.copy(monthArr = data.monthArr.without(index)).save()
            }
            TimeSpan.Week -> {
                reminds.cancelWeekReminds(this, data.weeks[index])
                data.copy(weeks = data.weeks.without(index)).save()
            }
            TimeSpan.Day -> {
                reminds.cancelDayReminds(this, data.dayList[index])
                data.copy(dayList = data.dayList.without(index)).save()
            }
        }
        // The editor closes only after the save and the backup have started.
        eventViewModel.sync()
        fragment.dismiss()
    }

    /** The list with entry at index, or with entry added when index is null. */
    private fun <T> List<T>.put(index: Int?, entry: T) = if (index == null) this + entry else toMutableList().also { it[index] = entry }

    /**
     * Keeps every element except the one at index: [a, b, c] without 1 gives [a, c].
     */
    private fun <T> List<T>.without(index: Int) = filterIndexed { i, _ -> i != index }

    /** With VIP and reminders switched on, the reminders of an entry follow its saving: old's go, saved's are set. */
    private fun <T> followReminds(old: T?, saved: T, cancel: (Context, T) -> Unit, schedule: (Context, T) -> Unit) {
        // Without VIP, or with remind_switch off, saving neither cancels nor schedules anything,
        // so reminders set earlier stay as they were.
        if (VipManager.instance.isVip() && PreferenceStore["default"].getBoolean("remind_switch", false)) {
            old?.let { cancel(this, it) }
            schedule(this, saved)
        }
    }
}
