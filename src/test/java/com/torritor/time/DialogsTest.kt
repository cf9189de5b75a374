/*
 * Drives MainActivity under Robolectric on a fixed 360 by 780 dp xxhdpi screen to check the
 * dialogs a user meets: the card panel, sharing, adding to the calendar, the special-day card, the
 * dial editors and the prompts shown at launch. Each test usually saves UserData first; launch()
 * then writes the launch flags to the default PreferenceStore and starts the activity. The helper
 * extensions for clicks and touches idle the main looper afterwards, so posted work and animations
 * have finished before the assertions run. Dialogs are found by fragment tag, or as Robolectric's
 * latest shown AlertDialog.
 */
package com.torritor.time

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.CalendarContract
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.analytics.Event
import app.card.EventViewModel
import app.icon.edit.CalendarEventObserver
import app.icon.edit.CardDialogFragment
import app.model.Category
import app.storage.PreferenceStore
import cn.carbswang.android.numberpickerview.library.NumberPickerView
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserDayData
import com.torritor.time.data.user.UserLifeData
import com.torritor.time.data.user.UserMonthData
import com.torritor.time.data.user.UserYearData
import com.torritor.time.main.ui.MainActivity
import com.torritor.time.main.view.ClockView
import com.torritor.time.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class DialogsTest {
    /**
     * The application, whose filesDir and contentResolver the share and calendar tests inspect.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * The default store holds the flags and counters the app reads at launch, and the settings the
     * dialogs save.
     */
    private val store get() = PreferenceStore["default"]

    /** Launches the app as a user who has been through the guide, on the given launch. */
    private fun launch(launch: Int = 1): MainActivity {
        // Written before the activity is built, because the activity reads these values during
        // setup.
        store.putBoolean("privacy_policy_shown", true)
        // Stores the count of earlier launches, so launch(5) stores 4; the prompts tested in
        // launchPromptsLeadToTheirPlaces depend on it.
        store.putInt("cold_launch_count", launch - 1)
        // setup() takes the activity from create to resume; a second of idle time then lets
        // delayed startup work, such as launch dialogs, appear.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { looper.idleFor(Duration.ofSeconds(1)) }
    }

    /**
     * Null when no fragment has that tag, as after a dialog has closed.
     */
    private fun MainActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        // A second of main-looper time lets posted clicks, animations and dialog changes finish.
        looper.idleFor(Duration.ofSeconds(1))
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps the first card of the page and returns the card dialog's view. */
    private fun MainActivity.openFirstCard(page: Int): View {
        val list = page(page).requireView().findViewById<RecyclerView>(R.id.main_recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.text_card_title) != null }.performClick()
        looper.idleFor(Duration.ofSeconds(1))
        // The card panel fragment's view; !! fails the test if the tap opened no panel.
        return dialog("card_panel")!!.requireView()
    }

    /** Taps the highlighted number on the dial, as the user opens its editor. */
    private fun ClockView.tapNumber() {
        // Drawing places the numbers, and with them the highlighted one's touch area.
        draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)))
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and an up at the same moment and at the centre of the highlighted number's
            // touch area make one tap.
            dispatchTouchEvent(MotionEvent.obtain(time, time, action, touchRect.centerX(), touchRect.centerY(), 0))
        }
        looper.idleFor(Duration.ofSeconds(1))
    }

    /**
     * The last dialog shown anywhere, so a call made right after an action reads the dialog that
     * action opened.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun AlertDialog.title() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    private fun AlertDialog.press(button: Int) {
        getButton(button).performClick()
        // idle() runs only the work that is already due, which includes the button's handler.
        looper.idle()
    }

    @Test
    fun cardTapOpensItsEntryWhoseDayTextCyclesAndTheChoiceIsSaved() = at(LocalDateTime.of(2024, 6, 15, 12, 0)) {
        // The entry is 430 days before the fixed clock: 12 April 2023 to 12 April 2024 is 366
        // days, since it crosses 29 February, plus 64 days to 15 June.
        UserData(lifeArr = listOf(UserLifeData("Moved", "2023-4-12", Category.HOUSE.toStyle()))).save()
        val card = launch().openFirstCard(0)
        assertEquals(listOf("Moved", "2023-4-12"), listOf(card.text(R.id.text_name), card.text(R.id.text_date)))
        assertEquals(listOf("Already", "430", "days"), listOf(R.id.text_day_prefix, R.id.text_day_amount, R.id.text_day_unit).map { card.text(it) })
        // Each tap on the day area moves to the next format, and the fourth tap returns to the
        // plain count.
        val steps = (1..4).map { card.click(R.id.day_layout); card.text(R.id.text_day_amount) }
        // All four are the same 430 days: 1 year 2 months to 12 June plus 3 days; 14 months 3
        // days; 61 × 7 = 427 plus 3.
        assertEquals(listOf("1 years 2 months 3 days", "14 months 3 days", "61 weeks 3 days", "430"), steps)

        // One more tap picks the years-months-days format, the first tap from plain days; closing
        // the panel saves it as numType 1.
        card.click(R.id.day_layout)
        card.click(R.id.img_btn_down)
        assertEquals(1, UserData.current().lifeArr[0].numType)
    }

    @Test
    fun monthCardCyclesToWeeksLeftAndKeepsItWhileADayCardNeverGoesBlank() = at(LocalDateTime.of(2024, 6, 15, 12, 0)) {
        val icon = Category.HOUSE.toStyle()
        // Rent on the 30th is 15 days after 15 June; the day entry fills page 4.
        UserData(monthArr = listOf(UserMonthData("Rent", "30", icon)), dayList = listOf(UserDayData("Workout", "18-30", icon))).save()
        val main = launch()
        var card = main.openFirstCard(2)
        // A month card has only two formats, weeks-and-days and plain days: 15 = 2 × 7 + 1.
        val steps = (1..2).map { card.click(R.id.day_layout); card.text(R.id.text_day_amount) }
        assertEquals(listOf("2 weeks 1 days", "15"), steps)
        card.click(R.id.day_layout)
        card.click(R.id.img_btn_down)
        // The weeks format saves as 3, the same code as on the life card, where weeks came on the
        // third tap.
        assertEquals(3, UserData.current().monthArr[0].numType)
        card = main.openFirstCard(2)
        // Reopening shows the saved format rather than the plain count.
        assertEquals("2 weeks 1 days", card.text(R.id.text_day_amount))
        card.click(R.id.img_btn_down)

        card = main.openFirstCard(4)
        // Reads the text before any tap and after each of two taps.
        val dayTexts = (0..2).map { if (it > 0) card.click(R.id.day_layout); card.text(R.id.text_day_amount) }
        // All three reads are equal, so tapping never changes a day card's text.
        assertEquals(listOf(dayTexts[0]), dayTexts.distinct())
        assertTrue(dayTexts[0].isNotBlank())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shareWritesThePngWithTheWatermarkForANonVipUser() {
        UserData(lifeArr = listOf(UserLifeData("Moved", "2023-4-12", Category.HOUSE.toStyle()))).save()
        val activity = launch()
        activity.openFirstCard(0).click(R.id.img_btn_share)

        val file = File(app.filesDir, "images/Moved.png")
        // Decodes the PNG that sharing wrote into the images folder under filesDir, named after
        // the entry.
        val image = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The watermark sits 15dp by 14dp into the card, which sits 10dp into the image.
        val density = Resources.getSystem().displayMetrics.density
        // 27 and 26 dp lie 2 dp inside the watermark's corner at 25 by 24 dp; multiplying by the
        // screen density turns them into pixels.
        assertEquals(0xFF333333.toInt(), image.getPixel((27 * density).toInt(), (26 * density).toInt()))
        // The started intent carries the actual send intent as its EXTRA_INTENT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The image is shared through the file provider's content URI, not a file path.
        assertEquals("content://com.torritor.time.fileprovider/images/Moved.png", shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
    }

    @Test
    fun calendarForANonVipUserShowsTheUpsellAndInsertsNothing() {
        UserData(lifeArr = listOf(UserLifeData("Moved", "2023-4-12", Category.HOUSE.toStyle()))).save()
        val activity = launch()
        activity.openFirstCard(0).click(R.id.img_btn_calendar)
        // A non-VIP user gets the upsell dialog instead of the calendar flow.
        assertEquals("Adding to the calendar is a VIP feature", latestAlert().title())
        latestAlert().press(AlertDialog.BUTTON_POSITIVE)
        val started = shadowOf(activity).nextStartedActivity
        // Accepting opens SettingsActivity, with source naming where the upsell came from.
        assertEquals(SettingsActivity::class.java.name, started.component!!.className)
        assertEquals("calendar", started.getStringExtra("source"))
        // Nothing was written to the calendar provider.
        assertTrue(shadowOf(app.contentResolver).insertStatements.isEmpty())
    }

    @Test
    fun calendarEventOfAYearEntryGoesInOnItsDayAtHalfPastElevenWithItsReminder() {
        UserData(years = listOf(UserYearData("Holiday", "10-1", Category.FLIGHT.toStyle()))).save()
        val activity = launch()
        activity.openFirstCard(1)
        val resolver = shadowOf(app.contentResolver)
        // One calendar row with _id 3, which the inserted event must name as its calendar_id.
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, RoboCursor().apply { setColumnNames(listOf("_id")); setResults(arrayOf(arrayOf(3))) })
        // What the VIP check guards: the granted permission's action.
        CalendarEventObserver<Any>(activity.dialog("card_panel") as CardDialogFragment).onAction(emptyList())

        val rows = resolver.insertStatements
        // The event goes in first, then its reminder, because a CalendarContract reminder refers
        // to an event's id.
        assertEquals(listOf(CalendarContract.Events.CONTENT_URI, CalendarContract.Reminders.CONTENT_URI), rows.map { it.uri })
        val start = Instant.ofEpochMilli(rows[0].contentValues.getAsLong("dtstart")).atZone(ZoneId.systemDefault()).toLocalDateTime()
        // dtstart, in epoch milliseconds, read back in the device zone: 1 October at 11:30.
        assertEquals(listOf(10, 1, 11, 30), listOf(start.monthValue, start.dayOfMonth, start.hour, start.minute))
        assertEquals(listOf("Holiday", "3"), listOf("title", "calendar_id").map { rows[0].contentValues.getAsString(it) })
        assertEquals("Added to the calendar", latestAlert().title())
    }

    @Test
    fun specialDayShowsItsCardWhoseButtonsComeWhenTheConfettiHasFallenAndReplays() {
        // A life entry exactly 100 days old; replace turns a padded date such as 2024-03-05 into
        // 2024-3-5, the form the entries use.
        UserData(lifeArr = listOf(UserLifeData("Moved", LocalDate.now().minusDays(100).toString().replace("-0", "-"), Category.HOUSE.toStyle()))).save()
        val activity = launch()
        // The launch itself shows the card, with no tap.
        val card = activity.dialog("special_day")!!
        val view = card.requireView()
        assertEquals(listOf("Moved", "100"), listOf(view.text(R.id.text_name), view.text(R.id.text_day_amount)))
        // The main looper runs the confetti to its end; only then do the buttons show.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.bottom_view).visibility)
        view.click(R.id.img_btn_share)
        // Sharing from this card also writes the PNG.
        assertTrue(File(app.filesDir, "images/Moved.png").length() > 0)

        view.click(R.id.img_btn_replay)
        val again = activity.dialog("special_day")!!
        // Replay shows a new card fragment in place of the old one.
        assertTrue(again !== card)
        again.requireView().click(R.id.img_btn_down)
        // Closing leaves no special_day fragment.
        assertNull(activity.dialog("special_day"))
        // Announced once: the next launch shows no card.
        assertNull(launch().dialog("special_day"))
    }

    @Test
    fun specialDayCardClosedJustBeforeTheUserLeavesTheAppGoesWithoutACrash() {
        UserData(lifeArr = listOf(UserLifeData("Moved", LocalDate.now().minusDays(100).toString().replace("-0", "-"), Category.HOUSE.toStyle()))).save()
        store.putBoolean("privacy_policy_shown", true)
        // Built directly rather than through launch(), so the stored launch count is left
        // unchanged.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        looper.idleFor(Duration.ofSeconds(1))
        // Back, then home, within the 300 ms that the card takes to slide out.
        controller.get().dialog("special_day")!!.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Leaves the app before the slide-out ends; the test passes if this step and the idle
        // after it throw nothing.
        controller.pause().stop()
        looper.idleFor(Duration.ofSeconds(1))
        // The card is gone after the stop.
        assertNull(controller.get().dialog("special_day"))
    }

    @Test
    fun chosenMaxAgeIsSavedAndTheLifeDialFollows() {
        val activity = launch()
        val clock = activity.page(0).clockView
        // The life dial's maximum is in days, 365 for each year of age, with 85 years by default.
        assertEquals(85 * 365f, clock.max)
        clock.tapNumber()
        val picker = activity.dialog("select_max_age")!!.requireView()
        // Per the assertions below, picker value 6 stands for age 90.
        picker.findViewById<NumberPickerView>(R.id.age_picker).value = 6
        picker.click(R.id.btn_ok)
        assertEquals(90, store.getInt("max_age", 0))
        // The open dial follows the new age without a relaunch.
        assertEquals(90 * 365f, clock.max)
    }

    @Test
    fun sundayAsWeekStartIsSavedAndTheWeekPageReadsIt() {
        val activity = launch()
        val clock = activity.page(3).clockView
        clock.tapNumber()
        val choices = latestAlert().listView
        // The second item in the list, the one for Sunday.
        choices.performItemClick(choices.getChildAt(1), 1, 1)
        looper.idleFor(Duration.ofSeconds(1))
        // Sunday is stored as 7.
        assertEquals(7, store.getInt("week_start_day", 0))
        // The week dial's labels now start at Sunday.
        assertEquals(listOf("Sun", "Mon"), clock.displayNumbers.take(2).map { it.text })
    }

    @Test
    fun launchPromptsLeadToTheirPlaces() {
        UserData(lifeArr = listOf(UserLifeData("Moved", "2023-4-12", Category.HOUSE.toStyle()))).save()
        // The first launch shows no prompt.
        launch(1)
        assertNull(ShadowDialog.getLatestDialog())
        // The login tip, until turned off.
        var activity = launch(2)
        // Positive opens the login screen, with source login_tip.
        latestAlert().press(AlertDialog.BUTTON_POSITIVE)
        assertEquals("login_tip", shadowOf(activity).nextStartedActivity.getStringExtra("source"))
        launch(2)
        // Neutral turns the tip off for later launches.
        latestAlert().press(AlertDialog.BUTTON_NEUTRAL)
        assertFalse(store.getBoolean("login_tip_dialog", true))
        // The rating on the third launch, the offer to remove the ad on a launch that shows it,
        // the entry count on the fifth.
        activity = launch(3)
        latestAlert().press(AlertDialog.BUTTON_POSITIVE)
        // Rating opens the app's store listing through a market details URI.
        assertEquals("market://details?id=com.torritor.time", shadowOf(activity).nextStartedActivity.dataString)
        activity = launch(4)
        latestAlert().press(AlertDialog.BUTTON_POSITIVE)
        assertEquals("remove_ad", shadowOf(activity).nextStartedActivity.getStringExtra("source"))
        activity = launch(5)
        // The title counts the saved entries, one life entry here.
        assertEquals("You have 1 entries", latestAlert().title())
        latestAlert().press(AlertDialog.BUTTON_POSITIVE)
        assertEquals("tips", shadowOf(activity).nextStartedActivity.getStringExtra("source"))
        // A backup that meets a bad session asks to log in again.
        ViewModelProvider(activity).get(EventViewModel::class.java).mutableEvent.value = Event(Unit)
        // The activity watches this view model and answers the event with the session dialog.
        assertEquals("Session expired", latestAlert().title())
    }
}
