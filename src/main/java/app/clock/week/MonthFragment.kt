/*
 * Builds the month page of the clock from the user's monthly entries, each tied to a day of the
 * month. The same list from UserData.current() feeds the cards, the clock dots and the toggle in
 * onDotStateChanged, all by list index. getFadeFactor sets both card fading and dot alpha, so
 * entries due sooner look stronger. bindClock lays out the day numbers and an hour-based progress
 * for the current month and posts the dots, while bindHeader later moves only the progress and the
 * pointer. A change to the list of keys refreshes the clock and both month widgets.
 */
package app.clock.week

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.torritor.time.R
import com.torritor.time.appwidget.MonthAppWidget
import com.torritor.time.appwidget.MultiMonthAppWidget
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserMonthData
import com.torritor.time.main.view.ClockView
import app.card.DaysTimeItem
import app.card.edit.CardData
import app.clock.preset.CardPreset
import app.model.Category
import app.model.TimeSpan
import app.model.datetime.DayOfMonth
import app.settings.LocaleUtils
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.abs

/**
 * <pre>
 *     desc  : 日月年 表盘 -> 每月账单
 * </pre>
 */
class MonthFragment : BaseClockFragment() {
    override fun getDots(): Array<ClockView.Dot> {
        return buildClockSlices()
    }

    override fun getPageKey(): TimeSpan =
        TimeSpan.Month

    /**
     * dotIndex is the position in monthArr given by buildClockSlices, so it only matches while the
     * list is unchanged. The list is copied with one entry replaced, isPop 1 when checked and 0
     * otherwise, and the whole user data is saved.
     */
    override fun onDotStateChanged(dotIndex: Int, checked: Boolean) {
        val userData = UserData.current()
        val monthData = userData.monthArr[dotIndex].copy(isPop = if (checked) 1 else 0)
        val data = mutableListOf<UserMonthData>().apply {
            addAll(userData.monthArr)
            this[dotIndex] = monthData
        }
        // The whole UserData is saved with the new list, and the list keeps its length and order.
        userData.copy(monthArr = data).save()
    }


    /**
     * The length of the current month as a float is the divisor for dot angles and fade factors,
     * so both rescale when the month changes.
     */
    open fun getDaysInMonth(): Float {
        return LocalDate.now().lengthOfMonth().toFloat()
    }

    override fun getCards(): List<CardData> {
        val userData = UserData.current()
        // Each entry gets one card, and its index is the same index the dots use.
        return userData.monthArr.mapIndexed { index, data: UserMonthData ->
            val timeItem = DaysTimeItem(data.date)
            val daysLeft = timeItem.daysLeft
            val daysText = timeItem.formatText(requireContext())
            val diff = timeItem.daysUntil(timeItem.targetDate)
            // Counts above 2 get the numbered label, while zero and negative counts fall through
            // to today.
            val untilLabel = when {
                diff > 2 -> getString(R.string.after_x_day, diff)
                diff == 2 -> getString(R.string.after_tomorrow)
                diff == 1 -> getString(R.string.tomorrow)
                else -> getString(R.string.today)
            }
            val leftDays = timeItem.daysUntil(timeItem.targetDate)
            // Only a count of exactly 0 shows the today text; any other count shows its size, so 3
            // days past and 3 days ahead both read 3.
            val leftNumber = if (leftDays == 0) {
                getString(R.string.today)
            } else {
                abs(leftDays).toString()
            }
            val isRowDayTextNumber = timeItem.daysUntil(timeItem.targetDate) != 0
            val dayType = timeItem.getDayType()
            val dayShowType = data.numType
            val fadeFactor = getFadeFactor(data.date)
            // A remind of 0 means the reminder is on.
            val isRemind = data.remind == 0
            // Only a top value of exactly 1 counts as top.
            val isTop = data.top == 1
            CardData(
                data.name,
                data.icon,
                data.date,
                null, false,
                index,
                daysLeft,
                false, null,
                daysText,
                untilLabel,
                leftNumber,
                isRowDayTextNumber,
                false,
                dayType,
                dayShowType,
                fadeFactor,
                true,
                isRemind,
                isTop,
                false, 0, 0,
            )
        }
    }

    /**
     * 获得淡入淡出的因子
     */
    fun getFadeFactor(itemDate: String): Float {
        // A date that cannot be parsed counts as 0 days away and ends at full strength.
        val itemDay = DayOfMonth.parse(itemDate)
        var daysDiff = itemDay?.let {
            val dueDate = it.toLocalDate()
            val today = LocalDate.now()
            ChronoUnit.DAYS.between(today, dueDate).toInt()
        } ?: 0

        // A date already past is moved one month ahead: 3 days ago in a 30-day month becomes 27.
        if (daysDiff < 0) {
            daysDiff += getDaysInMonth().toInt()
        }

        // Adding 0.5 and then clamping to 0.5..1 works like this in a 30-day month: 6 days gives
        // 1.3 and clamps to 1, 20 days gives about 0.83, and 27 days gives 0.6. Anything within
        // half a month stays at 1.
        val factor = 1f - daysDiff / getDaysInMonth() + 0.5f
        return factor.coerceIn(
            minimumValue = 0.5f,
            maximumValue = 1f,
        )
    }

    override fun getPresets(): List<CardPreset> {
        // There are six fixed presets, each with a localized name, a category style and a number
        // given as a string, returned in this order.
        return mutableListOf<CardPreset>().apply {
            add(
                CardPreset(
                    getString(R.string.preset_salary),
                    Category.SALARY.toStyle(),
                    "10",
                    null,
                )
            )
            add(
                CardPreset(
                    getString(R.string.preset_repayment),
                    Category.WALLET.toStyle(),
                    "15",
                    null,
                )
            )
            add(
                CardPreset(
                    getString(R.string.preset_renewals),
                    Category.MONEY.toStyle(),
                    "15",
                    null,
                )
            )
            add(
                CardPreset(
                    getString(R.string.preset_yaohao),
                    Category.CAR.toStyle(),
                    "25",
                    null,
                )
            )
            add(
                CardPreset(
                    getString(R.string.preset_medical_examination),
                    Category.MEDICHINE.toStyle(),
                    "15",
                    null,
                )
            )
            add(
                CardPreset(
                    getString(R.string.preset_rent),
                    Category.HOUSE.toStyle(),
                    "5",
                    null,
                )
            )
        }
    }


    /**
     * 构造时钟切片
     */
    fun buildClockSlices(): Array<ClockView.Dot> {
        val userData = UserData.current()
        return userData.monthArr.mapIndexed { index, data: UserMonthData ->
            val icon = data.icon
            val dateName = data.date
            val date = DayOfMonth.parse(dateName)

            // An entry that cannot be parsed is placed on day 1.
            val day = if (date != null) {
                // 取本月天数与设定日期中的较小值
                val monthLength = LocalDate.now().lengthOfMonth()
                val dateDay = date.day
                if (dateDay < monthLength) dateDay else monthLength
            } else 1

            // Day 1 sits at 0 degrees; in a 30-day month day 31 is cut to 30 and lands at 29 / 30
            // * 360 = 348 degrees.
            val angle = (day - 1) / getDaysInMonth() * 360

            val color = icon.iconColor.color
            val name = data.name
            val visible = data.isPop == 1
            // The fade factor scaled by 255 gives the dot an alpha from 127 to 255.
            ClockView.Dot(
                index,
                angle,
                color,
                name,
                visible,
                (getFadeFactor(data.date) * 255).toInt(),
            )
        }.toTypedArray()
    }

    override fun bindClock(clockView: ClockView) {
        clockView.showLines = false

        val today = LocalDate.now()
        val now = LocalTime.now()
        val max = today.lengthOfMonth()
        val numbers = mutableListOf<ClockView.DisplayNumber>()
        // There is one clock number per day of the current month, from 1 up to its length.
        for (i in 1..max) {
            numbers.add(ClockView.DisplayNumber(i))
        }
        // 25sp
        clockView.setNumberTextSize(25f * Resources.getSystem().displayMetrics.scaledDensity)
        clockView.setDisplayNumbers(numbers.toTypedArray())
        clockView.setNumberProgress(today.dayOfMonth)
        // Progress counts hours since the month began: on day 10 at 14:00 of a 30-day month it is
        // 24 * 9 + 14 = 230 out of 720, and the pointer sits at 9 / 30 * 360 = 108 degrees.
        clockView.setProgress(24 * (today.dayOfMonth - 1) + now.hour)
        clockView.max = 24 * max
        clockView.setPointerAngle((today.dayOfMonth - 1).toFloat() / max * 360f)
        clockView.progressHintText = getString(R.string.clock_hint_month)
        // The dots are set in a posted runnable, so they are applied on a later pass of the view's
        // message queue rather than right away.
        clockView.post {
            clockView.setDots(buildClockSlices())
        }
    }

    override fun bindTitle(titleView: TextView) {
        val today = LocalDate.now()
        titleView.text =
            today.month.getDisplayName(
                TextStyle.SHORT,
                Locale.getDefault()
            )
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f)
        // Chinese locales keep the default typeface, and other locales use the League Gothic font.
        titleView.typeface =
            if (LocaleUtils.isChinese(requireContext())) {
                Typeface.DEFAULT
            } else {
                ResourcesCompat.getFont(requireContext(), R.font.leaguegothic_regular)
            }
    }

    /**
     * Moves only the progress, the maximum and the pointer to the current time, using the same
     * formulas as bindClock; the numbers, text size and dots are left alone.
     */
    override fun bindHeader(titleView: TextView, clockView: ClockView) {
        val today = LocalDate.now()
        val now = LocalTime.now()
        val max = today.lengthOfMonth()
        clockView.setNumberProgress(today.dayOfMonth)
        clockView.setProgress(24 * (today.dayOfMonth - 1) + now.hour)
        clockView.max = 24 * max
        clockView.setPointerAngle((today.dayOfMonth - 1).toFloat() / max * 360f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the list of keys is watched, in order and with repeats, so changes in other fields
        // do not refresh the clock or the widgets. A null list maps to null.
        UserData.getMonthData().map { months: List<UserMonthData>? ->
            months?.map { it.key }
        }.distinctUntilChanged().observe(viewLifecycleOwner) {
            // Runs on the first value and on each change of keys, redrawing the clock and pushing
            // updates to both month widgets.
            refreshClock()
            MonthAppWidget.update(requireContext())
            MultiMonthAppWidget.update(requireContext())
        }
    }
}
