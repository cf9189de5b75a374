/*
 * Describes a card counted from a full calendar date. It turns the date into a signed day offset
 * once, at construction, and builds display strings from that offset. Past dates give positive
 * offsets and future dates negative ones, and the repeat type's isLike adds one day. The short,
 * full and date texts pick labels for the three nearest offsets and numbers otherwise. The week,
 * remain and lunar texts recompute from the title on every call, so they follow the current date
 * rather than the stored offset.
 */
package app.card;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.torritor.time.R;

import app.icon.edit.CustomIcon;
import app.model.datetime.CalendarDate;
import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import lunar.ChineseNumbers;

import java.util.List;

public final class DayTimeItem extends DateLabel {

    public final CustomIcon repeatType;
    /**
     * Days from the parsed date to today, plus one when repeatType.isLike(), or 0 when the title
     * does not parse. It is fixed at construction and does not change if the item outlives the
     * day.
     */
    public final int dayOffset;

    public DayTimeItem(String dateStr, CustomIcon repeatType) {
        super(dateStr);
        if (dateStr == null) {
            Intrinsics.checkNotNullParameter(dateStr, "dateStr");
            throw null;
        }
        this.repeatType = repeatType;
        CalendarDate date = CalendarDate.Companion.parse(dateStr);
        int offset = 0;
        if (date != null) {
            // Positive when the date lies in the past. A date five days ago gives 5, and one three
            // days ahead gives -3, or -2 with isLike.
            int until = (int) ChronoUnit.DAYS.between(date.toLocalDate(), LocalDate.now());
            if (repeatType.isLike()) {
                offset = 1;
            }
            offset = until + offset;
        }
        this.dayOffset = offset;
    }


    @Override
    public String getShortText(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        int offset = this.dayOffset;
        // Offsets 0, -1 and -2 get their own labels in getFullText, so no prefix is shown for
        // them.
        if (offset == 0 || offset == -1 || offset == -2) {
            return null;
        }
        // From here on the offset is at least 1, meaning a past date, or today with isLike.
        // Anything more than two days ahead falls to the still label.
        if (offset >= -2) {
            return this.repeatType.isLike() ? context.getString(R.string.together) : context.getString(R.string.already);
        } else {
            return context.getString(R.string.still);
        }
    }

    @Override
    public String getFullText(Context context) {
        String str;
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        int offset = this.dayOffset;
        if (offset == 0) {
            str = context.getString(R.string.today);
            Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.today)");
        } else if (offset == -1) {
            str = context.getString(R.string.tomorrow);
            Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.tomorrow)");
        } else if (offset == -2) {
            str = context.getString(R.string.after_tomorrow);
            Intrinsics.checkNotNullExpressionValue(str, "context.getString(R.string.after_tomorrow)");
        } else if (offset >= -2) {
            return String.valueOf(offset);
        } else {
            return String.valueOf(Math.abs(offset));
        }
        return str;
    }

    @Override
    public String getWeekText(Context context) {
        String string2;
        Period diff = periodUntil(this.title);
        int months = 0;
        int days = 0;
        if (diff != null) {
            // toTotalMonths folds years into months, so 1 year, 2 months and 3 days become 14
            // months with 3 days left. When the title does not parse, both values stay 0 and the
            // month-only string shows 0.
            months = (int) diff.toTotalMonths();
            days = diff.getDays();
        }
        if (days == 0) {
            string2 = context.getString(R.string.remain_month, months);
        } else {
            string2 = context.getString(R.string.remain_month_n_day, months, days);
        }
        return string2;
    }

    @Override
    public String getRemainText(Context context) {
        String string;
        CalendarDate date = CalendarDate.Companion.parse(this.title);
        kotlin.Pair<Integer, Integer> weeksAndDays;
        if (date != null) {
            LocalDate localDate = date.toLocalDate();
            // Distance in days in either direction, without the isLike extra day. For example, 17
            // splits into 2 weeks and 3 days.
            int abs = Math.abs((int) ChronoUnit.DAYS.between(localDate, LocalDate.now()));
            weeksAndDays = new kotlin.Pair<>(abs / 7, abs % 7);
        } else {
            weeksAndDays = new kotlin.Pair<>(0, 0);
        }
        if (weeksAndDays.getSecond() == 0) {
            string = context.getString(R.string.have_remain_day, weeksAndDays.getFirst());
        } else {
            string = context.getString(R.string.have_remain_day_more_day, weeksAndDays.getFirst(), weeksAndDays.getSecond());
        }
        return string;
    }

    @Override
    public String getLunarText(Context context) {
        int years;
        int months;
        int days;
        String string;
        Period date = periodUntil(this.title);
        if (date != null) {
            years = date.getYears();
            months = date.getMonths();
            days = date.getDays();
        } else {
            years = 0;
            months = 0;
            days = 0;
        }
        // The format is chosen from the Period parts. Zero days shows years and months; otherwise
        // zero months shows years and days; otherwise all three are shown. For example, 0 years, 0
        // months and 5 days uses years_days with 0 and 5.
        if (days == 0) {
            string = context.getString(R.string.years_months, years, months);
        } else if (months == 0) {
            string = context.getString(R.string.years_days, years, days);
        } else {
            string = context.getString(R.string.years_months_days, years, months, days);
        }
        return string;
    }

    @Override
    public String getDateText(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        int offset = this.dayOffset;
        // The same three near offsets that return null in getShortText return null here too.
        if (offset == -2 || offset == -1 || offset == 0) {
            return null;
        }
        return context.getString(R.string.in_some_days);
    }

    @Override
    public String formatText(Context context, boolean displayChineseCalendar, String displayDate) {
        String string;
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        String str = this.title;
        String str2 = "";
        if (displayChineseCalendar && displayDate != null) {
            // displayDate holds a lunar date as year-month-day
            List list = StringsKt.split(displayDate, new String[]{"-"}, false, 0);
            if (list.isEmpty() || list.size() < 3) {
                return str2;
            }
            // The year part is passed on as text unchanged, while the month and day go through
            // ChineseNumbers.
            string = context.getString(R.string.lunar_date_format, list.get(0),
                    ChineseNumbers.toChineseMonth(Integer.parseInt((String) list.get(1))),
                    ChineseNumbers.toChineseDay(Integer.parseInt((String) list.get(2))));
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     …oInt())\n                )");
        } else {
            // Without the lunar flag, or when displayDate is null, the title's own year, month and
            // day are shown. An unparseable title gives an empty string.
            CalendarDate date = CalendarDate.Companion.parse(str);
            if (date == null) {
                return str2;
            }
            string = context.getString(R.string.solar_date_format, String.valueOf(date.getYear()), String.valueOf(date.getMonth()), String.valueOf(date.getDay()));
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     ….toString()\n            )");
        }
        return string;
    }

    @Override
    public int getDayType() {
        return this.dayOffset;
    }

    public final Period periodUntil(String time) {
        CalendarDate date = CalendarDate.Companion.parse(time);
        if (date != null) {
            LocalDate localDate = date.toLocalDate();
            // The endpoints are ordered so the Period is never negative, whichever side of today
            // the date lies on. Returns null when the title does not parse.
            if (localDate.isBefore(LocalDate.now())) {
                return Period.between(localDate, LocalDate.now());
            }
            return Period.between(LocalDate.now(), localDate);
        }
        return null;
    }

    public  final int getAbsoluteDayOffset(){
        // For example, -4 and 4 both give 4.
        return Math.abs(this.dayOffset);
    }


}
