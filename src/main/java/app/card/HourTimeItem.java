/*
 * Describes a card whose title is a time of day, measuring the minutes from now until that time
 * next occurs. Each getter recomputes minutesUntil from the title, so the texts move with the
 * clock. One hour or more is shown in whole hours, five to fifty-nine minutes in minutes, and
 * under five minutes as the right_now label with no prefix or unit. getFullText, getDateText and
 * formatAfter all use these same thresholds.
 */
package app.card;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.torritor.time.R;

import app.model.datetime.TimeOfDay;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

public final class HourTimeItem extends DateLabel {

    public HourTimeItem(String dateStr) {
        super(dateStr);
        if (dateStr == null) {
            Intrinsics.checkNotNullParameter(dateStr, "dateStr");
            throw null;
        }
    }


    @Override
    public int getDayType() {
        // Negated so upcoming times are negative; for example, 90 minutes away gives -90.
        return -minutesUntil(this.title);
    }

    @Override
    public String getShortText(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        int minutes = minutesUntil(this.title);
        int hours = minutes / 60;
        // An hour count of one or more already implies at least 60 minutes, so in effect the
        // prefix appears from five minutes on.
        if (hours >= 1 || minutes >= 5) {
            return context.getString(R.string.time_prefix);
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
        int minutes = minutesUntil(this.title);
        int hours = minutes / 60;
        // Hours are truncated, so 135 minutes gives "2", while 4 minutes gives the right_now
        // label.
        if (hours >= 1) {
            str = String.valueOf(hours);
        } else {
            if (minutes >= 5) {
                return String.valueOf(minutes);
            }
            str = context.getString(R.string.right_now);
            Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.right_now)");
        }
        return str;
    }

    @Override
    public String getDateText(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        int minutes = minutesUntil(this.title);
        String string;
        if (minutes / 60 >= 1) {
            string = context.getString(R.string.hours_unit);
        } else {
            // Under five minutes, getFullText shows right_now instead of a number, so no unit is
            // returned.
            if (minutes < 5) {
                return null;
            }
            string = context.getString(R.string.minutes_unit);
        }
        return string;
    }

    @Override
    public String formatText(Context context, boolean displayChineseCalendar, String displayDate) {
        String str2;
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        String str = this.title;
        TimeOfDay timeOfDay = TimeOfDay.Companion.parse(str);
        if (timeOfDay == null) {
            return "";
        }
        // Minutes are not zero-padded, since String.valueOf of 5 gives "5".
        if (timeOfDay.getMinute() == 0) {
            str2 = context.getString(R.string.hour_format, String.valueOf(timeOfDay.getHour()));
            Intrinsics.checkNotNullExpressionValue(str2, "context.getString(R.stri…at, date.hour.toString())");
        } else {
            str2 = context.getString(R.string.hour_minute_format, String.valueOf(timeOfDay.getHour()), String.valueOf(timeOfDay.getMinute()));
            Intrinsics.checkNotNullExpressionValue(str2, "context.getString(R.stri…, date.minute.toString())");
        }
        return str2;
    }

    public final int minutesUntil(String str) {
        TimeOfDay timeOfDay = TimeOfDay.Companion.parse(str);
        if (timeOfDay != null) {
            LocalTime of = LocalTime.of(timeOfDay.getHour(), timeOfDay.getMinute());
            Intrinsics.checkNotNullExpressionValue(of, "LocalTime.of(hour, minute)");
            // Whole minutes between now and the target on the same day. The value is negative when
            // the target is earlier than now.
            int between = (int) ChronoUnit.MINUTES.between(LocalTime.now(), of);
            // A time already passed today counts towards tomorrow
            if (between < 0) {
                // 1440 is the number of minutes in a day. For example, now 23:50 and target 00:10
                // gives -1420, which becomes 20.
                return between + 1440;
            }
            return between;
        }
        // An unparseable title gives 0, which every getter treats as right now.
        return 0;
    }

    public final String formatAfter(Context context) {
        String string;
        int minutes = minutesUntil(this.title);
        int hours = minutes / 60;
        if (hours >= 1) {
            // Same thresholds as getFullText. For example, 200 minutes gives after_x_hour with 3.
            string = context.getString(R.string.after_x_hour, Integer.valueOf(hours));
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.after_x_hour, hours)");
        } else if (minutes >= 5) {
            string = context.getString(R.string.after_x_minute, Integer.valueOf(minutes));
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….after_x_minute, minutes)");
        } else {
            string = context.getString(R.string.right_now);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.right_now)");
        }
        return string;
    }

    public final int getRemainingMinutes() {
        return minutesUntil(this.title);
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
    public String getLunarText(Context context) {
        return null;
    }
}
