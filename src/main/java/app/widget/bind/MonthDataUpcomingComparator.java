/*
 * Orders UserMonthData items by the fallback comparator first. On its ties, items are ranked by
 * days from today to each item's day of month, soonest first. The day is parsed from getDateStr
 * with DayOfMonth and turned into a date by toLocalDate. When that date is before today, the
 * distance to the same date one month later is used instead. The remaining methods delegate to
 * Comparator's defaults.
 */
package app.widget.bind;

import kotlin.jvm.internal.Intrinsics;
import com.torritor.time.data.user.UserMonthData;

import app.model.datetime.DayOfMonth;

import kotlin.comparisons.ComparisonsKt;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

public final class MonthDataUpcomingComparator<T> implements Comparator<T> {
    /**
     * Primary order: a nonzero result is returned unchanged, and the day rule only breaks its
     * ties.
     */
    public final Comparator fallback;

    public MonthDataUpcomingComparator(Comparator comparator) {
        this.fallback = comparator;
    }

    @Override
    public final int compare(T t, T t2) {
        int compare = this.fallback.compare(t, t2);
        if (compare != 0) {
            return compare;
        }
        String dateStr = ((UserMonthData) t).getDateStr();
        if (dateStr != null) {
            Integer num = 0;
            // If the string does not parse, num stays 0, so the item sorts as if it fell today.
            DayOfMonth day = DayOfMonth.Companion.parse(dateStr);
            if (day != null) {
                LocalDate localDate = day.toLocalDate();
                // DAYS.between is negative for a date before today. If toLocalDate gives the 5th
                // and today is the 20th, the -15 is replaced by the count to the 5th one month
                // later.
                num = Integer.valueOf((int) ChronoUnit.DAYS.between(LocalDate.now(), localDate));
                // A day already passed this month counts towards next month.
                if (num.intValue() < 0) {
                    num = Integer.valueOf((int) ChronoUnit.DAYS.between(LocalDate.now(), localDate.plusMonths(1)));
                }
            }
            String dateStr2 = ((UserMonthData) t2).getDateStr();
            if (dateStr2 != null) {
                Integer num2 = 0;
                DayOfMonth day2 = DayOfMonth.Companion.parse(dateStr2);
                if (day2 != null) {
                    LocalDate localDate2 = day2.toLocalDate();
                    num2 = Integer.valueOf((int) ChronoUnit.DAYS.between(LocalDate.now(), localDate2));
                    if (num2.intValue() < 0) {
                        num2 = Integer.valueOf((int) ChronoUnit.DAYS.between(LocalDate.now(), localDate2.plusMonths(1)));
                    }
                }
                // Ascending compareValues puts the smaller day counts first; equal counts compare
                // as 0.
                return ComparisonsKt.compareValues(num, num2);
            }
            // A null date string on either item ends in an exception from the not-null check, but
            // only when the fallback has tied.
            Intrinsics.checkNotNullParameter(dateStr, "dateStr");
            throw null;
        }
        Intrinsics.checkNotNullParameter(dateStr, "dateStr");
        throw null;
    }

    /**
     * Defaults are forwarded to the default implementations of Comparator.
     */
    @Override
    public Comparator reversed() {
        return Comparator.super.reversed();
    }

    @Override
    public Comparator thenComparing(Function function) {
        return Comparator.super.thenComparing(function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator.super.thenComparing(function, comparator);
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        return Comparator.super.thenComparing(comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator.super.thenComparingDouble(function);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction function) {
        return Comparator.super.thenComparingInt(function);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction function) {
        return Comparator.super.thenComparingLong(function);
    }
}
