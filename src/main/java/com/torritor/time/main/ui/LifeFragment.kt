/*
 * Shows the user's life events as a dial and a list of cards. Each stored life entry becomes a
 * card and a coloured dot, placed by its date on a clock whose labels count ages in five-year
 * steps. Every dial position is a share of the days between a start date (the birthday moved back
 * by getStartYearOffset) and five years past the maximum age. The maximum age comes from the
 * max_age preference, which defaults to 85. A life-data change redraws the clock and cards, fires
 * at most one special-day callback and asks the home-screen widget to update, while a max_age
 * change only rebuilds the clock.
 */
package com.torritor.time.main.ui

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.torritor.time.R
import com.torritor.time.appwidget.LifeAppWidget
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserDataKey
import com.torritor.time.main.view.ClockView
import kotlin.math.abs
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import shared.kit.app.home.DayCountInfo
import shared.kit.app.home.SpecialDayData
import shared.kit.app.home.card.CardModel
import shared.kit.app.home.template.PresetItem
import shared.kit.app.preset.ClockPreset
import shared.kit.app.preset.PresetType
import shared.kit.app.preset.date.DateInfo
import shared.kit.prefs.core.AppPreferences
import shared.kit.prefs.core.getIntLiveData

class LifeFragment : MainBaseFragment() {
    /**
     * Builds one card per life entry in stored order, so a card's index matches the dot number
     * from getClockDots. A card pops only when its day count is in the special_days resource and
     * onCardSelected has not yet set its pop key.
     */
    override fun getCards(): List<CardModel> = UserData.current().run {
        val maxAge = getMaxAge()
        val specialDays = resources.getIntArray(R.array.special_days)
        lifeArr.mapIndexed { index, userLifeData ->
            val dayCountInfo = DayCountInfo(userLifeData.date, userLifeData.cardStyle())
            val days = dayCountInfo.days
            val shouldPop = days in specialDays
            val popKey = getPopKey(userLifeData.name, days)
            // The pop flag is keyed by name and day count, so entries with the same name and count
            // share it, and setting it for one card also silences the others.
            val alreadyShown = AppPreferences.preferences().getBoolean(popKey, false)
            with(userLifeData) {
                CardModel(
                    name,
                    cardStyle(),
                    date,
                    birthday == 1,
                    index,
                    dayCountInfo.elapsedYears(),
                    isChineseCal == 1,
                    chineseDate,
                    dayCountInfo.dateText(
                        requireContext(),
                        isChineseCal == 1,
                        chineseDate
                    ),
                    when (days) {
                        // Negative counts are future dates. -1 is tomorrow and -2 the day after,
                        // while -7 falls through to the x_day string as 7 via abs, so past and
                        // future counts of the same size read alike.
                        0 -> requireContext().getString(R.string.today)
                        -1 -> requireContext().getString(R.string.tomorrow)
                        -2 -> requireContext().getString(R.string.after_tomorrow)
                        else -> {
                            if (days < -2)
                                requireContext().getString(
                                    R.string.x_day,
                                    abs(days)
                                )
                            else
                                requireContext().getString(
                                    R.string.x_day,
                                    days
                                )
                        }
                    },
                    days,
                    numType,
                    getProgressFor(maxAge, date),
                    birthday != 1,
                    remind == 0,
                    top == 1,
                    shouldPop && !alreadyShown,
                    days <= 0
                )
            }
        }
    }

    /**
     * Gives whole years from the birthday entry to today, which becomes the clock's
     * numberProgress, or 0 when no entry carries the birthday flag. One day short of the 34th
     * anniversary gives 33.
     */
    private fun getYearsProgress(): Int {
        val birthday = getBirthdayDate()
        if (birthday == null) return 0
        val now = LocalDate.now()
        return birthday.until(now, ChronoUnit.YEARS).toInt()
    }

    /**
     * Takes the first entry whose birthday flag is 1, and later flagged entries are ignored. Every
     * dial position is measured from this date, so moving the flag to another entry shifts the
     * whole clock.
     */
    private fun getBirthdayDate(): LocalDate? {
        return UserData.current().lifeArr
            .firstOrNull { it.birthday == 1 }
            ?.date
            .let { DateInfo.parse(it) }
            ?.toLocalDate()
    }

    // Years from birthday to the earliest event, rounded down to a step of five when it lies before birth
    private fun getStartYearOffset(): Int {
        // Entries are compared by epoch millis, and a date that does not parse ranks as 0L, so it
        // sorts as early as possible.
        val earliestDate = UserData.current().lifeArr
            .minByOrNull { DateInfo.parse(it.date)?.toCalendar()?.timeInMillis ?: 0L }
            ?.date
            .let { DateInfo.parse(it) }
            ?.toLocalDate()

        if (earliestDate != null && getBirthdayDate() != null) {
            val birthday = getBirthdayDate()!!
            val yearsFromBirthday = birthday.until(
                earliestDate,
                ChronoUnit.YEARS
            ).toInt()

            if (yearsFromBirthday < 0)
                // Integer division truncates toward zero before the extra step. -3 gives 0 - 5 =
                // -5, -7 gives -5 - 5 = -10, and -5 also gives -10, so the offset always lands one
                // to five years below the earliest event.
                return yearsFromBirthday / 5 * 5 - 5
        }

        // With no birthday, no entries, or an earliest event at or after birth, the dial starts at
        // age 0.
        return 0
    }

    /**
     * Counts the days on the dial from its start (birthday plus start offset) to an age, and end
     * pushes that age five years further. With maxAge 85 and offset -5 this spans birthday minus 5
     * years to birthday plus 90 years, so the maxAge label sits one five-year step before the dial
     * closes at 360 degrees. Without a birthday, a flat 365 days per year is used and the offset
     * is ignored.
     */
    private fun getDaysToAge(age: Int, end: Boolean): Int {
        var realAge = age
        if (end) realAge += 5
        val birthday = getBirthdayDate() ?: return realAge * 365
        val targetDate = birthday.plusYears(
            realAge.toLong()
        )
        val startDate = birthday.plusYears(getStartYearOffset().toLong())

        return startDate.until(
            targetDate,
            ChronoUnit.DAYS
        ).toInt()
    }

    /**
     * Unlike getDaysToAge, this counts from the birthday itself rather than the dial start,
     * matching progress, which is also measured from birth.
     */
    private fun getTotalDays(age: Int, end: Boolean): Int {
        var realAge = age
        if (end) realAge += 5
        val birthday = getBirthdayDate() ?: return realAge * 365
        val targetDate = birthday.plusYears(realAge.toLong())

        return birthday.until(
            targetDate,
            ChronoUnit.DAYS
        ).toInt()
    }

    /**
     * Dot numbers are list indexes, and onDotToggled uses them to find the entry again. The angle
     * is the entry's share of the dial span times 360. Alpha maps getProgressFor's 0.5 to 1 range
     * onto about 127 to 255, so events late on the dial fade to half opacity.
     */
    private fun getClockDots(age: Int): Array<ClockView.Dot> = UserData.current().run {
        lifeArr.mapIndexed { index, userLifeData ->
            ClockView.Dot(
                number = index,
                angle = getDaysUntil(
                    userLifeData.date
                ).toFloat() / getDaysToAge(age, true) * 360,
                color = userLifeData.cardStyle().theme.color,
                name = userLifeData.name,
                isPop = userLifeData.isPop == 1,
                alpha = (getProgressFor(age, userLifeData.date) * 0xFF).toInt()
            )
        }.toTypedArray()
    }

    /**
     * Counts days from the dial start to a date, and returns 0 without a birthday because
     * daysBetween treats a null start as 0.
     */
    private fun getDaysSinceBirth(date: LocalDate): Int {
        val start = getBirthdayDate()?.plusYears(
            getStartYearOffset().toLong()
        )
        return daysBetween(start, date)
    }

    /**
     * The count is signed and is negative when end is before start. A null on either side gives 0
     * instead of an exception.
     */
    private fun daysBetween(start: LocalDate?, end: LocalDate?): Int {
        return if (start == null || end == null) {
            0
        } else {
            start.until(end, ChronoUnit.DAYS).toInt()
        }
    }

    /**
     * Uses the same start as getDaysSinceBirth but parses a stored date string. A date that parses
     * to null gives 0, which puts its dot at the dial start.
     */
    private fun getDaysUntil(date: String): Int {
        val start = getBirthdayDate()?.plusYears(
            getStartYearOffset().toLong()
        )
        val end = DateInfo.parse(date)?.toLocalDate()
        return daysBetween(start, end)
    }

    /**
     * Fades by position: a dial fraction f gives 1 - f + 0.5, clamped to 0.5..1. f = 0.3 gives
     * 1.2, clamped to 1, f = 0.7 gives 0.8 and f = 0.9 gives 0.6, while f = 1 or anything past the
     * dial end stays at 0.5.
     */
    private fun getProgressFor(age: Int, date: String): Float {
        return (
                1 - getDaysUntil(date).toFloat() / getDaysToAge(age, true)
                ).plus(
                    0.5f
                ).let { progress ->
            when {
                progress > 1.0f -> 1.0f
                progress < 0.5f -> 0.5f
                else -> progress
            }
        }
    }

    /**
     * Set when a popping card is tapped and read in getCards. It is kept apart from the shown key,
     * so announcing a special day does not clear a card's pop.
     */
    private fun getPopKey(name: String, days: Int) = "${name}_${days}_pop_shown"

    /**
     * Set after a special day goes to callback.onSpecialDay, so each name and day count is
     * announced once. Because the count is part of the key, the same event can be announced again
     * at a later special day.
     */
    private fun getShownKey(name: String, days: Int) = "${name}_${days}_shown"

    /**
     * Builds the dial on first bind, and both companion updateClockView methods repeat the same
     * label, size, pointer and progress steps, so a layout change must be made in all three
     * places.
     */
    override fun bindClock(clockView: ClockView) = clockView.run {
        showLines = false

        val numbers = mutableListOf<ClockView.Number>()

        val maxAge = getMaxAge()
        val startOffset = getStartYearOffset()

        // Labels run from the start offset in steps of five. The offset is a multiple of five, so
        // the maxAge label is marked only when maxAge is one too. Offset -10 with maxAge 85 gives
        // 20 labels.
        for (i in startOffset..maxAge step 5) numbers += ClockView.Number(
            number = i,
            isMarked = (i == maxAge)
        )

        // More labels get smaller text, converted from sp to pixels with the system scaled
        // density. 20 labels keep 30, 30 labels get 24, and 35 or more get 18.
        numberTextSize = when {
            numbers.size > 34 -> 18
            numbers.size > 26 -> 24
            else -> 30
        } * Resources.getSystem().displayMetrics.scaledDensity
        displayNumbers = numbers.toTypedArray()
        numberProgress = getYearsProgress()

        val today = LocalDate.now()

        // The pointer uses the dial span from the start offset to maxAge plus five, while progress
        // and max below count from birth to maxAge, so the pointer angle and the progress ratio
        // are different fractions.
        pointerAngle = getDaysSinceBirth(today)
            .toFloat() / getDaysToAge(maxAge, true) * 360

        progress = daysBetween(getBirthdayDate(), today)
        max = getTotalDays(maxAge, false)
        progressHintText = getString(R.string.sub_title_life)
        dots = getClockDots(maxAge)
        // The listener captures the maxAge read above, and the three-argument updateClockView
        // replaces it when the preference changes.
        onEditNumberClickListener = {
            showSelectMaxAgeDialog(this@LifeFragment, maxAge)
        }
    }

    override fun bindTitle(view: TextView) = view.run {
        setText(R.string.title_life)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 60f)
    }

    override fun bindTitleAndClock(view: TextView, clockView: ClockView) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only react when a field that the clock or the cards show has changed
        UserData.getLifeData()
            .map { lifeArr ->
                lifeArr?.map {
                    // isPop is left out of the key, so toggling a dot saves data without
                    // re-running this observer. Collecting into a list keeps reordering and
                    // duplicate entries as changes.
                    UserDataKey(
                        it.name,
                        it.date,
                        it.cardStyle(),
                        it.chineseDate,
                        it.isChineseCal,
                        it.birthday,
                        it.remind,
                        it.top,
                        it.numType
                    )
                }
            }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                // The one-argument updateClockView rebuilds nothing while isEditing is set.
                updateClockView(this)
                refreshUi()
                val specialDays = resources.getIntArray(R.array.special_days)
                // Collects entries on a special day whose shown key is unset, then keeps the one
                // with the largest count. Any others that qualify wait for a later emission of
                // this observer.
                val dataToShow = UserData.current().lifeArr.mapNotNull {
                    val dayCountInfo = DayCountInfo(it.date, it.cardStyle())
                    val days = dayCountInfo.days
                    val shownKey = getShownKey(it.name, days)

                    if (days in specialDays && !AppPreferences.preferences().getBoolean(shownKey, false)) {
                        SpecialDayData(
                            it.name,
                            it.cardStyle(),
                            it.date,
                            days,
                            it.birthday == 1,
                            it.isChineseCal == 1,
                            it.chineseDate
                        )
                    } else {
                        null
                    }
                }.maxByOrNull { it.days }

                // The shown flag is written only after the callback, and only for the chosen
                // entry.
                dataToShow?.let {
                    callback?.onSpecialDay(it)
                    AppPreferences.preferences().putBoolean(
                        getShownKey(it.name, it.days),
                        true
                    )
                }

                // Asks every placed LifeAppWidget to redraw by broadcasting
                // ACTION_APPWIDGET_UPDATE with all of its ids. With no widgets the id array is
                // empty, and the broadcast is still sent.
                with(requireContext()) {
                    val intent = Intent(this, LifeAppWidget::class.java).apply {
                        action = AppWidgetManager.ACTION_APPWIDGET_UPDATE

                        val ids = AppWidgetManager.getInstance(this@with.applicationContext)
                            .getAppWidgetIds(
                                ComponentName(
                                    this@with.applicationContext,
                                    LifeAppWidget::class.java
                                )
                            )
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                    }
                    sendBroadcast(intent)
                }
            }
        // Uses the same key and default as getMaxAge. The three-argument updateClockView also
        // resets dots and the edit listener, both of which depend on maxAge, and it does not check
        // isEditing.
        AppPreferences.preferences().getIntLiveData("max_age", 85)
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { maxAge ->
                updateClockView(this, clockView, maxAge)
            }
    }

    /**
     * number is the list index given to the dot in getClockDots. The list is copied before one
     * entry is replaced, and an index outside lifeArr throws.
     */
    override fun onDotToggled(number: Int, checked: Boolean) {
        UserData.current().run {
            copy(
                lifeArr = lifeArr.toList()
                    .toMutableList()
                    .apply {
                        this[number] = this[number].copy(
                            isPop = if (checked) 1 else 0
                        )
                    }
            ).save()
        }
    }

    override fun onCardSelected(cardModel: CardModel) {
        // Only a popping card writes its pop key. refreshUi(false) then rebuilds the cards, so
        // getCards returns shouldPop false for that card.
        if (cardModel.shouldPop) {
            val popKey = getPopKey(cardModel.name, cardModel.days)
            AppPreferences.preferences().putBoolean(popKey, true)
            refreshUi(false)
        }
    }

    /**
     * Fixed sample events offered as templates, with dates written as year-month-day strings
     * without zero padding.
     */
    override fun getPresets(): List<PresetItem> = mutableListOf<PresetItem>().apply {
        add(
            PresetItem(
                getString(R.string.preset_love),
                PresetType.LIKE.cardStyle(),
                "2011-9-1"
            )
        )
        add(
            PresetItem(
                getString(R.string.preset_graduate),
                PresetType.TEST.cardStyle(),
                "2013-6-8"
            )
        )
        add(
            PresetItem(
                getString(R.string.preset_work),
                PresetType.REGISTER.cardStyle(),
                "2017-7-1"
            )
        )
        add(
            PresetItem(
                getString(R.string.preset_marry),
                PresetType.WEDDING.cardStyle(),
                "2018-3-20"
            )
        )
        add(
            PresetItem(
                getString(R.string.preset_buy_house),
                PresetType.HOUSE.cardStyle(),
                "2018-4-1"
            )
        )
        add(
            PresetItem(
                getString(R.string.preset_business),
                PresetType.INVEST.cardStyle(),
                "2018-5-1"
            )
        )
    }

    override fun getDots(): Array<ClockView.Dot> = getClockDots(getMaxAge())

    override fun getCurrentPreset(): ClockPreset = ClockPreset.Life

    /**
     * Shares key and default 85 with the LiveData in onViewCreated, and its value is passed to the
     * dialog, so changing one place alone splits the value the screen uses.
     */
    private fun getMaxAge() = AppPreferences.preferences().getInt("max_age", 85)

    companion object {
        // Called on every life-data change. Unlike the other overload, it sets neither dots nor
        // the edit listener and does not call update.
        private fun updateClockView(instance: LifeFragment) {
            instance.clockView.apply {
                if (!isEditing) {
                    val numbers = mutableListOf<ClockView.Number>()

                    val maxAge = instance.getMaxAge()
                    val startOffset = instance.getStartYearOffset()

                    for (i in startOffset..maxAge step 5) numbers += ClockView.Number(
                        number = i,
                        isMarked = (i == maxAge)
                    )

                    numberTextSize = when {
                        numbers.size > 34 -> 18
                        numbers.size > 26 -> 24
                        else -> 30
                    } * Resources.getSystem().displayMetrics.scaledDensity
                    displayNumbers = numbers.toTypedArray()
                    numberProgress = instance.getYearsProgress()

                    val today = LocalDate.now()

                    pointerAngle = instance.getDaysSinceBirth(today)
                        .toFloat() / instance.getDaysToAge(maxAge, true) * 360

                    progress = instance.daysBetween(
                        instance.getBirthdayDate(),
                        today
                    )
                    max = instance.getTotalDays(maxAge, false)
                }
            }
        }

        // Rebuilds the whole dial for a new maxAge regardless of isEditing, including dots and the
        // edit listener, and finishes with update(false, true).
        private fun updateClockView(instance: LifeFragment, view: ClockView, maxAge: Int) {
            val numbers = mutableListOf<ClockView.Number>()
            val startOffset = instance.getStartYearOffset()

            for (i in startOffset..maxAge step 5) numbers += ClockView.Number(
                number = i,
                isMarked = (i == maxAge)
            )

            view.displayNumbers = numbers.toTypedArray()

            view.numberTextSize = when {
                numbers.size > 34 -> 18
                numbers.size > 26 -> 24
                else -> 30
            } * Resources.getSystem().displayMetrics.scaledDensity

            view.numberProgress = instance.getYearsProgress()

            val today = LocalDate.now()

            view.pointerAngle = instance.getDaysSinceBirth(today)
                .toFloat() / instance.getDaysToAge(maxAge, true) * 360

            view.progress = instance.daysBetween(instance.getBirthdayDate(), today)
            view.max = instance.getTotalDays(maxAge, false)

            view.dots = instance.getClockDots(maxAge)
            view.onEditNumberClickListener = {
                showSelectMaxAgeDialog(instance, maxAge)
            }
            view.update(false, true)
        }

        // Passes the current maxAge under the max_age argument. onAgeSelected does nothing here,
        // so this method applies no new age itself, and the clock is redrawn from the max_age
        // preference observer.
        private fun showSelectMaxAgeDialog(instance: LifeFragment, maxAge: Int) {
            SelectMaxAgeDialogFragment().apply {
                arguments = bundleOf(
                    "max_age" to maxAge
                )
                onDismissListener = {
                    dismiss()
                }
                onAgeSelected = {
                    // do nothing
                }
            }.show(instance.parentFragmentManager, "select_max_age")
        }
    }
}
