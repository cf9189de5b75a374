/*
 * Shows the day page of the main screen: a 24-hour clock whose dots and cards come from the user's
 * saved day entries. Each entry's time is stored as an "H-m" string, for example "18-30".
 * createDots and computeAlpha parse that string to place each dot and to fade it, and the cards
 * reuse the same fade. Toggling a dot saves a changed copy of the list through UserData. The
 * observer set up in onViewCreated redraws the page and updates the home-screen widgets only when
 * a keyed field changes.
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
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.torritor.time.R
import com.torritor.time.appwidget.DayAppWidget
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserDataKey
import com.torritor.time.data.user.UserDayData
import com.torritor.time.main.view.ClockView
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import shared.time.core.model.TimeRemaining
import shared.time.core.model.card.CardModel
import shared.time.core.model.format
import shared.time.core.model.preset.PresetItem
import shared.time.core.preset.ClockPreset
import shared.time.core.preset.PresetType
import shared.time.core.util.isNightMode

class DayFragment : MainBaseFragment() {

    companion object

    /**
     * Builds a new list instead of editing dayArr in place: only the entry at index gets a new
     * isPop value (1 or 0), then the whole UserData is saved. index must be a valid position in
     * dayArr. Because isPop is left out of the observed keys, this save does not trigger
     * refreshUi.
     */
    override fun onDotToggled(index: Int, pop: Boolean) {
        val oldData = UserData.current()
        val pops = oldData.dayArr[index].copy(isPop = if (pop) 1 else 0)
        val newArr = ArrayList<UserDayData>()
        newArr.addAll(oldData.dayArr)
        newArr[index] = pops
        val newData = oldData.copy(dayArr = newArr)
        newData.save()
    }

    override fun bindTitleAndClock(titleView: TextView, clockView: ClockView) {
        val now = LocalDateTime.now()
        titleView.text = requireContext().getString(
            R.string.main_day_tips,
            DateTimeFormatter.ofPattern("d").format(now)
        )
        val nowTime = now.toLocalTime()
        clockView.numberProgress = nowTime.hour
        // Progress is minutes since midnight against a max of 1440, so 14:30 gives 870, just past
        // halfway round the dial, while numberProgress holds only the hour.
        clockView.progress = nowTime.hour * 60 + nowTime.minute
        clockView.max = 1440f
        refreshUi(false)
    }

    override fun bindClock(clockView: ClockView) {
        clockView.showLines = true
        clockView.lineCount = 60
        clockView.lineSkipNumber = 5
        // Labels every second hour (0, 2, … 22), which gives twelve numbers around the 24-hour
        // dial. Multiplying by scaledDensity makes the label size follow the user's font scale.
        val numbers = (0..22 step 2).map { ClockView.Number(it) }
        clockView.numberTextSize = 25 * Resources.getSystem().displayMetrics.scaledDensity
        clockView.displayNumbers = numbers.toTypedArray()
        val now = LocalDateTime.now()
        val nowTime = now.toLocalTime()
        clockView.numberProgress = nowTime.hour
        clockView.progress = nowTime.hour * 60 + nowTime.minute
        clockView.max = 1440f
        clockView.progressHintText = getString(R.string.main_clock_current_time_hint)
        clockView.dots = createDots()
    }

    override fun bindTitle(titleView: TextView) {
        val now = LocalDate.now()
        titleView.text = requireContext().getString(
            R.string.main_day_tips,
            DateTimeFormatter.ofPattern("d").format(now)
        )
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f)
        // In night mode the default typeface is used, and the custom font applies only in day
        // mode.
        titleView.typeface = if (requireContext().isNightMode) {
            Typeface.DEFAULT
        } else {
            ResourcesCompat.getFont(requireContext(), R.font.nothing_you_could_do)
        }
    }

    override fun getCards(): List<CardModel> {
        val current = UserData.current()
        return current.dayArr.mapIndexed { index, dayData ->
            val name = dayData.name
            val countdown = TimeRemaining(dayData.date)
            val cardStyle = dayData.cardStyle()
            val startDate = dayData.date
            val timeRemainingType = countdown.type()
            val timeRemainingText = countdown.format(requireContext())
            val context = requireContext()
            // minutesUntil counts the minutes until the entry's time, and hoursUntil is whole
            // hours by integer division. So 90 minutes reads as after 1 hour, 30 minutes as after
            // 30 minutes, and any value under 5, including negative ones, reads as right now.
            val minutesUntil = countdown.minutesUntil(countdown.time)
            val hoursUntil = minutesUntil / 60
            val sinceText = if (hoursUntil >= 1) {
                context.getString(R.string.after_x_hour, hoursUntil)
            } else if (minutesUntil >= 5) {
                context.getString(R.string.after_x_minute, minutesUntil)
            } else {
                context.getString(R.string.right_now)
            }
            // Uses the same count negated, so a time still ahead gives a negative sinceMinutes.
            val sinceMinutes = -countdown.minutesUntil(countdown.time)
            val alpha = computeAlpha(dayData.date)
            CardModel(
                name, cardStyle,
                format1 = startDate,
                position = index,
                type = timeRemainingType,
                format = timeRemainingText,
                sinceText = sinceText,
                sinceMinutes = sinceMinutes,
                progress = 0,
                alpha = alpha,
                isTitle = true,
                shouldNotify = dayData.remind == 0,
                isTop = dayData.top == 1
            )
        }
    }

    override val presets: List<PresetItem>
        get() {
            return arrayListOf(
                PresetItem(getString(R.string.preset_punch), PresetType.REGISTER.style(), "9-0"),
                PresetItem(getString(R.string.preset_take_medicine), PresetType.MEDICHINE.style(), "12-30"),
                PresetItem(getString(R.string.preset_walk_dog), PresetType.PET.style(), "18-30"),
                PresetItem(getString(R.string.preset_house_work), PresetType.HOUSE.style(), "19-0"),
                PresetItem(getString(R.string.preset_watch_tv), PresetType.VIDEO.style(), "20-30"),
                PresetItem(getString(R.string.preset_read_book), PresetType.TEST.style(), "21-0")
            )
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only name, date, style, remind and top go into the key list, so toggling isPop saves data
        // without refreshing the UI or broadcasting to widgets. A list also keeps card order.
        UserData.getDayData()
            .map {
                it?.map {
                    UserDataKey(it.name, it.date, it.cardStyle(), remind = it.remind, top = it.top)
                }
            }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, {
                refreshUi()
                // Ask every placed day widget to redraw with the new data
                val context = requireContext()
                val intent = Intent(context, DayAppWidget::class.java)
                intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                val name = ComponentName(context.applicationContext, DayAppWidget::class.java)
                intent.putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_IDS,
                    AppWidgetManager.getInstance(context.applicationContext).getAppWidgetIds(name)
                )
                context.sendBroadcast(intent)
            })
    }

    /**
     * Rebuilds the dots from the current saved data on every call, one per entry in list order.
     * Parsing fails on any date not in "H-m" form.
     */
    fun createDots(): Array<ClockView.Dot> {
        val current = UserData.current()
        return current.dayArr.mapIndexed { i, dayData ->
            val cardStyle = dayData.cardStyle()
            val time = LocalTime.from(
                DateTimeFormatter.ofPattern("H-m").parse(dayData.date)
            )
            // Maps minutes of the day onto 360 degrees, so 18:30 gives 1110 / 1440 × 360 = 277.5
            // degrees.
            val angle = (time.hour * 60 + time.minute) / (24f * 60f) * 360
            // Scales the 0.5 to 1 fade to the 0 to 255 range, so the faintest dot gets about 127.
            ClockView.Dot(i, angle, cardStyle.color.value, dayData.name, dayData.isPop == 1, (computeAlpha(dayData.date) * 255).toInt())
        }.toTypedArray()
    }

    // Full alpha for times within the next 12 hours, fading to 0.5 for times a day ahead
    fun computeAlpha(date: String): Float {
        val startTime = LocalTime.from(
            DateTimeFormatter.ofPattern("H-m").parse(date)
        )
        val nowTime = LocalTime.now()
        // until is negative when the start time is earlier than now today. Adding 1440 then counts
        // to the same time tomorrow.
        val startMinutes = nowTime.until(startTime, ChronoUnit.MINUTES)
        // With now at 10:00 and a start of 16:00: 360 minutes gives 1 − 0.25 + 0.5 = 1.25. With a
        // start of 08:00: −120 + 1440 = 1320 gives 1 − 0.917 + 0.5 ≈ 0.583.
        val minutesUntilDay = 1 - ((if (startMinutes < 0) {
            startMinutes + 1440f
        } else {
            startMinutes
        }).toInt() / 1440f) + 0.5f
        // Clamps to the range 0.5 to 1, so the 1.25 from the example above becomes 1.
        return if (minutesUntilDay > 1f) 1f else if (minutesUntilDay < 0.5f) 0.5f else minutesUntilDay
    }

    override fun getCurrentPreset() = ClockPreset.Day

    /**
     * Passes straight to createDots, so the dots are built fresh from UserData each time instead
     * of being cached.
     */
    override fun getDots(): Array<ClockView.Dot> {
        return createDots()
    }
}
