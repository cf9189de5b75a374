/*
 * Builds the year screen: a clock dial whose progress is today's day of the year on a face
 * numbered 1 to 12, with one dot per stored yearly entry, plus cards and presets made from the
 * same entries. getCards and buildDots both read UserData.load().yearArr. Each entry's date is
 * resolved through parseDate, and getYearProgress turns the distance to that date into a value
 * from 0.5 to 1. onViewCreated observes the year data as key lists, calls refreshUi and broadcasts
 * a widget update when the keys change. onDotToggled writes back by list index, so dot index must
 * match yearArr order.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.torritor.time.R
import com.torritor.time.appwidget.YearAppWidget
import com.torritor.time.data.user.UserData
import com.torritor.time.main.view.ClockView
import common.core.app.model.ClockPreset
import common.core.app.model.PresetType
import common.core.app.model.date.DateFormats
import common.core.app.ui.DateInfo
import common.core.app.ui.card.CardModel
import common.core.app.ui.preset.PresetItem
import common.core.lunar.LunarCalendar
import org.threeten.bp.LocalDate
import org.threeten.bp.MonthDay
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import java.util.Calendar

class YearFragment : MainBaseFragment() {

    override fun bindTitle(view: TextView) {
        // The title is the current four-digit year at 60sp.
        view.text = DateTimeFormatter.ofPattern("yyyy").format(LocalDate.now())
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60f)
    }

    override fun bindTitleAndClock(titleView: TextView, clockView: ClockView) {
    }

    override fun bindClock(view: ClockView) {
        view.showLines = true
        view.lineCount = 60
        view.lineSkipNumber = 5
        val list = mutableListOf<ClockView.Number>()
        for (i in 1..12) {
            list += ClockView.Number(i)
        }
        // Turns 30sp into pixels with the system display metrics, not the fragment's own
        // resources.
        view.numberTextSize = 30 * Resources.getSystem().displayMetrics.scaledDensity
        view.displayNumbers = list.toTypedArray()
        val now = LocalDate.now()
        // Month and day of year feed two separate progress values. For example, February 1 gives
        // numberProgress 2 and progress 32 of 365.
        view.numberProgress = now.monthValue
        view.progress = now.dayOfYear
        view.max = now.lengthOfYear()
        view.progressHintText = getString(R.string.chart_year)
        view.dots = buildDots()
    }

    override fun getCards(): List<CardModel> {
        val userYearDatas = UserData.load().yearArr
        // Priority is the entry's place in the stored list, so the saved order ranks the cards.
        return userYearDatas.mapIndexed { position, userYearData ->
            val dateInfo = DateInfo(
                userYearData.date,
                userYearData.isChineseCal == 1,
                userYearData.chineseDate
            )
            CardModel(
                title = userYearData.name,
                style = userYearData.cardStyle(),
                date = userYearData.date,
                priority = position,
                solarIndex = dateInfo.getSolarIndex(),
                isLunar = userYearData.isChineseCal == 1,
                chineseDate = userYearData.chineseDate,
                formattedDate = dateInfo.formatDate(
                    requireContext(),
                    userYearData.isChineseCal == 1,
                    userYearData.chineseDate
                ),
                daysUntil = requireContext().let { context ->
                    val days = dateInfo.getDaysUntil(
                        dateInfo.date,
                        dateInfo.isChineseCal,
                        dateInfo.chineseDate
                    )
                    // Zero or any negative count falls through to "today". For example, 5 days
                    // gives the after_x_day text with 5, and 2 gives "after tomorrow".
                    when {
                        days > 2 -> context.getString(R.string.after_x_day, days)
                        days == 2 -> context.getString(R.string.after_tomorrow)
                        days == 1 -> context.getString(R.string.tomorrow)
                        else -> context.getString(R.string.today)
                    }
                },
                lunarIndex = dateInfo.getLunarIndex(),
                numType = userYearData.numType,
                yearProgress = getYearProgress(
                    userYearData.date,
                    userYearData.isChineseCal == 1,
                    userYearData.chineseDate
                ),
                isSolar = true,
                isPinned = userYearData.remind == 0,
                isTop = userYearData.top == 1
            )
        }
    }

    /**
     * Preset dates are month-day strings, which is the form parseDate reads on the solar path.
     */
    override fun getPresets(): List<PresetItem> {
        return mutableListOf<PresetItem>().apply {
            add(
                PresetItem(
                    name = getString(R.string.preset_birthday),
                    style = PresetType.BIRTHDAY.getStyle(),
                    date = "6-15"
                )
            )
            add(
                PresetItem(
                    name = getString(R.string.preset_holiday),
                    style = PresetType.REGISTER.getStyle(),
                    date = "5-1"
                )
            )
            add(
                PresetItem(
                    name = getString(R.string.preset_memorial_day),
                    style = PresetType.LIKE.getStyle(),
                    date = "6-15"
                )
            )
            add(
                PresetItem(
                    name = getString(R.string.preset_exam),
                    style = PresetType.TEST.getStyle(),
                    date = "6-15"
                )
            )
            add(
                PresetItem(
                    name = getString(R.string.preset_bonuses),
                    style = PresetType.SALARY.getStyle(),
                    date = "6-15"
                )
            )
            add(
                PresetItem(
                    name = getString(R.string.preset_travel),
                    style = PresetType.FLIGHT.getStyle(),
                    date = "6-15"
                )
            )
        }
    }

    override fun getDots(): Array<ClockView.Dot> {
        return buildDots()
    }

    override fun getCurrentPreset(): ClockPreset {
        return ClockPreset.Year
    }

    /**
     * The result stays at 1 for any date within half a year and falls toward 0.5 for dates nearly
     * a year away.
     */
    private fun getYearProgress(date: String, isChineseCal: Boolean, chineseDate: String?): Float {
        val parseDate = parseDate(date, isChineseCal, chineseDate)
        val days = ChronoUnit.DAYS.between(LocalDate.now(), parseDate)
        // A negative gap means this year's date has passed, so it wraps forward by the year
        // length. For example, -10 in a 365-day year becomes 355.
        val daysOfYear =
            if (days >= 0) days.toInt() else (getYearLength() + days).toInt()
        // Worked value for 292 days in a 365-day year: 1 - 0.8 + 0.5 = 0.7. For 73 days it gives
        // 1.3, which is clamped to 1.
        val progress = 1f - daysOfYear.toFloat() / getYearLength() + 0.5f
        return if (progress > 1f) {
            1f
        } else if (progress < 0.5f) {
            0.5f
        } else {
            progress
        }
    }

    /**
     * Dot index equals the entry's position in yearArr, and onDotToggled depends on that.
     */
    private fun buildDots(): Array<ClockView.Dot> {
        val userYearDatas = UserData.load().yearArr
        return userYearDatas.mapIndexed { index, userYearData ->
            val style = userYearData.cardStyle()
            // getYearLength is a Float, so the angle is fractional; day 91 of 365 gives about
            // 89.75 degrees. popColorAlpha runs from 127 (255 * 0.5 truncated) to 255.
            ClockView.Dot(
                index = index,
                angle = (parseDate(
                    userYearData.date,
                    userYearData.isChineseCal == 1,
                    userYearData.chineseDate
                ).dayOfYear / getYearLength()) * 360,
                color = style.colors.primary,
                hint = userYearData.name,
                pop = userYearData.isPop == 1,
                popColorAlpha = (255 * getYearProgress(
                    userYearData.date,
                    userYearData.isChineseCal == 1,
                    userYearData.chineseDate
                )).toInt()
            )
        }.toTypedArray()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only fields copied into UserDataKey count toward distinctUntilChanged. isPop is not
        // among them, so toggling a dot triggers neither a refresh nor a widget update.
        UserData.getYearData().map(YearDataKeyMapper).distinctUntilChanged()
            .observe(viewLifecycleOwner, Observer {
                refreshUi()
                val context = requireContext()
                // Sends the update action with every id the YearAppWidget provider has, so each
                // placed widget redraws with the new data.
                val intent = Intent(context, YearAppWidget::class.java)
                intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                val provider = ComponentName(context.applicationContext, YearAppWidget::class.java)
                intent.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    AppWidgetManager.getInstance(context.applicationContext)
                        .getAppWidgetIds(provider)
                )
                context.sendBroadcast(intent)
            })
    }

    /**
     * The length is 365 or 366, returned as a Float so the divisions that use it keep their
     * fractions.
     */
    private fun getYearLength(): Float {
        return LocalDate.now().lengthOfYear().toFloat()
    }

    /**
     * Solar dates are always placed in the current year, even when already past. getYearProgress
     * handles that by wrapping, while dot angles use the date as is.
     */
    private fun parseDate(date: String, isChineseCal: Boolean, chineseDate: String?): LocalDate {
        val nowDate = LocalDate.now()
        if (isChineseCal && chineseDate != null) {
            val split = chineseDate.split("-")
            // Splitting a non-empty string never gives an empty list, so the size check alone
            // decides this. Non-numeric parts make toInt throw NumberFormatException.
            if (split.isNotEmpty() && split.size >= 2) {
                val lunar1 = LunarCalendar(
                    true,
                    Calendar.getInstance().get(Calendar.YEAR) - 1,
                    split[0].toInt(),
                    split[1].toInt()
                )
                val lunar2 = LunarCalendar(
                    true,
                    Calendar.getInstance().get(Calendar.YEAR),
                    split[0].toInt(),
                    split[1].toInt()
                )
                // Calendar.MONTH counts from zero while LocalDate counts from one, hence the +1.
                val lunarDate1 = LocalDate.of(
                    lunar1[Calendar.YEAR],
                    lunar1[Calendar.MONTH] + 1,
                    lunar1[Calendar.DAY_OF_MONTH]
                )
                val lunarDate2 = LocalDate.of(
                    lunar2[Calendar.YEAR],
                    lunar2[Calendar.MONTH] + 1,
                    lunar2[Calendar.DAY_OF_MONTH]
                )
                // If the conversion made from last year's lunar year falls today or later, it is
                // used. Otherwise the conversion made from this year's lunar year is used.
                return if (lunarDate1.isAfter(nowDate) || lunarDate1.isEqual(nowDate)) {
                    lunarDate1
                } else {
                    lunarDate2
                }
            }
            // malformed lunar date: fall back to today
            return nowDate
        }
        // If the stored date is February 29, MonthDay.atYear moves it to February 28 in a non-leap
        // year.
        val solarDate = MonthDay.from(DateFormats.monthDayFormatter.parse(date))
        return solarDate.atYear(nowDate.year)
    }

    /**
     * position must be a valid index into yearArr, or the list access throws. The entry is
     * replaced by a copy, and the whole UserData copy is saved.
     */
    override fun onDotToggled(position: Int, pinned: Boolean) {
        val data = UserData.load()
        val yearArr = data.yearArr.toMutableList()
        yearArr[position] = yearArr[position].copy(
            isPop = if (pinned) 1 else 0
        )
        data.copy(
            yearArr = yearArr
        ).save()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
