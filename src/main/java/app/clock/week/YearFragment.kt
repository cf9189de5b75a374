/*
 * YearFragment fills the year page of the clock screen. It turns each of the current user's yearly
 * entries into a card and a clock dot, and sets the 12-number dial's progress to today's day of
 * the year. resolveDate gives each entry a concrete LocalDate. getDayProgress turns the distance
 * to that date into a value from 0.5 to 1, which serves as both the card's progress and the dot's
 * alpha. Cards and dots are keyed by their position in userData.years, and onDotStateChanged
 * writes isPop back at that same position.
 */
package app.clock.week

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.card.DateCountItem
import app.card.edit.CardData
import app.clock.preset.CardPreset
import app.model.Category
import app.model.TimeSpan
import app.model.datetime.AnnualDate
import com.torritor.time.R
import com.torritor.time.appwidget.MultiYearAppWidget
import com.torritor.time.appwidget.YearAppWidget
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserYearData
import com.torritor.time.main.view.ClockView
import com.torritor.time.main.view.ClockView.DisplayNumber
import com.torritor.time.main.view.ClockView.Dot
import lunar.CalendarDate
import java.time.LocalDate
import java.time.MonthDay
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.abs
import material.util.liveDataCopy
import material.util.mapLiveData

class YearFragment : BaseClockFragment() {

    //数据
    override fun getDots(): Array<ClockView.Dot> {
        return buildDots()
    }

    //卡片
    override fun getCards(): List<CardData> {
        val userData = UserData.current()
        // The list index becomes the card's id, so it lines up with the dot ids built in
        // buildDots.
        return userData.years.mapIndexed { index, yearData ->
            val item = DateCountItem(
                yearData.date,
                yearData.lunar == 1,
                yearData.lunarDate
            )
            val dateText = item.formatText(requireContext(), yearData.lunar == 1, yearData.lunarDate)
            val context = requireContext()
            // 距今天数
            val days = item.daysBetween(item.title, item.isLunar, item.lunarDate)
            // Any value that is not above zero gets the today string; 1 and 2 get their own words.
            val daysLeftDesc = if (days > 2) {
                context.getString(R.string.after_x_day, days)
            } else if (days == 2) {
                context.getString(R.string.after_tomorrow)
            } else if (days == 1) {
                context.getString(R.string.tomorrow)
            } else {
                context.getString(R.string.today)
            }
            // The number shown is the absolute day count, with 0 replaced by the today string.
            val daysLeftDescNumber = if (days == 0) {
                context.getString(R.string.today)
            } else {
                abs(days).toString()
            }
            CardData(
                yearData.name,
                yearData.icon,
                yearData.date,
                null, false,
                index,
                item.daysLeft,
                yearData.lunar == 1,
                yearData.lunarDate,
                dateText,
                daysLeftDesc,
                daysLeftDescNumber,
                days != 0,
                false,
                item.getDayType(),
                yearData.numType,
                getDayProgress(yearData.date, yearData.lunar == 1, yearData.lunarDate),
                true,
                yearData.remind == 0,
                yearData.top == 1,
                false, 0, 0
            )
        }
    }

    override fun getPresets(): List<CardPreset> {
        return listOf(
            CardPreset(
                getString(R.string.preset_birthday),
                Category.BIRTHDAY.toStyle(),
                "6-15",
                null
            ),
            CardPreset(
                getString(R.string.preset_holiday),
                Category.REGISTER.toStyle(),
                "5-1",
                null
            ),
            CardPreset(
                getString(R.string.preset_memorial_day),
                Category.LIKE.toStyle(),
                "6-15",
                null
            ),
            CardPreset(
                getString(R.string.preset_exam),
                Category.TEST.toStyle(),
                "6-15",
                null
            ),
            CardPreset(
                getString(R.string.preset_bonuses),
                Category.SALARY.toStyle(),
                "6-15",
                null
            ),
            CardPreset(
                getString(R.string.preset_travel),
                Category.FLIGHT.toStyle(),
                "6-15",
                null
            ),
        )
    }

    override fun getPageKey(): TimeSpan {
        return TimeSpan.Year
    }

    override fun bindHeader(titleView: TextView, clockView: ClockView) {
    }

    override fun bindClock(clockView: ClockView) {
        clockView.setShowLines(true)
        // The dial gets 60 tick lines and twelve numbers, 1 to 12, one per month.
        clockView.setLineCount(60)
        clockView.setLineSkipNumber(5)
        val clockNumbers = mutableListOf<DisplayNumber>()
        for (i in 1..12) {
            clockNumbers.add(DisplayNumber(i))
        }
        // This converts 30sp to pixels with the system's scaledDensity, not the activity's
        // resources.
        clockView.numberTextSize = 30 * Resources.getSystem().displayMetrics.scaledDensity
        clockView.displayNumbers = clockNumbers.toTypedArray()

        val currentDate = LocalDate.now()
        val month = currentDate.monthValue
        val dayOfYear = currentDate.dayOfYear
        val daysInYear = currentDate.lengthOfYear()
        // The progress is the day of the year out of the year's length; for example, February 1
        // gives 32 of 365, or 32 of 366 in a leap year.
        clockView.setNumberProgress(month)
        clockView.setProgress(dayOfYear)
        clockView.setMax(daysInYear)
        clockView.setProgressHintText(getString(R.string.clock_progress_hint_year))

        // post queues the dot build to run later on the UI thread rather than during binding.
        clockView.post {
            clockView.setDots(buildDots())
        }
    }


    override fun bindTitle(titleView: TextView) {
        // Only the four-digit current year is shown.
        val currentYear = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy"))
        titleView.text = currentYear
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60f)
    }

    /**
     * The result is 365 or 366, taken from today's year, and it is used as the divisor for both
     * angles and progress.
     */
    fun getDaysInYear(): Float {
        val currentDate = LocalDate.now()
        val daysInYear = currentDate.lengthOfYear()
        return daysInYear.toFloat()
    }

    /**
     * 按距今天数计算进度，范围 0.5 到 1
     */
    private fun getDayProgress(date: String, isLunar: Boolean, lunarDate: String?): Float {
        // A negative gap, meaning the date already passed this year, is wrapped forward by one
        // year length. Example with 365 days: -73 becomes 292, so 292/365 = 0.8 and the progress
        // is 0.5 + 0.2 = 0.7. A gap of 73 gives 0.2, so 1.3, which is clamped to 1. Every date
        // within half a year therefore gets 1.
        val targetDate = resolveDate(date, isLunar, lunarDate)
        val daysBetween = ChronoUnit.DAYS.between(LocalDate.now(), targetDate)
        val daysLeftPercentage = (if (daysBetween < 0) {
            (daysBetween + getDaysInYear()).toInt()
        } else {
            daysBetween.toInt()
        }) / getDaysInYear()
        val daysLeftProgress = 0.5f + (1 - daysLeftPercentage)
        return if (daysLeftProgress > 1f) {
            1f
        } else if (daysLeftProgress < 0.5f) {
            0.5f
        } else {
            daysLeftProgress
        }
    }


    /**
     * 在时钟上绘制时间点
     */
    private fun buildDots(): Array<Dot> {
        // Dot ids are list positions, which onDotStateChanged relies on.
        val userData = UserData.current()
        return userData.years.mapIndexed { index, yearData ->
            //获取该事件的日期
            val angle =
                (resolveDate(
                    yearData.date,
                    yearData.lunar == 1,
                    yearData.lunarDate
                ).dayOfYear / getDaysInYear() * 360)
            Dot(
                index, // 传入ID
                angle,
                yearData.icon.iconColor.color,
                yearData.name,
                yearData.isPop == 1,
                (getDayProgress(yearData.date, yearData.lunar == 1, yearData.lunarDate) * 255).toInt()
            )
        }.toTypedArray()
    }

    /**
     * Solar entries are parsed with AnnualDate.formatter into a month-day placed in the current
     * year, so they can lie in the past. Lunar entries use the first two dash-separated parts of
     * lunarDate as the lunar month and day. A lunarDate with fewer than two parts falls back to
     * today, and a non-numeric part throws NumberFormatException from toInt.
     */
    fun resolveDate(date: String, isLunar: Boolean, lunarDate: String?): LocalDate {
        var calculatedDate: LocalDate
        val currentDate = LocalDate.now()
        if (isLunar && lunarDate != null) {
            val lunarDateArray = lunarDate.split("-")
            if (lunarDateArray.isNotEmpty() && lunarDateArray.size >= 2) {
                //农历转公历
                //去年
                val lunarDateTimeLastYearObj = CalendarDate(
                    isLunar = true,
                    year = Calendar.getInstance().get(Calendar.YEAR) - 1,
                    month = lunarDateArray[0].toInt(),
                    day = lunarDateArray[1].toInt()
                )
                // CalendarDate is read through Calendar-style fields; MONTH is zero-based there,
                // hence the +1 for LocalDate.
                val dateTimeLastYear = LocalDate.of(
                    lunarDateTimeLastYearObj.get(Calendar.YEAR),
                    lunarDateTimeLastYearObj.get(Calendar.MONTH) + 1,
                    lunarDateTimeLastYearObj.get(Calendar.DAY_OF_MONTH)
                )
                //今年
                val lunarDateTimeThisYearObj = CalendarDate(
                    isLunar = true,
                    year = Calendar.getInstance().get(Calendar.YEAR),
                    month = lunarDateArray[0].toInt(),
                    day = lunarDateArray[1].toInt()
                )
                val dateTimeThisYear = LocalDate.of(
                    lunarDateTimeThisYearObj.get(Calendar.YEAR),
                    lunarDateTimeThisYearObj.get(Calendar.MONTH) + 1,
                    lunarDateTimeThisYearObj.get(Calendar.DAY_OF_MONTH)
                )
                // The date built from last year's lunar year can fall in the current solar year.
                // For example, a late lunar month may convert to a January date, which is kept
                // when it has not yet passed. Otherwise the date built from this year's lunar year
                // is used.
                calculatedDate = dateTimeLastYear
                //对比
                if (calculatedDate.isAfter(currentDate) || calculatedDate.isEqual(currentDate)) // 去年对应日期未过则取之，否则取今年
                    calculatedDate = dateTimeLastYear
                else calculatedDate = dateTimeThisYear
            } else {
                calculatedDate = currentDate
            }
        } else {
            calculatedDate =
                MonthDay.from(AnnualDate.formatter.parse(date))
                    .atYear(currentDate.year)
        }
        return calculatedDate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserData
            .getYearData()
            .mapLiveData {
                // Only the list of keys of the "yearArr" entries is observed, in order and with
                // repeats. Each emission redraws the dots and updates both year widgets.
                it?.map(UserYearData::key)
            }
            .liveDataCopy()
            .observe(viewLifecycleOwner) {
                refreshClockItems()
                // Both home-screen year widgets are refreshed on the same emission as the dots.
                YearAppWidget.update(requireContext())
                MultiYearAppWidget.update(requireContext())
            }
    }
    override fun onDotStateChanged(id: Int, visible: Boolean) {
        val userData = UserData.current()
        // id is the list position passed as the dot id in buildDots; an id outside the range of
        // years throws IndexOutOfBoundsException.
        val oldData = userData.years[id]
        val newData = oldData.copy(isPop = if (visible) 1 else 0)
        
        // The list is copied into a new ArrayList and the change is saved through a copied
        // userData rather than by changing userData.years in place.
        val newList = ArrayList(userData.years)
        newList[id] = newData
        
        userData.copy(years = newList).save()
    }

}
