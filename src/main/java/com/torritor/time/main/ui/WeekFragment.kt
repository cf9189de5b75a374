/*
 * Builds the weekly screen as a 168-hour dial, where each week entry becomes both a dot and a
 * card. Dial progress and dot angles share one hour-of-week scale: (ISO day − 1) × 24 + hour, so
 * Monday 00:00 is 0 and Sunday 23:00 is 167. Cards and dots read UserData.get() each time they are
 * built, and toggleDotAlarm writes a changed copy back with save. onViewCreated watches the week
 * data, refreshes the UI when it changes, and asks every week widget to redraw.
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
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.clock.app.data.ClockPreset
import com.clock.app.data.PresetType
import com.clock.app.data.time.WeekTime
import com.clock.app.ui.DateInfo
import com.clock.app.ui.card.CardModel
import com.clock.app.ui.formatDate
import com.clock.app.ui.preset.PresetItem
import com.clock.app.util.DarkModeUtils
import com.torritor.time.R
import com.torritor.time.appwidget.WeekAppWidget
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserWeekData
import com.torritor.time.main.view.ClockView
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoField
import s.b.k.r_2
import java.util.Locale

class WeekFragment : MainBaseFragment() {

    override fun bindTitleAndClock(titleView: TextView, clockView: ClockView) {
        val now = LocalDateTime.now()
        val day = now.dayOfWeek.value
        // Example: Wednesday 10:00 gives (3 − 1) × 24 + 10 = 58 out of a max of 168.
        clockView.setProgress((day - 1) * 24 + now.hour)
        clockView.setMax(168)
    }

    override fun getCards(): List<CardModel> {
        val userData = UserData.get()
        return ArrayList<CardModel>().apply {
            for ((index, uuwd) in userData.weekArr.withIndex()) {
                val dateInfo = DateInfo(uuwd.date)
                add(
                    CardModel(
                        name = uuwd.name,
                        type = uuwd.toStyle(),
                        date = uuwd.date,
                        position = index,
                        progress = dateInfo.progress(),
                        totalDate = dateInfo.formatDate(requireContext()),
                        suffixText = dateInfo.daysPassed(dateInfo.now).let {
                            val days = dateInfo.dayOfWeekDiff(dateInfo.now)
                            // Within the same week, the sign of daysPassed picks the text:
                            // positive means late, negative means days left, and zero means on
                            // time.
                            if (dateInfo.isSameWeek(dateInfo.now)) {
                                when {
                                    it > 0 -> getString(R.string.days_late_hint, it)
                                    it < 0 -> getString(R.string.days_left_hint)
                                    else -> getString(R.string.days_not_late_hint)
                                }
                            } else {
                                // Outside the current week, a day difference of 0 or less is
                                // raised by 7, so a difference of −2 shows as 5.
                                val daysOfWeek = if (days > 0) {
                                    days
                                } else {
                                    days + 7
                                }
                                getString(R.string.days_of_week, daysOfWeek)
                            }
                        },
                        pointCount = -dateInfo.daysPassed(dateInfo.now),
                        pointOffset = 0,
                        dateAlpha = getDateAlpha(uuwd.date),
                        isWeek = true,
                        noturn = uuwd.remind == 0,
                        top = uuwd.top == 1
                    )
                )
            }
        }
    }

    fun clockDots(): Array<ClockView.Dot> {
        val userData = UserData.get()
        return ArrayList<ClockView.Dot>().apply {
            for ((index, uuwd) in userData.weekArr.withIndex()) {
                val themeColors = uuwd.toStyle().colors
                // When the date fails to parse, the dot sits at 0 degrees.
                val point = WeekTime.parse(uuwd.date)
                val degree = if (point != null) {
                    val oneHour = (point.dayOfWeek().value - 1) * 24 + point.hour()
                    // Example: Friday 12:00 is 4 × 24 + 12 = 108 hours, and 108 / 168 × 360 ≈
                    // 231.4 degrees.
                    oneHour / 168f * 360
                } else {
                    0F
                }

                add(
                    ClockView.Dot(
                        index,
                        degree,
                        themeColors.primary,
                        uuwd.name,
                        uuwd.isPop == 1,
                        (getDateAlpha(uuwd.date) * 255).toInt()
                    )
                )
            }
        }.toTypedArray()
    }

    /**
     * Fades an entry by how many hours ahead of now it falls in the week: alpha = min(1, 1.5 −
     * distance / 168). Entries up to 84 hours ahead stay fully opaque, 126 hours gives 0.75, and
     * an unparseable date counts as distance 0 and gets 1.
     */
    fun getDateAlpha(s: String): Float {
        val weekTime = WeekTime.parse(s)
        return ((1f - when {
            weekTime != null -> {
                val now = LocalDateTime.now()
                val nowHours = (now.dayOfWeek.value - 1) * 24 + now.hour
                val selectHours = (weekTime.dayOfWeek().value - 1) * 24 + weekTime.hour()

                // Forward distance from now to the entry. An hour earlier in the week wraps to
                // next week. Example: now Saturday 20:00 (140), entry Monday 08:00 (8), so 8 − 140
                // + 168 = 36.
                var distance = selectHours - nowHours
                if (distance < 0) {
                    distance += 168
                }
                distance
            }
            else -> 0
        } / 168f) + 0.5f).let { if (it > 1f) 1f else it }.let { if (it < 0.5f) 0.5f else it }
    }

    override fun bindClock(clockView: ClockView) {
        with(clockView) {
            showLines = true

            // 42 lines over 168 hours gives one line per 4 hours, so every 6 lines span one day.
            setLineCount(42)
            setLineSkipNumber(6)
            numberTextSize = 25 * Resources.getSystem().displayMetrics.scaledDensity

            val arrayListOf = arrayListOf<ClockView.DisplayNumber>()
            // Labels 1 to 7 line up with the ISO day values, Monday to Sunday, that numberProgress
            // uses below.
            arrayListOf.add(ClockView.DisplayNumber(1, "一"))
            arrayListOf.add(ClockView.DisplayNumber(2, "二"))
            arrayListOf.add(ClockView.DisplayNumber(3, "三"))
            arrayListOf.add(ClockView.DisplayNumber(4, "四"))
            arrayListOf.add(ClockView.DisplayNumber(5, "五"))
            arrayListOf.add(ClockView.DisplayNumber(6, "六"))
            arrayListOf.add(ClockView.DisplayNumber(7, "日"))
            displayNumbers = arrayListOf.toTypedArray()

            val now = LocalDateTime.now()
            numberProgress = now.dayOfWeek.value

            // Same hour-of-week formula as bindTitleAndClock, so the title clock and this clock
            // agree.
            progress = (now.dayOfWeek.value - 1) * 24 + now.hour
            max = 168f
            progressHintText = getString(R.string.week_of_progress)
            dots = clockDots()
        }
    }

    override fun bindTitle(titleView: TextView) {
        val weekDay = LocalDate.now().dayOfWeek
        // Short day-of-week name in the device locale.
        val text = DateTimeFormatterBuilder().apply {
            appendText(ChronoField.DAY_OF_WEEK, TextStyle.SHORT)
        }
            .toFormatter(Locale.getDefault()).format(weekDay)

        titleView.text = text
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f)
        // Dark mode keeps the default typeface; otherwise the rounded font is loaded through
        // r_2.b.
        titleView.typeface = if (DarkModeUtils.isDarkMode(requireContext())) Typeface.DEFAULT else r_2.b(requireContext(), R.font.avenir_next_rounded)
    }

    override fun getPresetCardType(): ClockPreset = ClockPreset.Week

    /**
     * Replaces one entry's remind flag (1 on, 0 off). getCards reads 0 as noturn. The position
     * must be a valid index into weekArr, or the list assignment throws.
     */
    override fun toggleDotAlarm(position: Int, isOn: Boolean) {
        UserData.get().run {
            // Builds a new list rather than changing weekArr in place, so the stored UserData is
            // replaced by a fresh copy.
            val mutable = ArrayList<UserWeekData>()
            mutable.addAll(weekArr)
            mutable[position] = mutable[position].copy(
                remind = if (isOn) 1 else 0
            )

            // run returns this copy, and save is called on the copy, not on the original.
            copy(weekArr = mutable)

        }.save()
    }

    override fun getPresetItems(): List<PresetItem> {
        return ArrayList<PresetItem>().apply {
            add(PresetItem(getString(R.string.preset_fitness), PresetType.FITNESS.toStyle(), "3-5"))
            add(PresetItem(getString(R.string.preset_movie), PresetType.VIDEO.toStyle(), "5-5"))
            add(PresetItem(getString(R.string.preset_tutoring), PresetType.TEST.toStyle(), "6-5"))
            add(PresetItem(getString(R.string.preset_save_money), PresetType.MONEY.toStyle(), "1-3"))

            add(PresetItem(getString(R.string.preset_game), PresetType.GAME.toStyle(), "7-5"))
            add(PresetItem(getString(R.string.preset_meet), PresetType.ENTERTAINMENT.toStyle(), "7-4"))
        }
    }

    override fun getDots(): Array<ClockView.Dot>? {
        return clockDots()
    }

    companion object

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // WeekDataKeysMapper keeps only name, date, style, remind and top. distinctUntilChanged
        // therefore skips updates that change only other fields, while reordered entries still
        // trigger a refresh.
        UserData.getWeekData()
            .map(WeekDataKeysMapper)
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                refreshUi()

                // Ask the week widgets to redraw with the new data
                val context = requireContext()
                // Explicit update broadcast to WeekAppWidget.
                val intent = Intent(context, WeekAppWidget::class.java)
                intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                // Collects the ids of all placed instances of that widget, so each one is included
                // in the update.
                val ids = AppWidgetManager.getInstance(context.applicationContext).getAppWidgetIds(
                    ComponentName(
                        context.applicationContext,
                        WeekAppWidget::class.java
                    )
                )
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                context.sendBroadcast(intent)
            }
    }
}
