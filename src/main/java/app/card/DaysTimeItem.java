/*
 * Describes a card whose title is a day of the month, measuring the days from today to that day's
 * next occurrence. Each getter recomputes daysUntil from the title. More than two days is shown as
 * a number, and 2, 1 and 0 are shown as labels. getDayType negates the count so upcoming days are
 * negative, the same sign DayTimeItem uses for future dates.
 */
package app.card;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.torritor.time.R;

import app.model.datetime.DayOfMonth;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

public final class DaysTimeItem extends DateLabel {

    public DaysTimeItem(String dateStr) {
        super(dateStr);
        if (dateStr == null) {
            Intrinsics.checkNotNullParameter(dateStr, "dateStr");
            throw null;
        }
    }


    @Override
    public int getDayType() {
        // For example, a day four days away gives -4.
        return -daysUntil(this.title);
    }

    @Override
    public String getShortText(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        // Three or more days away gets the a_while prefix. Nearer days rely only on the labels
        // from getFullText.
        if (daysUntil(this.title) > 2) {
            return context.getString(R.string.a_while);
        }
        return null;
    }

    @Override
    public String getFullText(Context context) {
        String str;
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        int days = daysUntil(this.title);
        if (days > 2) {
            return String.valueOf(days);
        }
        if (days == 2) {
            str = context.getString(R.string.after_tomorrow);
            Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.after_tomorrow)");
        } else if (days == 1) {
            str = context.getString(R.string.tomorrow);
            Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.tomorrow)");
        } else {
            str = context.getString(R.string.today);
            Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.today)");
        }
        return str;
    }

    @Override
    public String getWeekText(Context context) {
        return null;
    }

    @Override
    public String getRemainText(Context context) {
        // getDayType has already negated the count, so abs restores it. For example, 9 days gives
        // 1 week and 2 days, and 14 gives 2 weeks with none left.
        int abs = Math.abs(getDayType());
        int weeks = abs / 7;
        int days = abs % 7;
        if (days == 0) {
            return context.getString(R.string.have_remain_day, weeks);
        }
        return context.getString(R.string.have_remain_day_more_day, weeks, days);
    }

    @Override
    public String getLunarText(Context context) {
        return null;
    }

    @Override
    public String getDateText(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (daysUntil(this.title) > 2) {
            return context.getString(R.string.in_some_days);
        }
        return null;
    }

    @Override
    public String formatText(Context context, boolean displayChineseCalendar, String displayDate) {
        String string;
        String str;
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        String str2 = this.title;
        DayOfMonth date = DayOfMonth.Companion.parse(str2);
        if (date != null) {
            int dayIndex = date.getDay();
            // The day number picks an entry from month_days, with day 1 at index 0. The day must
            // lie between 1 and the array's length, or the lookup throws.
            string = context.getResources().getStringArray(R.array.month_days)[dayIndex - 1];
            str = "context.resources.getStr…month_days)[dayIndex - 1]";
        } else {
            return "";
        }
        Intrinsics.checkNotNullExpressionValue(string, str);
        return string;
    }

    public final int daysUntil(String time) {
        DayOfMonth dayOfMonth = DayOfMonth.Companion.parse(time);
        if (dayOfMonth != null) {
            LocalDate localDate = dayOfMonth.toLocalDate();
            int between = (int) ChronoUnit.DAYS.between(LocalDate.now(), localDate);
            // A day already passed this month counts towards next month
            if (between < 0) {
                return (int) ChronoUnit.DAYS.between(LocalDate.now(), localDate.plusMonths(1L));
            }
            return between;
        }
        // Returns 0 when the title does not parse, which the getters then treat as today.
        return 0;
    }

    public final String getTargetDate() {
        return this.title;
    }

    public final int getDaysLeft(){
        // Same value as daysUntil on the title, recomputed on each call.
        int days = daysUntil(this.title);
        return days;
    }
}
