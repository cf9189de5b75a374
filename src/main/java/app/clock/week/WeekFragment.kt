/*
 * Builds the week page of the clock screen: the cards and presets, a dial covering the 168 hours
 * of a week with seven day labels, and one dot for each saved week entry. Every dial value is
 * derived from one week start day, which is 7 (Sunday) or 1 (Monday) after a stored 0 is resolved
 * by locale. Day labels, the current day index, hour progress and dot angles are each computed
 * from that same value, so they stay aligned with each other. Observers on the week entry keys and
 * on the start-day preference rebuild the cards, the dial and the app widgets.
 */
package app.clock.week

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.card.WeekHoursItem
import app.card.edit.CardData
import app.clock.preset.CardPreset
import app.model.Category
import app.model.TimeSpan
import app.model.datetime.WeekDate
import app.settings.LocaleUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torritor.time.R
import com.torritor.time.TimeApp
import com.torritor.time.appwidget.MultiWeekAppWidget
import com.torritor.time.appwidget.TimeProgressAppWidget
import com.torritor.time.appwidget.WeekAppWidget
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserWeekData
import com.torritor.time.main.view.ClockView
import material.util.MaterialUtilsKt
import app.storage.PreferenceStore
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Locale

class WeekFragment : BaseClockFragment() {

    override fun getPageKey(): TimeSpan {
        return TimeSpan.Week
    }

    /**
     * Yields one card per entry in UserData.current.weeks, in list order, passing the list index i
     * as the card's position, remind == 0 and top == 1 as flags, and the entry's alpha from
     * getEventAlpha.
     */
    override fun getCards(): List<CardData> {
        val userData = UserData.current
        val cards = mutableListOf<CardData>()
        for ((i, item) in userData.weeks.withIndex()) {
            val weekHoursItem = WeekHoursItem(item.date, item.newDate)
            cards.add(
                CardData(
                    item.name, item.icon,
                    item.date, item.newDate,
                    false,
                    i,
                    weekHoursItem.weekOffset,
                    false,
                    null,
                    weekHoursItem.getText(requireContext()).toString(),
                    weekHoursItem.formatDays(requireContext()),
                    weekHoursItem.formatDays(requireContext()),
                    false,
                    false,
                    -weekHoursItem.hoursUntil(weekHoursItem.title, weekHoursItem.weekTime),
                    0,
                    getEventAlpha(item.date, item.newDate),
                    true,
                    item.remind == 0,
                    item.top == 1,
                    false, 0, 0
                )
            )
        }
        return cards
    }

    /**
     * The list is rebuilt on each call and keeps a fixed order of six presets; the two strings of
     * each preset are passed to CardPreset as they stand.
     */
    override fun getPresets(): List<CardPreset> {
        return mutableListOf<CardPreset>().also {
            it.add(
                CardPreset(
                    getString(R.string.preset_fitness),
                    Category.FITNESS.toStyle(),
                    "3-5",
                    "3-20"
                )
            )
            it.add(
                CardPreset(
                    getString(R.string.preset_movie),
                    Category.VIDEO.toStyle(),
                    "5-5",
                    "5-20"
                )
            )
            it.add(
                CardPreset(
                    getString(R.string.preset_tutoring),
                    Category.TEST.toStyle(),
                    "6-5",
                    "6-20"
                )
            )
            it.add(
                CardPreset(
                    getString(R.string.preset_save_money),
                    Category.MONEY.toStyle(),
                    "1-3",
                    "1-12"
                )
            )
            it.add(
                CardPreset(
                    getString(R.string.preset_game),
                    Category.GAME.toStyle(),
                    "7-5",
                    "7-20"
                )
            )
            it.add(
                CardPreset(
                    getString(R.string.preset_meet),
                    Category.ENTERTAINMENT.toStyle(),
                    "7-4",
                    "7-16"
                )
            )
        }
    }

    override fun getDots(): Array<ClockView.Dot> {
        return buildDots(getWeekStartDay())
    }

    /**
     * Only the dial is touched here: progress is whole hours since the week began, out of a
     * maximum of 168.
     */
    override fun bindHeader(titleView: TextView, clockView: ClockView) {
        clockView.progress = getHoursSinceWeekStart(getWeekStartDay())
        clockView.max = 24 * 7.toFloat()
    }

    override fun bindClock(clockView: ClockView) {
        clockView.showLines = true
        // 42 lines around the dial, which is six for each of the seven days.
        clockView.lineCount = 7 * 6
        clockView.lineSkipNumber = 6
        val locale = LocaleUtils.getCurrentLocale(requireContext())
        val smallLocale = LocaleUtils.THAI
        // Size in sp, converted to pixels
        val numberSize = if (locale.language == smallLocale.language && locale.country == smallLocale.country) 16 else 25
        // scaledDensity turns sp into pixels, so 25 sp at a scaledDensity of 3 gives 75 px.
        clockView.numberTextSize = numberSize * Resources.getSystem().displayMetrics.scaledDensity

        val weekStartDay = getWeekStartDay()
        clockView.displayNumbers = buildDayLabels(weekStartDay)
        clockView.numberProgress = getCurrentDayOfWeek(weekStartDay)
        clockView.progress = getHoursSinceWeekStart(weekStartDay)
        clockView.max = 24 * 7.toFloat()
        clockView.progressHintText = getString(R.string.week_threshold_hint)

        // Dot assignment waits for a later pass of the view's message queue instead of running
        // inside this bind.
        clockView.post {
            clockView.dots = buildDots(weekStartDay)
        }

        // Tapping the day numbers opens a list dialog built from the weeks_starting array, with a
        // shared click listener handling the choice.
        clockView.setOnEditNumberClickListener {
            MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme).apply {
                setTitle(getString(R.string.weeks_starts_on))
                setItems(R.array.weeks_starting, WeekStartDayClickListener.instance)
            }.show()
        }
    }

    /**
     * Shows today's short weekday name for the default locale; Chinese locales get the default
     * typeface instead of the big_display font.
     */
    override fun bindTitle(titleView: TextView) {
        val today = LocalDate.now()
        titleView.text = today.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
        titleView.textSize = 45f
        titleView.typeface = if (LocaleUtils.isChinese(requireContext())) {
            Typeface.DEFAULT
        } else {
            ResourcesCompat.getFont(requireContext(), R.font.big_display)
        }
    }

    /**
     * Each dot's angle is hours from the week start to the entry's date, scaled to 360 degrees.
     * With a Monday start, Wednesday 12:00 gives 60 hours, and 60 / 168 * 360 is about 128.6
     * degrees. An entry that WeekDate.parse cannot read sits at 0 degrees.
     */
    private fun buildDots(weekStartDay: Int): Array<ClockView.Dot> {
        val userData = UserData.current
        val dots = mutableListOf<ClockView.Dot>()

        for ((i, item) in userData.weeks.withIndex()) {
            val weekTime = WeekDate.parse(item.date, item.newDate)
            // Position on the dial: hours from the start of the week, as degrees
            val angle = if (weekTime != null) {
                val dateTime = weekTime.toDateTime()
                val from = if (weekStartDay == 7) {
                    dateTime
                        .toLocalDate()
                        .with(TemporalAdjusters.previous(DayOfWeek.SUNDAY))
                        .atStartOfDay()
                } else {
                    // with(MONDAY) moves to the Monday of the same Monday-to-Sunday week, so a
                    // Sunday entry lands at 144 or more hours.
                    dateTime
                        .toLocalDate()
                        .with(DayOfWeek.MONDAY)
                        .atStartOfDay()
                }
                val hours = ChronoUnit.HOURS.between(from, dateTime).toInt()
                hours / (24 * 7.0f) * 360
            } else {
                0f
            }
            dots.add(
                ClockView.Dot(
                    i,
                    angle,
                    item.icon.iconColor.color,
                    item.name,
                    item.isPop == 1,
                    (getEventAlpha(item.date, item.newDate) * 255).toInt()
                )
            )
        }
        return dots.toTypedArray()
    }

    /**
     * Always returns seven labels. With a Sunday start, Sunday comes first at index 0 and Monday
     * follows at 1. Otherwise Monday comes first and Sunday is appended at 7. Only the first label
     * is created with the true flag.
     */
    private fun buildDayLabels(weekStartDay: Int): Array<ClockView.DayLabel> {
        val dayLabels = mutableListOf<ClockView.DayLabel>()
        val monday = if (weekStartDay == 7) {
            dayLabels.add(ClockView.DayLabel(0, getString(R.string.week_day_7), true))
            ClockView.DayLabel(1, getString(R.string.week_day_1))
        } else {
            ClockView.DayLabel(1, getString(R.string.week_day_1), true)
        }
        dayLabels.add(monday)
        dayLabels.add(
            ClockView.DayLabel(2, getString(R.string.week_day_2))
        )
        dayLabels.add(
            ClockView.DayLabel(3, getString(R.string.week_day_3))
        )
        dayLabels.add(
            ClockView.DayLabel(4, getString(R.string.week_day_4))
        )
        dayLabels.add(
            ClockView.DayLabel(5, getString(R.string.week_day_5))
        )
        dayLabels.add(
            ClockView.DayLabel(6, getString(R.string.week_day_6))
        )
        if (weekStartDay != 7) {
            dayLabels.add(
                ClockView.DayLabel(7, getString(R.string.week_day_7))
            )
        }
        return dayLabels.toTypedArray()
    }

    /**
     * Matches the indices from buildDayLabels: the ISO value 1 to 7, except that Sunday becomes 0
     * when the week starts on Sunday.
     */
    private fun getCurrentDayOfWeek(weekStartDay: Int): Int {
        val today = LocalDate.now()
        val dayOfWeek = today.dayOfWeek
        val dayIndex = dayOfWeek.value
        return if (weekStartDay == 7 && dayOfWeek == DayOfWeek.SUNDAY) {
            0
        } else {
            dayIndex
        }
    }

    /**
     * HOURS.between truncates, so with a Monday start, Tuesday 09:45 gives 33. On a Sunday,
     * previous(SUNDAY) goes back a full week, which is why values can reach 168 and the wrap below
     * is needed. With a Monday start the result peaks at 167.
     */
    private fun getHoursSinceWeekStart(weekStartDay: Int): Float {
        val now = LocalDateTime.now()
        val from = if (weekStartDay == 7) {
            now
                .toLocalDate()
                .with(TemporalAdjusters.previous(DayOfWeek.SUNDAY))
                .atStartOfDay()
        } else {
            now
                .toLocalDate()
                .with(DayOfWeek.MONDAY)
                .atStartOfDay()
        }
        val hours = ChronoUnit.HOURS.between(from, now).toFloat()
        // From 168 on, a new week has begun, so Sunday 00:30 gives 0.
        return if (hours >= 24 * 7) {
            hours - 24 * 7
        } else {
            hours
        }
    }

    private fun getWeekStartDay(): Int {
        // A stored 0 means no choice was made; the fallback uses the app context when the fragment
        // has no context. English locales get 7 (Sunday) and all others get 1 (Monday).
        var weekStartDay = PreferenceStore.get("default").getInt("week_start_day", 0)
        if (weekStartDay == 0) {
            weekStartDay = if (LocaleUtils.isEnglish(context ?: TimeApp.requireAppContext())) {
                7
            } else {
                1
            }
        }
        return weekStartDay
    }

    /**
     * index must be a valid position in weeks. The list is copied and the new UserData saved, and
     * visible is stored as 1 or 0.
     */
    override fun onDotStateChanged(index: Int, visible: Boolean) {
        val userData = UserData.current
        // Throws on an index outside weeks. Only isPop is changed in the copy of the entry.
        val userWeekData = userData.weeks[index].copy(isPop = if (visible) 1 else 0)
        val weeks = mutableListOf<UserWeekData>().apply {
            addAll(userData.weeks)
            this[index] = userWeekData
        }
        userData.copy(weeks = weeks).save()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observed value is the list of data keys, not the week entries themselves. Its changes
        // rebuild the cards and both week widgets.
        MaterialUtilsKt.liveDataCopy(
            MaterialUtilsKt.mapLiveData(UserData.getWeekData()) { weeks: List<UserWeekData>? ->
                weeks?.map { it.key }
            }
        ).observe(viewLifecycleOwner) {
            refreshClockItems()
            WeekAppWidget.update(requireContext())
            MultiWeekAppWidget.update(requireContext())
        }

        // The observed value itself is ignored. getWeekStartDay is read again so that a stored 0
        // still resolves by locale, and every start-day-dependent dial value is recomputed in one
        // pass before refresh.
        MaterialUtilsKt.liveDataCopy(MaterialUtilsKt.getIntLiveData(PreferenceStore.get("default"), "week_start_day", 0))
            .observe(viewLifecycleOwner) {
                val weekStartDay = getWeekStartDay()
                clockView.displayNumbers = buildDayLabels(weekStartDay)
                clockView.numberProgress = getCurrentDayOfWeek(weekStartDay)
                clockView.progress = getHoursSinceWeekStart(weekStartDay)
                clockView.max = 24 * 7.toFloat()
                clockView.dots = buildDots(weekStartDay)
                clockView.refresh(false)
                // The progress widget is updated as well, since its hour count depends on the same
                // start day.
                TimeProgressAppWidget.update(requireContext())
            }
    }

    /**
     * Entries closer in time are more opaque. The hours until the entry are wrapped by adding 168
     * when the entry has passed, and alpha is 1.5 minus that share of the week, clamped to the
     * range 0.5 to 1.
     */
    private fun getEventAlpha(date: String, newDate: String?): Float {
        val weekDate = WeekDate.parse(date, newDate)
        val leftHours = if (weekDate != null) {
            val now = LocalDateTime.now()
            val hours = ChronoUnit.HOURS.between(now, weekDate.toDateTime()).toInt()
            // An entry 10 hours in the past gives -10 + 168 = 158 hours left.
            if (hours < 0) {
                hours + (24 * 7)
            } else {
                hours
            }
        } else {
            0
        }
        // 126 hours left gives 1.5 - 0.75 = 0.75. Anything up to 84 hours reaches at least 1 and
        // is clamped to full opacity, and an unparseable entry counts as 0 hours, which also gives
        // 1.
        val alpha = 1 - leftHours * 1f / (24 * 7).toFloat() + 0.5f
        return if (alpha > 1) {
            1f
        } else if (alpha < 0.5f) {
            0.5f
        } else {
            alpha
        }
    }
}
