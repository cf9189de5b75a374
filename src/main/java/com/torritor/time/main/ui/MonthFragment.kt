/*
 * Shows the current month as a dial and a list of cards: the title is the short month name, the
 * dial spans the month in hours with one label per day, and each stored monthly record becomes
 * both a card and a dot placed by its day of month. Cards and dots are rebuilt from
 * UserData.current() on each call. From onViewCreated, observeMonthData watches the month records
 * and, on a change, calls refreshUi and asks every MonthAppWidget to redraw. Toggling a dot saves
 * a copy of the user data with that record's isPop changed. getDateFraction feeds both card
 * progress and dot alpha.
 */
package com.torritor.time.main.ui

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import app.time.core.home.TargetDate
import app.time.core.home.applyFormattedDuration
import app.time.core.home.card.CardModel
import app.time.core.home.preset.PresetItem
import app.time.core.preset.ClockPreset
import app.time.core.preset.PresetType
import app.time.core.preset.date.MonthlyDate
import app.time.core.util.useSystemFont

import com.torritor.time.R
import com.torritor.time.appwidget.MonthAppWidget
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserDataKey
import com.torritor.time.data.user.UserMonthData
import com.torritor.time.main.view.ClockView

import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit

import s.b.k.r_2

class MonthFragment : MainBaseFragment() {

    /**
     * The title is fixed at 45sp and uses the system default typeface when useSystemFont is true,
     * otherwise the bundled bold font.
     */
    override fun bindTitle(titleView: TextView) {
        val clock = LocalDate.now()
        val month = clock.month
        val monthName = month.getDisplayName(TextStyle.SHORT, Locale.getDefault())
        titleView.text = monthName
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f)
        titleView.typeface = if (useSystemFont(requireContext())) {
            Typeface.DEFAULT
        } else {
            r_2.b(requireContext(), R.font.paybackbold)
        }
    }

    /**
     * Leaves titleView untouched and refreshes only the moving parts of the dial, using the same
     * formulas as bindClock, so the two must stay in step.
     */
    override fun bindTitleAndClock(titleView: TextView, clockView: ClockView) {
        val clock = LocalDate.now()
        val time = LocalTime.now()
        val totalDays = clock.lengthOfMonth()
        clockView.numberProgress = clock.dayOfMonth
        // Progress counts hours since the month began: on day 3 at 14:00 it is 24*2+14 = 62 out of
        // 24*30 = 720 in a 30-day month.
        clockView.progress = 24 * (clock.dayOfMonth - 1) + time.hour
        clockView.max = 24 * totalDays
        // The pointer marks the start of the day, not the hour: day 3 of 30 gives 2/30*360 = 24
        // degrees.
        clockView.pointerAngle = (clock.dayOfMonth - 1).toFloat() / totalDays * 360f
    }

    override fun bindClock(clockView: ClockView) {
        clockView.showLines = false
        val clock = LocalDate.now()
        val time = LocalTime.now()
        val totalDays = clock.lengthOfMonth()
        val displayNumbers = mutableListOf<ClockView.DisplayNumber>().apply {
            // One label per day, so the dial shows 28 to 31 numbers depending on the month.
            for (day in IntRange(1, totalDays)) {
                add(ClockView.DisplayNumber(day))
            }
        }
        // Converts 25sp to pixels with the system display metrics rather than the fragment's own
        // resources.
        clockView.numberTextSize = (25 * Resources.getSystem().displayMetrics.scaledDensity)
        clockView.displayNumbers = displayNumbers.toTypedArray()
        clockView.numberProgress = clock.dayOfMonth
        clockView.progress = 24 * (clock.dayOfMonth - 1) + time.hour
        clockView.max = 24 * totalDays
        clockView.pointerAngle = (clock.dayOfMonth - 1).toFloat() / totalDays * 360f
        clockView.progressHintText = getString(R.string.month_hint)
        clockView.dots = buildDots()
    }

    /**
     * Six fixed presets in this order, each pairing a localized name and a PresetType style with a
     * value string passed unchanged to PresetItem.
     */
    override fun getPresets(): List<PresetItem> = arrayListOf<PresetItem>().also {
        it.add(PresetItem(
            getString(R.string.preset_salary),
            PresetType.SALARY.style,
            "10"
        ))

        it.add(PresetItem(
            getString(R.string.preset_repayment),
            PresetType.WALLET.style,
            "15"
        ))

        it.add(PresetItem(
            getString(R.string.preset_renewals),
            PresetType.MONEY.style,
            "15"
        ))

        it.add(PresetItem(
            getString(R.string.preset_yaohao),
            PresetType.CAR.style,
            "25"
        ))

        it.add(PresetItem(
            getString(R.string.preset_medical_examination),
            PresetType.MEDICHINE.style,
            "15"
        ))

        it.add(PresetItem(
            getString(R.string.preset_rent),
            PresetType.HOUSE.style,
            "5"
        ))
    }

    /**
     * Observation starts here because viewLifecycleOwner is only available once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeMonthData()
    }

    private fun observeMonthData() {
        // Records are reduced to a list of displayed fields, so refreshes and widget broadcasts
        // fire only when those, their order or their count change. isPop toggles do not trigger
        // them. A null list maps to null.
        UserData.getMonthData()
            .map { monthArr: List<UserMonthData>? ->
                monthArr?.map { data ->
                    UserDataKey(
                        name = data.name,
                        date = data.date,
                        style = data.style,
                        remind = data.remind,
                        top = data.top,
                        numType = data.numType
                    )
                }
            }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, Observer {
                // LiveData also delivers its latest value when the observer becomes active, so
                // this can run on view creation without any data change.
                refreshUi()
                // Ask the month widgets to redraw with the new data.
                val context = requireContext()
                // An explicit broadcast to MonthAppWidget carrying the ids of all its placed
                // instances; with none placed the id array is empty.
                val intent = Intent(context, MonthAppWidget::class.java)
                intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                val name = ComponentName(context.applicationContext, MonthAppWidget::class.java)
                intent.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    AppWidgetManager.getInstance(context.applicationContext).getAppWidgetIds(name)
                )
                context.sendBroadcast(intent)
            })
    }

    override fun getCurrentPreset(): ClockPreset = ClockPreset.Month

    /**
     * One card per month record, keyed by its position in monthArr.
     */
    override fun getCards(): List<CardModel> {
        return UserData.current().monthArr.mapIndexed { index, data ->
            val clock = TargetDate(data.date)
            val title = data.name
            val imageStyle = data.style
            val date = data.date
            val repeat = clock.repeat()
            val duration = applyFormattedDuration(clock, requireContext())
            // Days until the next occurrence pick the label: 5 gives after_x_day with 5, 2 gives
            // after_tomorrow, 1 gives tomorrow, and 0 or less gives today.
            val pinnedDays = clock.daysUntil(clock.nextDate).let {
                when {
                    it > 2 -> getString(R.string.after_x_day, it)
                    it == 2 -> getString(R.string.after_tomorrow)
                    it == 1 -> getString(R.string.tomorrow)
                    else -> getString(R.string.today)
                }
            }
            val mainName = clock.mainName()
            val numberType = data.numType
            val progress = getDateFraction(data.date)
            // A stored remind of 0 means the reminder is on; a top of 1 means the card is pinned.
            val isRemind = data.remind == 0
            val isTopped = data.top == 1
            CardModel(
                key = index,
                title = title,
                style = imageStyle,
                date = date,
                repeat = repeat,
                isTarget = true,
                remainText = duration,
                remainDescText = pinnedDays,
                remainMainName = mainName,
                numberType = numberType,
                progress = progress,
                isRemind = isRemind,
                isTopped = isTopped
            )
        }
    }

    /**
     * The dot index equals the record's position in monthArr, which onDotToggled relies on.
     */
    fun buildDots(): Array<ClockView.Dot> {
        return UserData.current().monthArr.mapIndexed { index, data ->
            val day = MonthlyDate.parse(data.date)?.day?.coerceAtMost(LocalDate.now().lengthOfMonth()) ?: 1
            // Uses the same angle formula as the pointer: day 16 of 30 gives 15/30*360 = 180
            // degrees.
            val angle = (day - 1) / daysInMonth * 360f
            val color = data.style.palette.color
            val title = data.name
            val isHigh = data.isPop == 1
            // Because getDateFraction lies in [0.5, 1], alpha ranges from 127 (0.5*255 truncated)
            // to 255.
            val alpha = (getDateFraction(data.date) * 255).toInt()
            ClockView.Dot(index, angle, color, title, isHigh, alpha)
        }.toTypedArray()
    }

    // Opacity factor in [0.5, 1]: the sooner the date comes, the more opaque.
    fun getDateFraction(date: String): Float {
        // Counts the days until the date. A date already past this month wraps forward: today the
        // 20th and the date the 10th in a 30-day month gives -10 + 30 = 20. An unparseable date
        // counts as 0.
        val days = MonthlyDate.parse(date)
            ?.run {
                toLocalDate()?.run {
                    ChronoUnit.DAYS.between(LocalDate.now(), this)
                        .toInt()
                        .let { diff -> if (diff < 0) (daysInMonth + diff).toInt() else diff }
                }
            } ?: 0
        // For 20 days left in a 30-day month, 1 - 20/30 + 0.5 = 0.833. Any count up to 15 gives 1
        // or more and is clamped to 1.
        return ((1 - days / daysInMonth) + 0.5f).let {
            when {
                it > 1 -> 1f
                it < .5f -> .5f
                else -> it
            }
        }
    }

    /**
     * Recomputed from today's date on every read and kept as Float, so the divisions using it are
     * floating point.
     */
    val daysInMonth: Float
        get() = LocalDate.now().lengthOfMonth().toFloat()

    override fun getDots(): Array<ClockView.Dot> = buildDots()

    /**
     * Replaces only the entry at index in a fresh list, then saves a copy of the whole user data;
     * an index outside monthArr throws.
     */
    override fun onDotToggled(index: Int, isChecked: Boolean) {
        val data = UserData.current()
        val monthData = data.monthArr[index].copy(isPop = if (isChecked) 1 else 0)
        val list = mutableListOf<UserMonthData>()
        list.addAll(data.monthArr)
        list[index] = monthData
        data.copy(monthArr = list).save()
    }

    companion object

}
