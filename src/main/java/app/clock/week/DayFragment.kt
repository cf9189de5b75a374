/*
 * Drives the day page of the clock screen from the day entries in UserData: each entry becomes a
 * card, a dot on a 24-hour dial and a fade value. getTimeFraction is shared by getCards and
 * buildClockDots, so a card and its dot get the same value from the entry's "H-m" time string.
 * Toggling a dot writes the entry's isPop flag back through a copied UserData. Once the view
 * exists, changes to the day list refresh the header and both day widgets.
 */
package app.clock.week

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.torritor.time.R
import com.torritor.time.appwidget.DayAppWidget
import com.torritor.time.appwidget.MultiDayAppWidget
import com.torritor.time.data.user.UserData
import com.torritor.time.data.user.UserDataKey
import com.torritor.time.data.user.UserDayData
import com.torritor.time.main.view.ClockView
import app.card.HourTimeItem
import app.card.edit.CardData
import app.clock.preset.CardPreset
import app.model.Category
import app.model.TimeSpan
import app.settings.LocaleUtils
import material.util.liveDataCopy
import material.util.mapLiveData
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class DayFragment : BaseClockFragment() {
    override fun getCards(): List<CardData> {
        val list = arrayListOf<CardData>()
        // Cards follow dayList order, and each card gets its list index, so a card's position
        // matches the dot index used by buildClockDots and onDotStateChanged.
        UserData.get().dayList.forEachIndexed { index, day ->
            val time = HourTimeItem(day.date)
            list.add(
                CardData(
                    day.name,
                    day.icon,
                    day.date,
                    null, false,
                    index,
                    time.remainingMinutes,
                    false, null,
                    time.getText(requireContext()).toString(),
                    time.formatAfter(requireContext()),
                    time.formatAfter(requireContext()),
                    false,
                    false,
                    -time.minutesUntil(time.title),
                    0,
                    getTimeFraction(day.date),
                    true,
                    day.remind == 0,
                    day.top == 1,
                    false, 0, 0,
                ),
            )
        }
        return list
    }

    override fun getPresets(): List<CardPreset> {
        val presets = arrayListOf<CardPreset>()
        // Preset times use the same "H-m" form that getTimeFraction and buildClockDots parse, for
        // example "18-30" for 18:30.
        presets.add(CardPreset(getString(R.string.preset_punch), Category.REGISTER.toStyle(), "9-0", null))
        presets.add(CardPreset(getString(R.string.preset_take_medicine), Category.MEDICHINE.toStyle(), "12-30", null))
        presets.add(CardPreset(getString(R.string.preset_walk_dog), Category.PET.toStyle(), "18-30", null))
        presets.add(CardPreset(getString(R.string.preset_house_work), Category.HOUSE.toStyle(), "19-0", null))
        presets.add(CardPreset(getString(R.string.preset_watch_tv), Category.VIDEO.toStyle(), "20-30", null))
        presets.add(CardPreset(getString(R.string.preset_read_book), Category.TEST.toStyle(), "21-0", null))
        return presets
    }

    override fun bindHeader(title: TextView, clock: ClockView) {
        val date = LocalDateTime.now()
        title.text = requireContext().getString(R.string.page_title_day, DateTimeFormatter.ofPattern("d").format(date))
        clock.setNumberProgress(date.hour)
        // Progress is minutes since midnight against a maximum of 1440; at 14:30 that is 14*60+30
        // = 870, just over halfway round.
        clock.setProgress(date.hour * 60 + date.minute)
        clock.setMax(60 * 24)
        bindHeaderRefresh(false)
    }

    override fun bindClock(clock: ClockView) {
        clock.setShowLines(true)
        clock.setLineCount(60)
        clock.setLineSkipNumber(5)
        val numbers = arrayListOf<ClockView.DisplayNumber>()
        // Gives twelve labels, 0, 2, ... 22, so the dial shows even hours only.
        for (i in 0..22 step 2) {
            numbers.add(ClockView.DisplayNumber(i))
        }
        // scaledDensity also includes the user's font scale, so the labels grow with the system
        // text size setting.
        clock.setNumberTextSize(25f * Resources.getSystem().displayMetrics.scaledDensity)
        clock.setDisplayNumbers(numbers.toTypedArray())
        val date = LocalDateTime.now()
        clock.setNumberProgress(date.hour)
        clock.setProgress(date.hour * 60 + date.minute)
        clock.setMax(60 * 24f)
        clock.setProgressHintText(getString(R.string.clock_day_hint))
        // Dots are set inside post, so they are built when the view's message queue runs this,
        // after the calls above, not during binding.
        clock.post {
            clock.setDots(buildClockDots())
        }
    }

    override fun bindTitle(view: TextView) {
        view.text =
            requireContext().getString(
                R.string.page_title_day,
                DateTimeFormatter.ofPattern("d").format(LocalDate.now()),
            )
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 45f)
        view.typeface =
            if (LocaleUtils.isEnglish(requireContext())) {
                Typeface.DEFAULT
            } else {
                ResourcesCompat.getFont(requireContext(), R.font.small_watch)
            }
    }

    fun getTimeFraction(date: String): Float {
        // Throws if date is not in "H-m" form; the minute may be one or two digits, as in "9-0".
        val time = LocalTime.from(DateTimeFormatter.ofPattern("H-m").parse(date))
        val now = LocalTime.now()
        // Signed and truncated to whole minutes: the result is negative when the time has already
        // passed today.
        val minute = ChronoUnit.MINUTES.between(now, time)
        // Minutes until the time wrap around midnight when the time has already passed today.
        val fraction = 1f - (if (minute < 0) (minute + 24 * 60f).toInt() else minute.toInt()) / (24 * 60f) + 0.5f
        // Any time in the next 12 hours gives more than 1 and is clamped to 1. For example, "9-0"
        // at 08:00 gives 60 minutes, so 1 - 60/1440 + 0.5 ≈ 1.46, which becomes 1. At 10:00 it
        // wraps: -60 + 1440 = 1380, giving about 0.54. Nearer times therefore get the higher
        // value.
        return if (fraction > 1f) {
            1f
        } else if (fraction < 0.5f) {
            0.5f
        } else {
            fraction
        }
    }

    fun buildClockDots(): Array<ClockView.Dot> {
        val dots = arrayListOf<ClockView.Dot>()
        UserData.get().dayList.forEachIndexed { index, day ->
            val icon = day.icon
            val time = LocalTime.from(DateTimeFormatter.ofPattern("H-m").parse(day.date))
            // Maps the time of day onto a full turn: "18-30" is 1110 minutes, 1110/1440*360 =
            // 277.5 degrees.
            val angle = (time.minute + time.hour * 60) / (24 * 60f) * 360
            val color = icon.iconColor.color
            val name = day.name
            val visible = day.isPop == 1
            // The fraction from 0.5 to 1 becomes an alpha of about 127 to 255, so dots for entries
            // further away are drawn fainter.
            dots.add(ClockView.Dot(index, angle, color, name, visible, (getTimeFraction(day.date) * 255).toInt()))
        }
        return dots.toTypedArray()
    }

    override fun getDots(): Array<ClockView.Dot> {
        // Rebuilt from UserData on every call, so the dots reflect the latest saved isPop values.
        return buildClockDots()
    }

    override fun getPageKey(): TimeSpan {
        return TimeSpan.Day
    }

    override fun onDotStateChanged(
        index: Int,
        visible: Boolean,
    ) {
        val data = UserData.get()
        // isPop 1 is the same flag buildClockDots reads as visible. index must be a valid position
        // in dayList.
        val newData = data.dayList[index].copy(isPop = if (visible) 1 else 0)
        // A new list is built and saved through copy, so the existing dayList is not modified in
        // place.
        val dayList = arrayListOf<UserDayData>()
        dayList.addAll(data.dayList)
        dayList[index] = newData
        data.copy(dayList = dayList).save()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observes only the list of day keys, in order and with repeats. Each emission refreshes
        // the header and both day widgets, bound to the view's lifecycle.
        UserData.getDayData()
            .mapLiveData { days: List<UserDayData>? -> days?.map { it.key } }
            .liveDataCopy()
            .observe(
                viewLifecycleOwner,
                Observer<List<UserDataKey>?> {
                    // Observer callbacks only arrive while the view lifecycle is active, so
                    // requireContext is called with the fragment attached.
                    bindHeaderRefresh()
                    DayAppWidget.update(requireContext())
                    MultiDayAppWidget.update(requireContext())
                },
            )
    }
}
