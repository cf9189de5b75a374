/*
 * Drives the entry editor on MainActivity's pages under Robolectric: opening it from a preset, the
 * add tile or a long press; saving, changing and deleting entries; and creating and editing custom
 * icons. A test saves UserData or starts empty, launches, then reaches list items by scrolling a
 * page's RecyclerView and reading its attached children, since only those exist as views. The
 * editor is the single BaseEditFragment in the activity's fragment manager, so a null editor means
 * it has closed. Each check pairs what the screen shows with what UserData.current() holds
 * afterwards.
 */
package com.torritor.time

import android.app.AlarmManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.card.edit.CardEditData
import app.clock.week.BaseClockFragment
import app.icon.edit.BaseEditFragment
import app.icon.edit.CustomIcon
import app.model.Category
import app.model.Icon
import app.model.TagColor
import app.remind.RemindManager
import app.storage.PreferenceStore
import com.drakeet.multitype.MultiTypeAdapter
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserDayData
import com.torritor.time.data.user.UserYearData
import com.torritor.time.main.ui.MainActivity
import com.torritor.time.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDateTime

/** The entry editor (J4-J6): adding, changing and deleting entries, and the icons. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class EditorTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun launch(): MainActivity {
        PreferenceStore["default"].putBoolean("privacy_policy_shown", true)
        // idle() runs only the startup work that is already due, without moving the clock on.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { looper.idle() }
    }

    /** The views of the list's items, after scrolling to the item at position. */
    private fun RecyclerView.itemsAt(position: Int): List<View> {
        // Only attached children exist as views, so the item has to be scrolled into range first.
        scrollToPosition(position)
        looper.idleFor(Duration.ofSeconds(1))
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun BaseClockFragment.list() = requireView().findViewById<RecyclerView>(R.id.main_recycler_view)

    private fun BaseClockFragment.cardTitles() = list().itemsAt(0)
        .mapNotNull { it.findViewById<TextView>(R.id.text_card_title)?.text?.toString() }

    /**
     * Null when no editor is open, and also null if more than one were attached, which the !!
     * calls would then fail on.
     */
    private fun MainActivity.editor() = supportFragmentManager.fragments.filterIsInstance<BaseEditFragment>().singleOrNull()

    private fun click(view: View) {
        view.performClick()
        looper.idleFor(Duration.ofSeconds(1))
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; null if there is
     * none.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    private fun BaseEditFragment.view(id: Int): View = requireView().findViewById(id)

    private fun BaseEditFragment.title() = view(R.id.text_input_title) as EditText

    /** Taps the add tile, the item after the cards, of page. */
    private fun BaseClockFragment.addTile() {
        // Adapter position of the first CardEditData, the add tile's model, so the tile is found
        // even when cards push it off screen.
        val position = (list().adapter as MultiTypeAdapter).items.indexOfFirst { it is CardEditData }
        click(list().itemsAt(position).first { it.id == R.id.card_edit_layout })
    }

    private fun BaseClockFragment.tapPreset(name: String) {
        // The presets sit in the list's last item, so that item is searched for the preset's text.
        val preset = list().itemsAt(list().adapter!!.itemCount - 1).firstNotNullOf { it.find(name) }
        // The text view itself may not be clickable, so the tap goes to the nearest view, itself
        // or an ancestor, that has a click listener.
        click(generateSequence(preset) { it.parent as? View }.first { it.hasOnClickListeners() })
    }

    private fun dialogButton(which: Int) = click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(which))

    @Test
    fun addingAnEntryOnEachPageThroughItsEditorPutsACardThereAndInUserData() {
        // Reminders are switched on, but a user without VIP gets no alarms.
        PreferenceStore["default"].putBoolean("remind_switch", true)
        val activity = launch()
        // One preset per page, for pages 0 to 4 in order: life, year, month, week and day, as the
        // stored lists below show.
        val presets = listOf("In love", "Birthday", "Payday", "Fitness", "Walk the dog")
        presets.forEachIndexed { i, name ->
            val page = activity.page(i)
            page.tapPreset(name)
            val editor = activity.editor()!!
            assertEquals(name, editor.title().text.toString())
            click(editor.view(R.id.btn_done))
            // Done closes the editor.
            assertEquals(null, activity.editor())
            // Each page started with no cards, so the new card is its only one.
            assertEquals(listOf(name), page.cardTitles())
        }
        // Each editor reads back the preset's day as its period stores it.
        val data = UserData.current()
        // Life dates keep the year, year entries keep month-day, and month entries keep the day
        // only.
        assertEquals(listOf("In love" to "2011-9-1"), data.lifeArr.map { it.name to it.date })
        assertEquals(listOf("Birthday" to "6-15"), data.years.map { it.name to it.date })
        assertEquals(listOf("Payday" to "10"), data.monthArr.map { it.name to it.date })
        // A week entry keeps two strings, date and newDate.
        assertEquals(listOf(Triple("Fitness", "3-5", "3-20")), data.weeks.map { Triple(it.name, it.date, it.newDate) })
        assertEquals(listOf("Walk the dog" to "18-30"), data.dayList.map { it.name to it.date })
        // Remind on (code 0) and not pinned, as the editor opened.
        assertEquals(0 to 0, data.dayList[0].let { it.remind to it.top })
        // No alarm was scheduled, although the reminder flag was saved as on.
        assertEquals(emptyList<Any>(), shadowOf(activity.getSystemService(AlarmManager::class.java)).scheduledAlarms)
    }

    @Test
    fun aCardsLongPressEditsItsEntryAndItsDeleteButtonRemovesIt() = at(LocalDateTime.of(2024, 6, 15, 19, 0)) {
        // Bound to widget 7, which the edit below must keep.
        val walk = UserDayData("Walk", "18-30", Category.PET.toStyle(), widgetIds = listOf(7))
        UserData(dayList = listOf(walk, UserDayData("Read", "21-0", Category.TEST.toStyle()))).save()
        val activity = launch()
        // Schedules Walk's alarms directly, so the delete below can be seen to cancel them.
        RemindManager.instance.scheduleDayReminds(activity, walk)
        val page = activity.page(4)
        fun edit(title: String): BaseEditFragment {
            // A long press on the card with this title opens the editor for its entry.
            page.list().itemsAt(0).first { it.findViewById<TextView>(R.id.text_card_title)?.text == title }.performLongClick()
            looper.idleFor(Duration.ofSeconds(1))
            return activity.editor()!!
        }

        // At 19:00 Read comes first, as sooner; pinned, Walk goes before it.
        assertEquals(listOf("Read", "Walk"), page.cardTitles())
        var editor = edit("Walk")
        assertEquals("Walk", editor.title().text.toString())
        // Reminders are for VIP users: their toggle is hidden.
        assertEquals(View.GONE, editor.view(R.id.img_btn_remind).visibility)
        // Pinning sets top to 1.
        click(editor.view(R.id.img_btn_top))
        assertEquals("Pinned to the top", ShadowToast.getTextOfLatestToast())
        editor.title().setText("Evening walk")
        click(editor.view(R.id.btn_done))
        val saved = UserData.current().dayList[0]
        // Only name and top changed; widgetIds and every other field carry over.
        assertEquals(walk.copy(name = "Evening walk", top = 1), saved)
        // Now pinned, Evening walk leads even though Read is sooner.
        assertEquals(listOf("Evening walk", "Read"), page.cardTitles())

        editor = edit("Evening walk")
        click(editor.view(R.id.img_btn_delete))
        assertEquals(null, activity.editor())
        assertEquals(listOf("Read"), UserData.current().dayList.map { it.name })
        assertEquals(listOf("Read"), page.cardTitles())
        // Deleting also removed the alarms scheduled for Walk.
        assertEquals(emptyList<Any>(), shadowOf(activity.getSystemService(AlarmManager::class.java)).scheduledAlarms)
    }

    @Test
    fun aLeapDayEntryKeepsItsDayThroughTheEditorInAYearWithoutOne() {
        // The editor's picker starts in the device clock's year, such as 2026, which has no February 29.
        UserData(years = listOf(UserYearData("Leap day", "2-29", Category.FLIGHT.toStyle()))).save()
        val activity = launch()
        activity.page(1).list().itemsAt(0).first { it.findViewById<TextView>(R.id.text_card_title)?.text == "Leap day" }.performLongClick()
        looper.idleFor(Duration.ofSeconds(1))
        // Done with no edits must write the day back unchanged, not a date clamped to the picker's
        // year.
        click(activity.editor()!!.view(R.id.btn_done))
        assertEquals("2-29", UserData.current().years.single().date)
    }

    @Test
    fun theAddTilesBlankEditorRefusesAnEmptyTitleAndAsksBeforeDiscardingOne() {
        val activity = launch()
        val page = activity.page(2)
        // Page 2 is the month page; its add tile opens a blank editor.
        page.addTile()
        var editor = activity.editor()!!
        assertEquals("", editor.title().text.toString())
        // No delete button is shown for an entry that is not yet saved.
        assertEquals(View.GONE, editor.view(R.id.img_btn_delete).visibility)
        click(editor.view(R.id.btn_done))
        // Done with an empty title leaves the editor open.
        assertTrue(editor.isAdded)
        assertEquals(emptyList<Any>(), UserData.current().monthArr)

        // Closing with a typed title asks first: Keep stays, Discard closes and saves nothing.
        editor.title().setText("Tea")
        click(editor.view(R.id.img_btn_down))
        // Positive is Keep.
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        assertTrue(editor.isAdded)
        click(editor.view(R.id.img_btn_down))
        // Negative is Discard.
        dialogButton(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(null, activity.editor())
        assertEquals(emptyList<Any>(), UserData.current().monthArr)

        // A picked icon recolours the editor and is saved with the entry.
        page.addTile()
        editor = activity.editor()!!
        editor.title().setText("Tea")
        val icons = editor.view(R.id.icon_recycler_view) as RecyclerView
        // With the list at its start, attached child 2 is position 2, the third style.
        click(icons.itemsAt(2)[2])
        val coffee = Category.allStyles()[2]
        // The top button's tag holds the colour it is tinted with, here the picked style's colour.
        assertEquals(coffee.iconColor.color, editor.view(R.id.img_btn_top).tag)
        click(editor.view(R.id.btn_done))
        // The entry saves the picked style as its icon.
        assertEquals(listOf("Tea" to coffee), UserData.current().monthArr.map { it.name to it.icon })
        assertEquals(listOf("Tea"), page.cardTitles())
    }

    @Test
    fun aNonVipUserGetsTheUpsellFromTheCrownAndFromTheAddTilePastEightCards() {
        // Eight day cards, the limit past which a non-VIP user gets the upsell.
        UserData(dayList = List(8) { UserDayData("Walk $it", "18-30", Category.PET.toStyle()) }).save()
        val activity = launch()
        val page = activity.page(4)
        page.addTile()
        // The add tile starts the upsell screen instead of opening the editor.
        assertEquals(null, activity.editor())
        assertEquals("add_card", shadowOf(activity).nextStartedActivity.getStringExtra("source"))

        // A preset still opens the editor when there are eight cards.
        page.tapPreset("Clock in")
        val editor = activity.editor()!!
        val icons = editor.view(R.id.icon_recycler_view) as RecyclerView
        // The last icon cell is the crown that creates a custom icon.
        click(icons.itemsAt(icons.adapter!!.itemCount - 1).last())
        val upsell = ShadowDialog.getLatestDialog() as AlertDialog
        // Searched through the dialog's whole view tree rather than read from a title field.
        assertTrue(upsell.window!!.decorView.find("Custom icons are a VIP feature") != null)
        dialogButton(AlertDialog.BUTTON_POSITIVE)
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, settings.component!!.className)
        assertEquals("custom_icon", settings.getStringExtra("source"))
        // The icon editor stays closed, and no icon is made.
        assertEquals(0, (editor.view(R.id.view_pager) as ViewPager).currentItem)
        assertEquals(emptyList<Any>(), UserData.current().iconArr)
    }

    @Test
    fun theIconEditorBehindTheVipCheckCreatesChangesAndDeletesACustomIcon() {
        val activity = launch()
        activity.page(4).tapPreset("Clock in")
        val editor = activity.editor()!!
        val pager = editor.view(R.id.view_pager) as ViewPager
        // Taps the cell at index in the given list, scrolling it into view first.
        fun cell(list: Int, index: Int) = click((editor.view(list) as RecyclerView).itemsAt(index)[index])
        // Stored icons as CustomIcon, so they compare directly with the default styles.
        fun stored() = UserData.current().iconArr.map { it.toCustomIcon() }
        // Default styles come first among the stored icons, so each expected list is the defaults
        // plus what was added.
        val defaults = Category.allStyles()

        // What the crown opens for a VIP user: a new icon from a picked image and colour.
        BaseEditFragment.updateButtons(editor, CustomIcon.normal(), false)
        assertEquals(1, pager.currentItem)
        cell(R.id.icon_name_recycler_view, 5)
        cell(R.id.icon_color_recycler_view, 3)
        // Name cell 5 and colour cell 3 give the icon compared below.
        click(editor.view(R.id.btn_create))
        val created = CustomIcon("register", Icon.REGISTER, TagColor.Color3)
        assertEquals(defaults + created, stored())
        // Creating returns to page 0 and selects the new icon.
        assertEquals(0, pager.currentItem)
        assertEquals(created, editor.iconAdapter.getSelectedItem())

        // What a VIP's second tap on the chosen icon opens: change it, then delete it.
        BaseEditFragment.updateButtons(editor, created, true)
        cell(R.id.icon_color_recycler_view, 4)
        click(editor.view(R.id.btn_save))
        // Only the colour changed, and the icon keeps its place after the defaults.
        val changed = created.copy(iconColor = TagColor.Color4)
        assertEquals(defaults + changed, stored())
        BaseEditFragment.updateButtons(editor, changed, true)
        click(editor.view(R.id.btn_delete_icon))
        // Deleting leaves only the defaults.
        assertEquals(defaults, stored())
    }
}
