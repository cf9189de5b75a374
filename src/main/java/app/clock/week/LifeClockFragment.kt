/*
 * Builds the life page of the clock: each stored life event becomes a card and a dot on a dial
 * that runs from a start point (the birth date shifted back by the earliest event's year offset)
 * to a chosen maximum age, with age labels every five years. The birth date is the first event
 * flagged as a birthday, and the maximum age is the "max_age" preference, defaulting to 85. Two
 * LiveData observers redraw the dial, one when the event list changes and one when the maximum age
 * changes. The event-list observer also announces one special day and updates both widgets.
 * Per-event preference flags keyed by name and day offset record which popups and announcements
 * have already been shown.
 */
package app.clock.week

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.card.DayTimeItem
import app.card.SpecialDayData
import app.card.edit.CardData
import app.clock.preset.CardPreset
import app.model.Category
import app.model.TimeSpan
import app.model.datetime.CalendarDate
import app.settings.LocaleUtils
import app.storage.PreferenceStore
import com.torritor.time.R
import com.torritor.time.appwidget.LifeAppWidget
import com.torritor.time.appwidget.MultiLifeAppWidget
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserLifeData
import com.torritor.time.main.view.ClockView
import material.util.MaterialUtilsKt.getIntLiveData
import material.util.liveDataCopy
import material.util.mapLiveData
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.abs

class LifeClockFragment : BaseClockFragment() {

    override fun getPageKey(): TimeSpan =
        TimeSpan.Life

    /**
     * Makes one card per entry of lifeArr, in stored order, with the list index as the card
     * position. The day offset comes from DayTimeItem.dayOffset, and negative values are treated
     * as future days: -1 reads "tomorrow" and -2 "after tomorrow".
     */
    override fun getCards(): List<CardData> {
        val cardList = ArrayList<CardData>()
        val userData = UserData.current()

        val maxAge = getMaxAge()
        val specialDays = resources.getIntArray(R.array.special_days)
        val ctx = requireContext()

        userData.lifeArr.forEachIndexed { index, lifeData ->
            val item = DayTimeItem(lifeData.date, lifeData.category)
            val days = item.dayOffset
            // An offset counts as special only if it appears in the special_days integer resource.
            // The card asks for a popup only while that name/offset popup flag has not been
            // written.
            val isSpecial = days in specialDays
            val popShown = PreferenceStore.of("default")
                .getBoolean(popupKey(lifeData.name, days), false)

            cardList.add(
                CardData(
                    lifeData.name,
                    lifeData.category,
                    lifeData.date,
                    null,
                    lifeData.birthday == 1,
                    index,
                    item.getAbsoluteDayOffset(),
                    lifeData.lunar == 1,
                    lifeData.lunarDate,
                    item.formatText(ctx, lifeData.lunar == 1, lifeData.lunarDate),
                    when {
                        days == 0 -> ctx.getString(R.string.today)
                        days == -1 -> ctx.getString(R.string.tomorrow)
                        days == -2 -> ctx.getString(R.string.after_tomorrow)
                        // Past and future offsets share the x_day string: -7 and 7 both show 7.
                        days < -2 -> ctx.getString(R.string.x_day, abs(days))
                        else -> ctx.getString(R.string.x_day, days)
                    },
                    if (days == 0) ctx.getString(R.string.today) else abs(days).toString(),
                    days != 0,
                    true,
                    days,
                    lifeData.numType,
                    getDotAlpha(maxAge, lifeData.date),
                    lifeData.birthday != 1,
                    lifeData.remind == 0,
                    lifeData.top == 1,
                    isSpecial && !popShown,
                    if (days <= 0) 1 else 0,
                    0
                )
            )
        }

        return cardList
    }

    /**
     * Offers six fixed sample events, with dates written as year-month-day without zero padding.
     */
    override fun getPresets(): List<CardPreset> {
        val presets = ArrayList<CardPreset>()

        presets.add(CardPreset(
            getString(R.string.preset_love),
            Category.LIKE.toStyle(),
            "2011-9-1",
            null
        ))

        presets.add(CardPreset(
            getString(R.string.preset_graduate),
            Category.TEST.toStyle(),
            "2013-6-8",
            null
        ))

        presets.add(CardPreset(
            getString(R.string.preset_work),
            Category.REGISTER.toStyle(),
            "2017-7-1",
            null
        ))

        presets.add(CardPreset(
            getString(R.string.preset_marry),
            Category.WEDDING.toStyle(),
            "2018-3-20",
            null
        ))

        presets.add(CardPreset(
            getString(R.string.preset_buy_house),
            Category.HOUSE.toStyle(),
            "2018-4-1",
            null
        ))

        presets.add(CardPreset(
            getString(R.string.preset_business),
            Category.INVEST.toStyle(),
            "2018-5-1",
            null
        ))

        return presets
    }

    /**
     * Writing the popup flag and then refreshing makes the next getCards call build this card with
     * the popup request turned off.
     */
    override fun onCardSelected(card: CardData) {
        if (card.isShowPop) {
            val popupShownKey = popupKey(card.name, card.days)
            PreferenceStore.of("default").putBoolean(popupShownKey, true)
            refreshClock(false)
        }
    }

    override fun getDots(): Array<ClockView.Dot> {
        return buildDots(getMaxAge())
    }

    override fun bindHeader(headerView: TextView, clockView: ClockView) = Unit

    /**
     * Labels run from the earliest-year offset to maxAge in steps of 5. Only a label equal to
     * maxAge is flagged true. With offset 0 and maxAge 85 that gives 0, 5, …, 85 (18 labels, last
     * flagged). With maxAge 83 it stops at 80 and no label is flagged.
     */
    override fun bindClock(clockView: ClockView) {
        clockView.showLines = false

        val maxAge = getMaxAge()
        val numberList = ArrayList<ClockView.Number>()
        val earliestYearOffset = getEarliestYearOffset()
        for (i in earliestYearOffset..maxAge step 5) {
            numberList.add(
                if (i == maxAge) {
                    ClockView.Number(i, true)
                } else {
                    ClockView.Number(i, false)
                }
            )
        }

        // Label size shrinks as labels get denser: more than 34 labels gives 18sp, more than 26
        // gives 24sp, otherwise 30sp. The sp value is converted to pixels using the system
        // scaledDensity.
        val baseSp = when {
            numberList.size > 34 -> 18f
            numberList.size > 26 -> 24f
            else -> 30f
        }
        clockView.numberTextSize = baseSp * Resources.getSystem().displayMetrics.scaledDensity
        clockView.displayNumbers = numberList.toTypedArray()
        clockView.numberProgress = getYearsElapsed()
        // The pointer angle is the fraction of the padded span (maxAge + 5 years from the shifted
        // start) already passed, times 360. With offset 0 and maxAge 85, a 45-year-old sits at
        // 45/90 of the span, roughly 180 degrees.
        clockView.pointerAngle = daysSinceStart(LocalDate.now()) /
                totalDaysForAge(maxAge, true).toFloat() * 360
        // Progress and its maximum are measured from the birth date itself, unpadded. So this bar
        // uses a different scale from the pointer and the dots.
        clockView.progress = daysBetween(getBirthDate(), LocalDate.now())
        clockView.max = maxDaysForAge(maxAge, false)
        clockView.progressHintText = getString(R.string.fragment_week_live_have_lived)
        clockView.post {
            clockView.dots = buildDots(maxAge)
        }

        // The action captures the maxAge current at bind time. The max-age observer installs a new
        // one whenever the preference changes.
        clockView.onEditNumberClickListener = PresetRefreshAction(this, maxAge)
    }

    /**
     * Passes the current value to the dialog under the "max_age" argument key.
     */
    fun showMaxAgeEditor(maxAge: Int) {
        AgePickerDialog().apply {
            arguments = bundleOf(
                "max_age" to maxAge
            )
        }.show(parentFragmentManager, "select_max_age")
    }

    /**
     * The title shrinks from 60sp to 36sp only when both the language and the country match
     * LocaleUtils.RUSSIAN.
     */
    override fun bindTitle(titleView: TextView) {
        titleView.setText(R.string.main_action_life)
        val ctx = requireContext()
        val locale = LocaleUtils.getCurrentLocale(ctx)
        val isSpecialLang =
            locale.language == LocaleUtils.RUSSIAN.language &&
                    locale.country == LocaleUtils.RUSSIAN.country
        val textSize = if (isSpecialLang) 36f else 60f
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    /**
     * Dot angles use the same padded span and shifted start as the pointer, so dots and pointer
     * line up. The alpha of 0.5–1 becomes 127–255 after multiplying by 255 and truncating.
     */
    private fun buildDots(maxAge: Int): Array<ClockView.Dot> {
        val dotList = ArrayList<ClockView.Dot>()
        val userData = UserData.current()

        userData.lifeArr.forEachIndexed { index, lifeData ->
            val category = lifeData.category
            dotList.add(
                ClockView.Dot(
                    index,
                    daysUntilEvent(lifeData.date) / totalDaysForAge(maxAge, true).toFloat() * 360,
                    category.iconColor.color,
                    lifeData.name,
                    lifeData.isPop == 1,
                    (getDotAlpha(maxAge, lifeData.date) * 255).toInt()
                )
            )
        }

        return dotList.toTypedArray()
    }

    /**
     * Uses the same key and default as the LiveData observed in onViewCreated, so both paths agree
     * when the preference is unset.
     */
    private fun getMaxAge(): Int {
        return PreferenceStore.of("default").getInt("max_age", 85)
    }

    // Years from the birth date to the earliest event, rounded down to a multiple of 5 when negative.
    private fun getEarliestYearOffset(): Int {
        val userData = UserData.current()
        // An event whose date fails to parse sorts as time 0, so it can be chosen as the earliest.
        val earliestCard = userData.lifeArr.minByOrNull {
            (CalendarDate.parse(it.date)?.toCalendar()?.timeInMillis ?: 0L)
        }

        val earliestDate = CalendarDate.parse(earliestCard?.date)?.toLocalDate()

        return if (earliestDate != null && getBirthDate() != null) {
            val earliestYear = ChronoUnit.YEARS.between(getBirthDate(), earliestDate).toInt()
            // Integer division truncates toward zero. An event 7 years before birth gives -7/5*5 =
            // -5, then -10. An event exactly 10 years before gives -15, so a negative offset
            // always gains an extra 5 years of margin.
            if (earliestYear < 0) {
                earliestYear / 5 * 5 - 5
            } else {
                0
            }
        } else {
            0
        }
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val lifeKeys = UserData.getLifeData()
            .mapLiveData {
                it?.map { lifeData -> lifeData.key }
            }
            .liveDataCopy()
        lifeKeys.observe(
            viewLifecycleOwner,
            Observer {
                val clockView = requireClockView()
                // While the user edits numbers the dial scale is left untouched. The refresh, the
                // special-day announcement and the widget updates still run.
                if (!clockView.isEditingNumber) {
                    val maxAge = getMaxAge()
                    val numberList = ArrayList<ClockView.Number>()
                    val earliestYearOffset = getEarliestYearOffset()
                    for (i in earliestYearOffset..maxAge step 5) {
                        numberList.add(
                            if (i == maxAge) {
                                ClockView.Number(i, true)
                            } else {
                                ClockView.Number(i, false)
                            }
                        )
                    }
                    val baseSp = when {
                        numberList.size > 34 -> 18f
                        numberList.size > 26 -> 24f
                        else -> 30f
                    }
                    clockView.numberTextSize = baseSp * Resources.getSystem().displayMetrics.scaledDensity
                    clockView.displayNumbers = numberList.toTypedArray()
                    clockView.numberProgress = getYearsElapsed()
                    clockView.pointerAngle = daysSinceStart(LocalDate.now()) /
                            totalDaysForAge(maxAge, true).toFloat() * 360
                    clockView.progress = daysBetween(getBirthDate(), LocalDate.now())
                    clockView.max = maxDaysForAge(maxAge, false)
                }
                refreshClock()
                val specialDays = resources.getIntArray(R.array.special_days)

                val lifeArr = UserData.current().lifeArr
                val destination = ArrayList<SpecialDayData>()
                // Special-day announcements use shownKey, separate from the card popup's popupKey.
                // An event can therefore be announced and still show its card popup, or the
                // reverse.
                lifeArr.mapNotNullTo(destination) { lifeData ->
                    val days = DayTimeItem(lifeData.date, lifeData.category).dayOffset
                    val shownKey = shownKey(lifeData.name, days)
                    if (days in specialDays &&
                        !PreferenceStore.of("default").getBoolean(shownKey, false)
                    ) {
                        SpecialDayData(
                            lifeData.name,
                            lifeData.category,
                            lifeData.date,
                            days,
                            lifeData.birthday == 1,
                            lifeData.lunar == 1,
                            lifeData.lunarDate
                        )
                    } else {
                        null
                    }
                }
                // Only the candidate with the largest offset is announced and flagged. With
                // offsets 100 and 365 both pending, 365 is announced now, and 100 stays unflagged
                // and can be announced on a later emission.
                val latestSpecialDay = destination.maxByOrNull { it.days }

                latestSpecialDay?.let {
                    host?.onPeriodChanged(it)
                    // The shown flag is written even when no host is attached.
                    PreferenceStore.of("default").putBoolean(shownKey(it.name, it.days), true)
                }

                LifeAppWidget.update(requireContext())
                MultiLifeAppWidget.update(requireContext())
            }
        )

        // Unlike the event-list observer, this one redraws without checking isEditingNumber. It
        // also rebuilds the dots and the edit listener for the new age before refreshing.
        val maxAgeLiveData = getIntLiveData(PreferenceStore.of("default"), "max_age", 85)
        maxAgeLiveData.observe(
            viewLifecycleOwner,
            Observer { maxAge ->
                val clockView = requireClockView()
                val numberList = ArrayList<ClockView.Number>()
                val earliestYearOffset = getEarliestYearOffset()
                for (i in earliestYearOffset..maxAge step 5) {
                    numberList.add(
                        if (i == maxAge) {
                            ClockView.Number(i, true)
                        } else {
                            ClockView.Number(i, false)
                        }
                    )
                }
                clockView.displayNumbers = numberList.toTypedArray()
                val baseSp = when {
                    numberList.size > 34 -> 18f
                    numberList.size > 26 -> 24f
                    else -> 30f
                }
                clockView.numberTextSize = baseSp * Resources.getSystem().displayMetrics.scaledDensity
                clockView.numberProgress = getYearsElapsed()
                clockView.pointerAngle = daysSinceStart(LocalDate.now()) /
                        totalDaysForAge(maxAge, true).toFloat() * 360
                clockView.progress = daysBetween(getBirthDate(), LocalDate.now())
                clockView.max = maxDaysForAge(maxAge, false)
                clockView.dots = buildDots(maxAge)
                clockView.onEditNumberClickListener = PresetRefreshAction(this, maxAge)
                clockView.refresh(false)
            }
        )
    }

    /**
     * The formula is 1 minus the event's fraction of the padded span, plus 0.5, clamped to 0.5–1.
     * An event at 75% of the span gives 0.75, and one at or past the end gives 0.5. Anything in
     * the first half of the span, or before the start, gives full opacity.
     */
    private fun getDotAlpha(maxAge: Int, eventDate: String): Float {
        val result = 1f - daysUntilEvent(eventDate).toFloat() / totalDaysForAge(maxAge, true) + 0.5f
        return when {
            result > 1f -> {
                1f
            }
            result < 0.5f -> {
                0.5f
            }
            else -> {
                result
            }
        }
    }

    /**
     * A missing date on either side gives 0. The Long day count is narrowed to Int.
     */
    private fun daysBetween(start: LocalDate?, end: LocalDate?): Int {
        return if (start != null && end != null) {
            ChronoUnit.DAYS.between(start, end).toInt()
        } else {
            0
        }
    }

    /**
     * Counts days from the shifted dial start to the event date. An unparseable date or missing
     * birth date gives 0, which places the dot at 0 degrees.
     */
    private fun daysUntilEvent(eventDate: String): Int {
        return daysBetween(
            getBirthDate()?.plusYears(getEarliestYearOffset().toLong()),
            CalendarDate.parse(eventDate)?.toLocalDate()
        )
    }

    /**
     * Same start point as daysUntilEvent, so the pointer and the dots share one origin.
     */
    private fun daysSinceStart(calendarDate: LocalDate): Int {
        val birthDate = getBirthDate()
        return daysBetween(birthDate?.plusYears(getEarliestYearOffset().toLong()), calendarDate)
    }

    /**
     * Spans from the shifted start to birth plus age, so a negative offset lengthens it. With
     * offset -10 and padded maxAge 85, it covers 100 calendar years. Without a birth date it falls
     * back to 365 days per year and ignores the offset.
     */
    private fun totalDaysForAge(maxAge: Int, padded: Boolean): Int {
        val age = if (padded) maxAge + 5 else maxAge
        if (getBirthDate() == null) {
            return age * 365
        }
        val end = getBirthDate()!!.plusYears(age.toLong())
        val start = getBirthDate()!!.plusYears(getEarliestYearOffset().toLong())
        return ChronoUnit.DAYS.between(start, end).toInt()
    }

    /**
     * Unlike totalDaysForAge, this counts from the birth date itself and ignores the earliest-year
     * offset.
     */
    private fun maxDaysForAge(maxAge: Int, padded: Boolean): Int {
        val age = if (padded) maxAge + 5 else maxAge
        if (getBirthDate() == null) {
            return age * 365
        }
        val end = getBirthDate()!!.plusYears(age.toLong())
        return ChronoUnit.DAYS.between(getBirthDate(), end).toInt()
    }

    /**
     * The first entry in list order with birthday == 1 wins. With none, many calculations fall
     * back to 0 or to 365-day years.
     */
    private fun getBirthDate(): LocalDate? {
        val userData = UserData.current()
        val lifeArr = userData.lifeArr
        val firstAnniversary = lifeArr.firstOrNull { it.birthday == 1 }

        return CalendarDate.parse(firstAnniversary?.date)?.toLocalDate()
    }

    /**
     * Counts whole years, so the day before a birthday still reports the previous age.
     */
    private fun getYearsElapsed(): Int {
        val birthDate = getBirthDate() ?: return 0

        val now = LocalDate.now()

        return ChronoUnit.YEARS.between(birthDate, now).toInt()
    }

    /**
     * Index is the position in lifeArr, matching the dot index used in buildDots. It must be valid
     * for the current list, or the lookup throws. The list is copied, the one entry's isPop is
     * replaced, and the whole user data is saved.
     */
    override fun onDotStateChanged(index: Int, checked: Boolean) {
        val userData = UserData.current()
        val lifeData = userData.lifeArr[index]
        val newLifeData = lifeData.copy(isPop = if (checked) 1 else 0)

        val newArr = ArrayList<UserLifeData>()
        newArr.addAll(userData.lifeArr)
        newArr[index] = newLifeData
        val newUserData = userData.copy(lifeArr = newArr)
        newUserData.save()
    }

    /**
     * Includes the day offset, so the same event can raise its popup again at another special
     * offset.
     */
    private fun popupKey(name: String, days: Int): String {
        return "${name}_${days}_pop_shown"
    }

    private fun shownKey(name: String, days: Int): String {
        return "${name}_${days}_shown"
    }
}
