/*
 * Counts the days to the next occurrence of a yearly date and turns that count into display
 * strings from Android resources. The date is either a Gregorian one parsed from title through
 * AnnualDate, or a lunar one held in lunarDate as "month-day" text. daysBetween does the counting;
 * getDaysLeft feeds it the three fields, and getFullText, getDateText, getShortText, getRemainText
 * and getDayType all build on that number. getWeekText finds the same next occurrence separately
 * and reports it as months plus days. Every result depends on the device's current date at the
 * moment of the call.
 */
package app.card;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import lunar.CalendarDate;
import lunar.ChineseNumbers;
import com.torritor.time.R;
import app.model.datetime.AnnualDate;
import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;

import java.util.Calendar;
import java.util.List;

public final class DateCountItem extends DateLabel {
   /**
    * Selects the lunar branch of daysBetween and getWeekText; that branch runs only when lunarDate
    * is also non-null, otherwise title is parsed as a Gregorian annual date.
    */
   public final boolean isLunar;
   /**
    * Expected as "month-day" text such as "8-15"; both parts go through Integer.parseInt, so a
    * non-numeric part throws NumberFormatException, while text without a "-" yields zero days and
    * a zero period.
    */
   public final String lunarDate;

   @Override
   public String getFullText(Context context) {
      String text;
      if (context == null) {
         Intrinsics.checkNotNullParameter(context, "context");
         throw null;
      } else {
         int daysDifference = this.getDaysLeft();
         if (daysDifference > 2) {
            text = String.valueOf(daysDifference);
         } else if (daysDifference == 2) {
            text = context.getString(R.string.after_tomorrow);
            Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.after_tomorrow)");
         } else if (daysDifference == 1) {
            text = context.getString(R.string.tomorrow);
            Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.tomorrow)");
         } else {
            text = context.getString(R.string.today);
            Intrinsics.checkNotNullExpressionValue(text, "context.getString(R.string.today)");
         }

         return text;
      }
   }

   @Override
   public String formatText(Context context, boolean subTitle, String chineseDate) {
      String text = "";
      if (subTitle && chineseDate != null) {
         List month = StringsKt.split(chineseDate, new String[]{"-"}, false, 0);
         if (!month.isEmpty() && month.size() >= 2) {
            text = context.getString(R.string.chinese_month_day, ChineseNumbers.toChineseMonth(Integer.parseInt((String) month.get(0))), ChineseNumbers.toChineseDay(Integer.parseInt((String) month.get(1))));
            Intrinsics.checkNotNullExpressionValue(text, "context.getString(\n     \u2026oInt())\n                )");
         }
         return text;
      }
      AnnualDate annualDate = AnnualDate.Companion.parse(this.title);
      if (annualDate != null) {
         String monthDay = context.getString(R.string.monthly_day, String.valueOf(annualDate.month), String.valueOf(annualDate.day));
         Intrinsics.checkNotNullExpressionValue(monthDay, "context.getString(\n     \u2026.toString()\n            )");
         return monthDay;
      }
      return "";
   }

   /**
    * Produces the same text as formatText for the same arguments, but rejects a null context
    * first.
    */
   public String formatDetailText(Context context, boolean subTitle, String chineseDate) {
      if (context == null) {
         Intrinsics.checkNotNullParameter(context, "context");
         throw null;
      }
      String text = "";
      if (subTitle && chineseDate != null) {
         List month = StringsKt.split(chineseDate, new String[]{"-"}, false, 0);
         if (!month.isEmpty() && month.size() >= 2) {
            text = context.getString(R.string.chinese_month_day, ChineseNumbers.toChineseMonth(Integer.parseInt((String) month.get(0))), ChineseNumbers.toChineseDay(Integer.parseInt((String) month.get(1))));
            Intrinsics.checkNotNullExpressionValue(text, "context.getString(\n     \u2026oInt())\n                )");
         }
         return text;
      }
      AnnualDate annualDate = AnnualDate.Companion.parse(this.title);
      if (annualDate != null) {
         String monthDay = context.getString(R.string.monthly_day, String.valueOf(annualDate.month), String.valueOf(annualDate.day));
         Intrinsics.checkNotNullExpressionValue(monthDay, "context.getString(\n     \u2026.toString()\n            )");
         return monthDay;
      }
      return "";
   }

   @Override
   public String getWeekText(Context context) {
      String dateStr = this.title;
      boolean isLunar = this.isLunar;
      String lunarDate = this.lunarDate;
      LocalDate start;
      Period period;
      LocalDate today;
      if (isLunar && lunarDate != null) {
         List month = StringsKt.split(lunarDate, new String[]{"-"}, false, 0);
         if (month.isEmpty() || month.size() < 2) {
            period = Period.ZERO;
         } else {
            // the lunar date in the previous, current and next year
            CalendarDate lastYear = new CalendarDate(true, Calendar.getInstance().get(Calendar.YEAR) - 1, Integer.parseInt((String) month.get(0)), Integer.parseInt((String) month.get(1)));
            CalendarDate thisYear = new CalendarDate(true, Calendar.getInstance().get(Calendar.YEAR), Integer.parseInt((String) month.get(0)), Integer.parseInt((String) month.get(1)));
            CalendarDate nextYear = new CalendarDate(true, Calendar.getInstance().get(Calendar.YEAR) + 1, Integer.parseInt((String) month.get(0)), Integer.parseInt((String) month.get(1)));
            // Calendar.MONTH is zero-based, hence the +1 for LocalDate.of.
            start = LocalDate.of(lastYear.get(Calendar.YEAR), lastYear.get(Calendar.MONTH) + 1, lastYear.get(Calendar.DAY_OF_MONTH));
            LocalDate anotherStart = LocalDate.of(thisYear.get(Calendar.YEAR), thisYear.get(Calendar.MONTH) + 1, thisYear.get(Calendar.DAY_OF_MONTH));
            LocalDate nextStart = LocalDate.of(nextYear.get(Calendar.YEAR), nextYear.get(Calendar.MONTH) + 1, nextYear.get(Calendar.DAY_OF_MONTH));
            // Last year's lunar date is checked first because it may still lie ahead of today; if
            // it is today the wait is zero, if it has passed this year's date is tried, and only
            // if that has passed too is next year's used.
            if (!start.isAfter(LocalDate.now())) {
               if (start.isEqual(LocalDate.now())) {
                  period = Period.ZERO;
               } else if (anotherStart.isAfter(LocalDate.now())) {
                  period = Period.between(LocalDate.now(), anotherStart);
               } else if (anotherStart.isEqual(LocalDate.now())) {
                  period = Period.ZERO;
               } else {
                  period = Period.between(LocalDate.now(), nextStart);
               }
            } else {
               today = LocalDate.now();
               period = Period.between(today, start);
            }
         }
      } else {
         AnnualDate annualDate = AnnualDate.Companion.parse(dateStr);
         if (annualDate == null) {
            period = Period.ZERO;
         } else {
            start = annualDate.toDate();
            // A Gregorian date that has already passed this year is moved one year on; plusYears
            // turns an invalid result such as 29 February into the last valid day of that month.
            if (!start.isAfter(LocalDate.now())) {
               if (start.isEqual(LocalDate.now())) {
                  period = Period.ZERO;
               } else {
                  today = LocalDate.now();
                  start = start.plusYears(1L);
                  period = Period.between(today, start);
               }
            } else {
               today = LocalDate.now();
               period = Period.between(today, start);
            }
         }
      }

      kotlin.Pair<Integer, Integer> dateDiff;
      if (period != null) {
         // toTotalMonths folds years into months, so a period of 1 year, 2 months and 3 days
         // becomes the pair (14, 3).
         dateDiff = new kotlin.Pair<>((int) period.toTotalMonths(), period.getDays());
      } else {
         dateDiff = new kotlin.Pair<>(0, 0);
      }
      // A zero day part picks the months-only string, e.g. exactly two months gives remain_month
      // with 2, and a zero period gives it with 0; any other case passes both numbers.
      return ((Number) dateDiff.getSecond()).intValue() == 0 ? context.getString(R.string.remain_month, dateDiff.getFirst())
              : context.getString(R.string.remain_month_n_day, dateDiff.getFirst(), dateDiff.getSecond());
   }

   @Override
   public String getRemainText(Context context) {
      // Splits the absolute day count into weeks and leftover days: 17 days gives 2 weeks and 3
      // days and the longer string, while 14 days gives 2 weeks and the short one.
      int days = Math.abs(this.getDayType());
      int weeks = days / 7;
      int moreDay = days % 7;
      return moreDay == 0 ? context.getString(R.string.have_remain_day, weeks)
              : context.getString(R.string.have_remain_day_more_day, weeks, moreDay);
   }

   @Override
   public int getDayType() {
      return -this.getDaysLeft();
   }

   @Override
   public String getDateText(Context context) {
      if (context == null) {
         Intrinsics.checkNotNullParameter(context, "context");
         throw null;
      } else {
         return this.getDaysLeft() > 2 ? context.getString(R.string.in_some_days) : null;
      }
   }

   @Override
   public String getLunarText(Context context) {
      return null;
   }

   @Override
   public String getShortText(Context context) {
      if (context == null) {
         Intrinsics.checkNotNullParameter(context, "context");
         throw null;
      } else {
         return this.getDaysLeft() > 2 ? context.getString(R.string.a_while) : null;
      }
   }

   /**
    * Recomputed from the current date on each call, nothing is cached.
    */
   public int getDaysLeft() {
      return this.daysBetween(this.title, this.isLunar, this.lunarDate);
   }

   /**
    * Returns days from today to the next occurrence, 0 when it is today or when the input cannot
    * be read. The lunar branch only reaches next year's date after both last year's and this
    * year's have passed; the Gregorian branch retries at the following year when the parsed date
    * lies behind today. The long from ChronoUnit is narrowed to int.
    */
   public final int daysBetween(String dateStr, boolean isLunar, String lunarDate) {
      long between;
      if (isLunar && lunarDate != null) {
         List month = StringsKt.split(lunarDate, new String[]{"-"}, false, 0);
         if (month.isEmpty() || month.size() < 2) {
            return 0;
         }

         // the lunar date in the previous and current year
         CalendarDate lastYear = new CalendarDate(true, Calendar.getInstance().get(Calendar.YEAR) - 1, Integer.parseInt((String) month.get(0)), Integer.parseInt((String) month.get(1)));
         CalendarDate thisYear = new CalendarDate(true, Calendar.getInstance().get(Calendar.YEAR), Integer.parseInt((String) month.get(0)), Integer.parseInt((String) month.get(1)));
         LocalDate start = LocalDate.of(lastYear.get(Calendar.YEAR), lastYear.get(Calendar.MONTH) + 1, lastYear.get(Calendar.DAY_OF_MONTH));
         LocalDate anotherStart = LocalDate.of(thisYear.get(Calendar.YEAR), thisYear.get(Calendar.MONTH) + 1, thisYear.get(Calendar.DAY_OF_MONTH));
         // Last year's lunar date still ahead of today is the nearest occurrence and is counted
         // directly; when it is exactly today the result is 0.
         if (!start.isAfter(LocalDate.now())) {
            if (start.isEqual(LocalDate.now())) {
               return 0;
            }
            int days = (int) ChronoUnit.DAYS.between(LocalDate.now(), anotherStart);
            if (days >= 0) {
               return days;
            }
            // Next year's date is only built here, after this year's has been found to lie in the
            // past.
            CalendarDate nextYear = new CalendarDate(true, Calendar.getInstance().get(Calendar.YEAR) + 1, Integer.parseInt((String) month.get(0)), Integer.parseInt((String) month.get(1)));
            LocalDate nextStart = LocalDate.of(nextYear.get(Calendar.YEAR), nextYear.get(Calendar.MONTH) + 1, nextYear.get(Calendar.DAY_OF_MONTH));
            between = ChronoUnit.DAYS.between(LocalDate.now(), nextStart);
         } else {
            between = ChronoUnit.DAYS.between(LocalDate.now(), start);
         }
      } else {
         AnnualDate annualDate = AnnualDate.Companion.parse(dateStr);
         if (annualDate == null) {
            return 0;
         }

         LocalDate date = annualDate.toDate();
         // A non-negative count means the date is today or still to come this year and is returned
         // as it is.
         int days = (int) ChronoUnit.DAYS.between(LocalDate.now(), date);
         if (days >= 0) {
            return days;
         }
         between = ChronoUnit.DAYS.between(LocalDate.now(), annualDate.atYear(date.getYear() + 1));
      }

      return (int) between;
   }

   public DateCountItem(String title, boolean isLunar, String lunarDate) {
      // The superclass receives title before the null check below runs.
      super(title);

      if (title == null) {
         Intrinsics.checkNotNullParameter(title, "dateStr");
         throw null;
      } else {
         this.isLunar = isLunar;
         this.lunarDate = lunarDate;
      }
   }
}
