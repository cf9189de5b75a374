/*
 * Describes a weekly repeating weekday and time, read from title and weekTime through WeekDate,
 * and turns the hours left until it into display strings. hoursUntil, dayOffset and
 * isSameDayOfWeek each parse the same pair of strings and fall back to defaultWeekTime when
 * parsing fails. The text methods combine these three results: the hour count picks the wording,
 * and the weekday check separates earlier today from a weekday already gone. Every result depends
 * on the current date and time at the moment of the call.
 */
package app.card;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.torritor.time.R;
import app.model.datetime.WeekDate;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;

import java.util.Locale;

public final class WeekHoursItem extends DateLabel {
   public final String weekTime;

   public String formatDays(Context context) {
      // Both values are worked out from the clock separately, once each.
      int hours = this.hoursUntil(this.title, this.weekTime);
      int days = this.dayOffset(this.title, this.weekTime);
      String text;
      String expression;
      // On the target weekday, hours ahead give some_hours, a time already passed gives today, and
      // exactly 0 gives right_now. On any other weekday a negative offset wraps round the week,
      // e.g. target Monday (1) seen on a Wednesday (3) gives -2, shown as 5 days.
      if (this.isSameDayOfWeek(this.title, this.weekTime)) {
         if (hours > 0) {
            text = context.getString(R.string.some_hours, hours);
         } else {
            text = context.getString(hours < 0 ? R.string.today : R.string.right_now);
         }
         // These strings are only messages for the null check that follows.
         expression = "when {\n                h\u2026          }\n            }";
      } else {
         text = context.getString(R.string.some_days, days > 0 ? days : 7 + days);
         expression = "if (days > 0) {\n        \u2026, 7 + days)\n            }";
      }

      Intrinsics.checkNotNullExpressionValue(text, expression);
      return text;
   }

   public int getWeekOffset() {
      int hours = this.hoursUntil(this.title, this.weekTime);
      int offset;
      // Adds one week of 168 hours to a time already passed, so 5 hours ago becomes 163 hours
      // until next week's slot.
      if (hours < 0) {
         offset = hours + 7 * 24;
      } else {
         offset = hours;
      }

      return offset;
   }

   @Override
   public String getWeekText(Context context) {
      return null;
   }

   @Override
   public String getRemainText(Context context) {
      return null;
   }

   @Override
   public String getDateText(Context context) {
      if (context == null) {
         Intrinsics.checkNotNullParameter(context, "context");
         throw null;
      }
      // Up to 24 hours ahead gives the hours_unit string; exactly now, or earlier on the same
      // weekday within 24 hours, gives null; anything further ahead or further back gives
      // in_some_days.
      int hours = this.hoursUntil(this.title, this.weekTime);
      boolean sameDay = this.isSameDayOfWeek(this.title, this.weekTime);
      if (hours > 0) {
         if (hours <= 24) {
            return context.getString(R.string.hours_unit);
         }
      } else if (hours >= 0 || hours >= -24 && sameDay) {
         return null;
      }
      return context.getString(R.string.in_some_days);
   }

   @Override
   public int getDayType() {
      // Negates the hours left, so a time 10 hours ahead reports -10.
      return -this.hoursUntil(this.title, this.weekTime);
   }

   @Override
   public String getLunarText(Context context) {
      return null;
   }

   @Override
   public String formatText(Context context, boolean isLunar, String lunarDate) {
      if (context == null) {
         Intrinsics.checkNotNullParameter(context, "context");
         throw null;
      }
      WeekDate weekDate = WeekDate.Companion.parse(this.title, this.weekTime);
      DayOfWeek dayOfWeek = weekDate != null ? weekDate.toDayOfWeek() : DayOfWeek.MONDAY;
      String[] hours = context.getResources().getStringArray(R.array.week_hours);
      Intrinsics.checkNotNullExpressionValue(hours, "context.resources.getStr\u2026Array(R.array.week_hours)");
      int hour = weekDate != null ? weekDate.getHour() : 0;
      String text = context.getString(R.string.week_time_format, dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()), hours[hour]);
      Intrinsics.checkNotNullExpressionValue(text, "context.getString(\n     \u2026    hours[hour]\n        )");
      return text;
   }

   @Override
   public String getShortText(Context context) {
      if (context == null) {
         Intrinsics.checkNotNullParameter(context, "context");
         throw null;
      } else {
         String text;
         // Returns null only when the time is now or passed earlier on the same weekday within 24
         // hours; every other case gets the a_while string.
         int hours = this.hoursUntil(this.title, this.weekTime);
         boolean sameDay = this.isSameDayOfWeek(this.title, this.weekTime);
         if (hours > 0) {
            text = context.getString(R.string.a_while);
         } else if (hours < 0 && (hours < -24 || !sameDay)) {
            text = context.getString(R.string.a_while);
         } else {
            text = null;
         }

         return text;
      }
   }

   @Override
   public String getFullText(Context context) {
      if (context == null) {
         Intrinsics.checkNotNullParameter(context, "context");
         throw null;
      } else {
         int hours = this.hoursUntil(this.title, this.weekTime);
         int daysOfWeek = this.dayOffset(this.title, this.weekTime);
         boolean sameDay = this.isSameDayOfWeek(this.title, this.weekTime);
         String text;
         // Exactly now gives right_now; up to 24 hours back gives today on the same weekday and
         // "6" otherwise; 1 to 24 hours ahead gives the hour count itself; further ahead gives the
         // weekday gap, e.g. Friday seen on a Tuesday gives "3".
         if (hours <= 0) {
            if (hours >= 0) {
               text = context.getString(R.string.right_now);
               Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.right_now)");
               return text;
            }
            if (hours >= -24) {
               if (!sameDay) {
                  // passed within the last day, on the previous weekday
                  return String.valueOf(6);
               }
               text = context.getString(R.string.today);
               Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.today)");
               return text;
            }
            // A time more than a day back wraps the weekday gap round the week, e.g. Monday seen
            // on a Thursday is -3 plus 7, shown as "4".
            daysOfWeek += 7;
         } else if (hours <= 24) {
            return String.valueOf(hours);
         }

         return String.valueOf(daysOfWeek);
      }
   }

   public WeekHoursItem(String dateStr, String weekTime) {
      super(dateStr);
      if (dateStr == null) {
         Intrinsics.checkNotNullParameter(dateStr, "dateStr");
         throw null;
      } else {
         // weekTime may be null; a pair that does not parse falls back to defaultWeekTime in every
         // calculation.
         this.weekTime = weekTime;
      }
   }

   public final int dayOffset(String dateStr, String weekTime) {
      WeekDate.Companion companion = WeekDate.Companion;
      WeekDate weekDate = companion.parse(dateStr, weekTime);
      if (weekDate == null) {
         weekDate = this.defaultWeekTime();
      }

      // Difference of ISO weekday values from Monday 1 to Sunday 7, so it ranges from -6 to 6 and
      // is negative when the target weekday comes earlier in the week.
      return weekDate.toDayOfWeek().getValue() - companion.now().toDayOfWeek().getValue();
   }

   public final int hoursUntil(String dateStr, String weekTime) {
      WeekDate weekDate = WeekDate.Companion.parse(dateStr, weekTime);
      if (weekDate == null) {
         weekDate = this.defaultWeekTime();
      }

      // ChronoUnit.HOURS truncates toward zero, so a time 90 minutes away counts as 1 hour and one
      // 90 minutes past as -1.
      return (int) ChronoUnit.HOURS.between(LocalDateTime.now(), weekDate.toDateTime());
   }

   public final WeekDate defaultWeekTime() {
      // Fallback built from Monday's ISO value 1 and the numbers 3 and 0, used whenever parsing
      // returns null.
      return new WeekDate(DayOfWeek.MONDAY.getValue(), 3, 0);
   }

   public final boolean isSameDayOfWeek(String dateStr, String weekTime) {
      WeekDate.Companion companion = WeekDate.Companion;
      WeekDate weekDate = companion.parse(dateStr, weekTime);
      if (weekDate == null) {
         weekDate = this.defaultWeekTime();
      }

      // Compares weekdays only, ignoring the time of day.
      return weekDate.toDayOfWeek() == companion.now().toDayOfWeek();
   }
}
