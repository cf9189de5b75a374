/*
 * Checks, under Robolectric, that user entries survive a save and reload, that a widget id binds
 * to exactly one entry, that each card type words its countdown, and that lunar dates convert both
 * ways. Most tests build a UserData, call save() and read it back through UserData.current(), so
 * each relies on save() replacing the whole stored state. The text tests call getShortText,
 * getFullText and getDateText, which give the prefix, the amount and the unit. Tests that depend
 * on the time of day run inside at(now), with the clock fixed at the value of now.
 */
package com.torritor.time

import android.app.Application
import android.icu.util.ChineseCalendar
import app.card.DateCountItem
import app.card.DayTimeItem
import app.card.DaysTimeItem
import app.card.HourTimeItem
import app.card.WeekHoursItem
import app.icon.edit.CustomIcon
import app.model.Category
import androidx.test.core.app.ApplicationProvider
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserDayData
import com.torritor.time.data.user.UserIconData
import com.torritor.time.data.user.UserLifeData
import com.torritor.time.data.user.UserMonthData
import com.torritor.time.data.user.UserWeekData
import com.torritor.time.data.user.UserYearData
import lunar.CalendarDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.WidgetKind
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DataTest {
    /**
     * Robolectric's application, passed to every text method so it can resolve the strings the
     * texts are built from.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val icon = CustomIcon.normal()

    @Test
    fun savedUserDataLoadsAgain() {
        // Fills every list that UserData holds, with optional fields such as birthday and top set,
        // so the equality below checks that each field survives the round trip.
        val data = UserData(
            lifeArr = listOf(UserLifeData("Birthday", "1990-5-1", CustomIcon.birthday(), birthday = 1)),
            years = listOf(UserYearData("Spring", "2-10", icon, "1-1", 1)),
            monthArr = listOf(UserMonthData("Rent", "5", icon)),
            weeks = listOf(UserWeekData("Gym", "3-5", "3-20", icon, top = 1)),
            dayList = listOf(UserDayData("Walk", "18-30", Category.PET.toStyle())),
            iconArr = listOf(UserIconData.from(Category.GIFT.toStyle())),
        )
        data.save()
        // Data-class equality, so any field that the stored form drops or alters makes this fail.
        assertEquals(data, UserData.current())
    }

    @Test
    fun widgetBindsToOneEntryAndUnbinds() {
        // Two day entries, A at index 0 and B at index 1, neither bound to a widget.
        UserData(dayList = listOf(UserDayData("A", "9-0", icon), UserDayData("B", "10-0", icon))).save()
        // bindWidget(7, 1, DAY) attaches widget 7 to dayList index 1, which is B.
        UserData.current().bindWidget(7, 1, WidgetKind.DAY).save()
        assertEquals(listOf(emptyList(), listOf(7)), UserData.current().dayList.map { it.widgetIds })
        // Binding again moves it: the old entry loses it first.
        UserData.current().unbindWidget(7, WidgetKind.DAY).bindWidget(7, 0, WidgetKind.DAY).save()
        assertEquals(listOf(listOf(7), emptyList()), UserData.current().dayList.map { it.widgetIds })
        // After unbinding, no entry holds widget 7 and both id lists are empty.
        UserData.current().unbindWidget(7, WidgetKind.DAY).save()
        assertEquals(listOf(emptyList<Int>(), emptyList()), UserData.current().dayList.map { it.widgetIds })
    }

    /**
     * Builds a life card for date in the unpadded year-month-day form the entries use, for example
     * 2024-3-5.
     */
    private fun life(date: LocalDate) = DayTimeItem("${date.year}-${date.monthValue}-${date.dayOfMonth}", icon)

    @Test
    fun lifeCardTexts() {
        val today = LocalDate.now()
        // Zero days away reads Today and one day ahead reads Tomorrow, not a number.
        assertEquals("Today", life(today).getFullText(context))
        assertEquals("Tomorrow", life(today.plusDays(1)).getFullText(context))
        val ahead = life(today.plusDays(10))
        assertEquals(listOf("In", "10", "days"), listOf(ahead.getShortText(context), ahead.getFullText(context), ahead.getDateText(context)))
        val past = life(today.minusDays(10))
        // A past date counts up, with the prefix Already.
        assertEquals(listOf("Already", "10", "days"), listOf(past.getShortText(context), past.getFullText(context), past.getDateText(context)))
        // The remain text splits the 10 days into weeks and days: 10 = 1 × 7 + 3.
        assertEquals("1 weeks 3 days", past.getRemainText(context))
    }

    /**
     * A year card keeps only month-day, so its target comes round every year.
     */
    private fun year(date: LocalDate) = DateCountItem("${date.monthValue}-${date.dayOfMonth}", false, null)

    @Test
    fun yearCardTexts() {
        val today = LocalDate.now()
        assertEquals("Today", year(today).getFullText(context))
        assertEquals("Tomorrow", year(today.plusDays(1)).getFullText(context))
        assertEquals("10", year(today.plusDays(10)).getFullText(context))
        // A date already passed this year counts to next year's.
        val yesterday = today.minusDays(1)
        val next = yesterday.plusYears(1)
        // Yesterday's date next year is 365 or 366 days away, depending on whether the span
        // crosses 29 February, so the expected count is computed rather than fixed.
        assertEquals(ChronoUnit.DAYS.between(today, next).toString(), year(yesterday).getFullText(context))
    }

    // The clock is fixed at Wednesday 13 March 2024, 10:20.
    private val now = LocalDateTime.of(2024, 3, 13, 10, 20)

    @Test
    fun monthCardTexts() = at(now) {
        // On 13 March, day 13 is today and day 14 is tomorrow.
        assertEquals("Today", DaysTimeItem("13").getFullText(context))
        assertEquals("Tomorrow", DaysTimeItem("14").getFullText(context))
        // A day already passed this month counts to next month's: 12 April.
        val item = DaysTimeItem("12")
        // From 13 March to 12 April is 18 days left in March plus 12 in April, so 30.
        assertEquals(listOf("In", "30", "days"), listOf(item.getShortText(context), item.getFullText(context), item.getDateText(context)))
    }

    @Test
    fun weekCardTexts() = at(now) {
        // Wednesday 13:00 is 2 whole hours away; Friday 10:00 is 2 days.
        val later = WeekHoursItem("3-3", "3-13")
        // From 10:20 the gap to 13:00 is 2 h 40 min, shown as 2 whole hours.
        assertEquals(listOf("In", "2", "hours"), listOf(later.getShortText(context), later.getFullText(context), later.getDateText(context)))
        val friday = WeekHoursItem("5-3", "5-10")
        // Friday 10:00 is 47 h 40 min after Wednesday 10:20, yet reads 2 days.
        assertEquals(listOf("2", "days"), listOf(friday.getFullText(context), friday.getDateText(context)))
    }

    @Test
    fun dayCardTexts() = at(now) {
        // Zero minutes away reads Right now and has no prefix, hence the null short text.
        assertEquals("Right now", HourTimeItem("10-20").getFullText(context))
        assertNull(HourTimeItem("10-20").getShortText(context))
        val soon = HourTimeItem("10-50")
        // 10:20 to 10:50 is 30 minutes; under an hour the unit is minutes.
        assertEquals(listOf("In", "30", "minutes"), listOf(soon.getShortText(context), soon.getFullText(context), soon.getDateText(context)))
        // A time already passed today counts to tomorrow's.
        val passed = HourTimeItem("8-50")
        // Tomorrow's 8:50 is 22 h 30 min away, shown as 22 whole hours.
        assertEquals(listOf("22", "hours"), listOf(passed.getFullText(context), passed.getDateText(context)))
    }

    @Test
    fun lunarDateConvertsBothWays() {
        // Chinese New Year 2024 fell on 10 February 2024; the second month of 2023 had a leap month.
        val newYear = CalendarDate(true, 2024, 1, 1)
        // With true as the first argument the numbers are read as a lunar date; the Calendar
        // fields then give the solar date, with MONTH zero-based.
        assertEquals(listOf(2024, Calendar.FEBRUARY, 10), listOf(newYear.get(Calendar.YEAR), newYear.get(Calendar.MONTH), newYear.get(Calendar.DAY_OF_MONTH)))
        val leap = CalendarDate(false, 2023, 3, 22)
        // A negative month marks the leap month: this solar day opens the leap second month.
        assertEquals(listOf(2023, -2, 1), listOf(leap.get(801), leap.get(802), leap.get(803)))
        val back = CalendarDate(true, 2023, -2, 1)
        // Building the date back from those lunar fields gives the same instant.
        assertEquals(leap.timeInMillis, back.timeInMillis)
        // The same day as Android's ICU gives it.
        val icu = ChineseCalendar().apply { timeInMillis = back.timeInMillis }
        // ICU agrees that this instant lies in a leap month.
        assertEquals(1, icu.get(ChineseCalendar.IS_LEAP_MONTH))
    }
}
