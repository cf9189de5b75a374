/*
 * Turns stored day, week, month, year and life entries into lists of reminder records, each with a
 * title and subtitle from string resources, a trigger moment in epoch milliseconds and a repeat
 * interval. Each builder in the companion returns an empty list when the entry's remind flag
 * equals 1. Otherwise it formats the entry's date for the subtitle and gets each trigger moment
 * from the entry's time math or from one of three helpers. Day reminders repeat daily, the
 * one-hour week reminder repeats weekly, and every other record has interval 0; a triggerAt of 0
 * means no future moment was found.
 */
package app.remind

import android.app.AlarmManager
import android.content.Context
import app.card.DaysTimeItem
import app.card.DateCountItem
import app.card.DayTimeItem
import app.card.HourTimeItem
import app.card.WeekHoursItem
import app.model.TimeSpan
import app.model.datetime.AnnualDate
import app.model.datetime.CalendarDate
import app.model.datetime.DayOfMonth
import app.model.datetime.TimeOfDay
import app.model.datetime.WeekDate
import com.torritor.time.R
import com.torritor.time.data.user.UserDayData
import com.torritor.time.data.user.UserLifeData
import com.torritor.time.data.user.UserMonthData
import com.torritor.time.data.user.UserWeekData
import com.torritor.time.data.user.UserYearData
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import material.util.toEpochMillis

/**
 * One reminder record; id is looked up in the entry's remindIds by an offset key such as
 * before_1_day, and pageId is the name of the entry's TimeSpan.
 */
data class RemindData(
    @JvmField val id: Int,
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val triggerAt: Long,
    @JvmField val interval: Long,
    @JvmField val pageId: String
) {

    companion object {
        /**
         * Builds one daily-repeating record three minutes before the entry's time of day.
         */
        fun dayReminds(context: Context, data: UserDayData): List<RemindData> {
            if (data.remind == 1) {
                return emptyList()
            }
            val date = HourTimeItem(data.time).formatText(context)

            val subtitle = context.getString(R.string.remind_subtitle, date)
            // Three minutes before today's time, or tomorrow's if that has already passed
            val triggerTime = TimeOfDay.parse(data.time)?.let { timeOfDay ->
                val localDateTime = timeOfDay.toDateTime()
                // toMinutes truncates toward zero, so a time less than a minute away or less than
                // a minute past gives 0 and falls into the else branch.
                val minutes = Duration.between(LocalDateTime.now(), localDateTime).toMinutes()
                // Example: at 08:00, an entry at 09:00 gives 60 and a trigger at 08:57; an entry
                // at 07:00 gives -60 and a trigger at 06:57 the next day; 0 to 3 minutes ahead
                // gives 0.
                when {
                    minutes > 3 -> localDateTime.minusMinutes(3).toEpochMillis()
                    minutes < 0 -> localDateTime.minusMinutes(3).plusDays(1).toEpochMillis()
                    else -> 0L
                }
            } ?: 0L

            val reminds = mutableListOf<RemindData>()

            // The record is returned even with triggerAt 0, unlike weekReminds, which then returns
            // nothing.
            reminds += RemindData(
                id = data.remindIds.idOf("before_3_minute"),
                title = context.getString(R.string.remind_3_minutes, data.name),
                subtitle = subtitle,
                triggerAt = triggerTime,
                interval = AlarmManager.INTERVAL_DAY,
                pageId = TimeSpan.Day.name
            )
            return reminds
        }

        /**
         * Builds at most one record, picking the offset from how far away the entry's weekday and
         * time are.
         */
        fun weekReminds(context: Context, data: UserWeekData): List<RemindData> {
            if (data.remind == 1) {
                return emptyList()
            }
            val dateString = WeekHoursItem(data.weekday, data.time).formatText(context)
            val weekDate = WeekDate.parse(
                data.weekday,
                data.time
            )
            // An hour before (repeating weekly) when far enough ahead, else three minutes before
            val (triggerTime, triggerId) = if (weekDate != null) {
                val localDateTime = weekDate.toDateTime()
                val minutes = Duration.between(LocalDateTime.now(), localDateTime).toMinutes()
                // The 60-minute test must come before the 3-minute one, or far entries would get
                // the three-minute offset. Example: 120 minutes ahead triggers 60 minutes from
                // now; 30 minutes ahead triggers 27 minutes from now; 10 minutes past triggers one
                // hour before the same slot next week.
                when {
                    minutes > 60 -> localDateTime.minusHours(1).toEpochMillis() to "before_1_hour"
                    minutes < 0 -> localDateTime.plusWeeks(1).minusHours(1).toEpochMillis() to "before_1_hour"
                    minutes > 3 -> localDateTime.minusMinutes(3).toEpochMillis() to "before_3_minute"
                    else -> 0L to null
                }
            } else {
                0L to null
            }
            // Reached when the weekday and time do not parse or the slot is 0 to 3 minutes away.
            if (triggerId == null) return emptyList()
            val title = if ("before_1_hour" == triggerId) {
                context.getString(R.string.week_remind_before_1_hour, data.name)
            } else {
                context.getString(R.string.remind_3_minutes, data.name)
            }
            // Only the one-hour offset repeats, every seven days; the three-minute offset has
            // interval 0.
            return mutableListOf(
                RemindData(
                    id = data.remindIds.idOf(triggerId),
                    title = title,
                    subtitle = context.getString(R.string.remind_subtitle, dateString),
                    triggerAt = triggerTime,
                    interval = if ("before_1_hour" == triggerId) 7 * AlarmManager.INTERVAL_DAY else 0L,
                    pageId = TimeSpan.Week.name
                )
            )
        }

        /**
         * Returns three one-off records at noon, two, one and zero days before the entry's day of
         * the month.
         */
        fun monthReminds(context: Context, data: UserMonthData): List<RemindData> {
            if (data.remind == 1) {
                return emptyList()
            }
            val dateText = DaysTimeItem(data.day).formatText(context)

            val reminds = mutableListOf<RemindData>()

            // monthTriggerAt handles each offset separately, so one record can move into next
            // month while a later offset stays in this one.
            reminds += RemindData(
                id = data.remindIds.idOf("before_2_day"),
                title = context.getString(R.string.remind_after_tomorrow, data.name),
                subtitle = context.getString(R.string.remind_subtitle, dateText),
                triggerAt = monthTriggerAt(data.day, 2),
                interval = 0L,
                pageId = TimeSpan.Month.name
            )

            reminds += RemindData(
                id = data.remindIds.idOf("before_1_day"),
                title = context.getString(R.string.remind_tomorrow, data.name),
                subtitle = context.getString(R.string.remind_subtitle, dateText),
                triggerAt = monthTriggerAt(data.day, 1),
                interval = 0L,
                pageId = TimeSpan.Month.name
            )

            reminds += RemindData(
                id = data.remindIds.idOf("today"),
                title = context.getString(R.string.remind_today, data.name),
                subtitle = context.getString(R.string.remind_subtitle, dateText),
                triggerAt = monthTriggerAt(data.day, 0),
                interval = 0L,
                pageId = TimeSpan.Month.name
            )

            return reminds
        }

        /**
         * Returns four one-off records at 11:30, seven, two, one and zero days before the yearly
         * date, read as lunar when the lunar flag equals 1.
         */
        fun yearReminds(context: Context, data: UserYearData): List<RemindData> {
            if (data.remind == 1) {
                return emptyList()
            }
            val dateText = DateCountItem(
                data.date,
                data.lunar == 1,
                data.lunarDate
            ).formatText(context, data.lunar == 1, data.lunarDate)
            val reminds = mutableListOf<RemindData>()
            // Each offset moves to next year on its own, so with the date three days away the
            // seven-day record lands next year while the other three stay this year.
            reminds += RemindData(
                id = data.remindIds.idOf("before_7_day"),
                title = context.getString(R.string.remind_7_days, data.name),
                subtitle = context.getString(R.string.remind_subtitle, dateText),
                triggerAt = yearTriggerAt(
                    data.date,
                    data.lunar == 1,
                    data.lunarDate,
                    7
                ),
                interval = 0L,
                pageId = TimeSpan.Year.name
            )

            reminds += RemindData(
                id = data.remindIds.idOf("before_2_day"),
                title = context.getString(R.string.remind_after_tomorrow, data.name),
                subtitle = context.getString(R.string.remind_subtitle, dateText),
                triggerAt = yearTriggerAt(
                    data.date,
                    data.lunar == 1,
                    data.lunarDate,
                    2
                ),
                interval = 0L,
                pageId = TimeSpan.Year.name
            )

            reminds += RemindData(
                id = data.remindIds.idOf("before_1_day"),
                title = context.getString(R.string.remind_tomorrow, data.name),
                subtitle = context.getString(R.string.remind_subtitle, dateText),
                triggerAt = yearTriggerAt(
                    data.date,
                    data.lunar == 1,
                    data.lunarDate,
                    1
                ),
                interval = 0L,
                pageId = TimeSpan.Year.name
            )

            reminds += RemindData(
                id = data.remindIds.idOf("today"),
                title = context.getString(R.string.remind_today, data.name),
                subtitle = context.getString(R.string.remind_subtitle, dateText),
                triggerAt = yearTriggerAt(
                    data.date,
                    data.lunar == 1,
                    data.lunarDate,
                    0
                ),
                interval = 0L,
                pageId = TimeSpan.Year.name
            )
            return reminds
        }

        /**
         * Returns four records at 11:00, seven, two, one and zero days before a calendar date.
         */
        fun lifeReminds(context: Context, data: UserLifeData): List<RemindData> {
            if (data.remind == 1) {
                return emptyList()
            }
            val dateText = DayTimeItem(data.date, data.icon).formatText(
                context,
                data.lunar == 1,
                data.lunarDate
            )
            val reminds = mutableListOf<RemindData>()
            // lifeTriggerAt gets only data.date, not the lunar flag or lunar date that the
            // subtitle uses.
            reminds += RemindData(
                id = data.remindIds.idOf("before_7_day"),
                title = context.getString(R.string.remind_7_days, data.name),
                subtitle = context.getString(R.string.remind_subtitle, dateText),
                triggerAt = lifeTriggerAt(data.date, 7),
                interval = 0L,
                pageId = TimeSpan.Life.name
            )

            reminds += RemindData(
                id = data.remindIds.idOf("before_2_day"),
                title = context.getString(R.string.remind_after_tomorrow, data.name),
                subtitle = context.getString(R.string.remind_subtitle, dateText),
                triggerAt = lifeTriggerAt(data.date, 2),
                interval = 0L,
                pageId = TimeSpan.Life.name
            )

            reminds += RemindData(
                id = data.remindIds.idOf("before_1_day"),
                title = context.getString(R.string.remind_tomorrow, data.name),
                subtitle = context.getString(R.string.remind_subtitle, dateText),
                triggerAt = lifeTriggerAt(data.date, 1),
                interval = 0L,
                pageId = TimeSpan.Life.name
            )

            reminds += RemindData(
                id = data.remindIds.idOf("today"),
                title = context.getString(R.string.remind_today, data.name),
                subtitle = context.getString(R.string.remind_subtitle, dateText),
                triggerAt = lifeTriggerAt(data.date, 0),
                interval = 0L,
                pageId = TimeSpan.Life.name
            )
            return reminds
        }

        /**
         * Resolves the yearly date from the lunar inputs, steps back by back days and sets 11:30.
         * If that moment is not strictly after now, it adds one year.
         */
        fun yearTriggerAt(date: String, lunar: Boolean, dateLunar: String?, back: Int): Long {
            val annualDate = AnnualDate.parse(date, lunar, dateLunar)
            // When parsing fails, today is used instead, so the result is still a real moment
            // rather than 0; with back 7 that moment is a week ago and moves a year ahead.
            var time = (annualDate ?: LocalDate.now()).minusDays(back.toLong())
                .atTime(11, 30)
            time = if (time.isAfter(LocalDateTime.now())) {
                time
            } else {
                time.plusYears(1)
            }
            return time.toEpochMillis()
        }

        /**
         * Returns 0 when the string does not parse or when the date minus back days at 11:00 is
         * not after now. Offsets that have passed are never moved forward, so with the date
         * tomorrow, back 2 gives 0.
         */
        fun lifeTriggerAt(dateString: String?, back: Int): Long {
            val date = CalendarDate.parse(dateString) ?: return 0L
            val localDateTime = date.toLocalDate().minusDays(back.toLong()).atTime(11, 0)
            return if (localDateTime.isAfter(LocalDateTime.now())) {
                localDateTime.toEpochMillis()
            } else {
                0L
            }
        }

        /**
         * Parses a day of month, steps back by back days and sets noon, returning 0 when parsing
         * fails.
         */
        fun monthTriggerAt(date: String?, back: Int): Long {
            val localDateTime = DayOfMonth.parse(date)
                ?.toLocalDate()
                ?.minusDays(back.toLong())
                ?.atTime(12, 0)
            if (localDateTime == null) {
                return 0L
            }
            // Example: with the day two days off and back 2, the moment is today at noon; after
            // noon it moves to the same day next month.
            return if (localDateTime.isAfter(LocalDateTime.now())) {
                localDateTime.toEpochMillis()
            } else {
                // plusMonths clamps to the last valid day, so a 31st becomes the 30th when the
                // next month has 30 days.
                localDateTime.plusMonths(1).toEpochMillis()
            }
        }
    }
}
