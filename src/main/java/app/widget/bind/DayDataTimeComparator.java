/*
 * Orders UserDayData items by the fallback comparator first. On its ties, items are ranked by the
 * minutes left until each item's time of day next comes round, soonest first. The time is parsed
 * from getDateStr with TimeOfDay. A time earlier than now is pushed a day ahead, so every distance
 * falls between 0 and 1439 minutes. The remaining methods delegate to Comparator's defaults.
 */
package app.widget.bind;

import kotlin.jvm.internal.Intrinsics;
import com.torritor.time.data.user.UserDayData;

import app.model.datetime.TimeOfDay;

import kotlin.comparisons.ComparisonsKt;

import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

public final class DayDataTimeComparator<T> implements Comparator<T> {
    /**
     * Primary order: a nonzero result is returned unchanged, and the time rule only breaks its
     * ties.
     */
    public final Comparator fallback;

    public DayDataTimeComparator(Comparator comparator) {
        this.fallback = comparator;
    }

    @Override
    public final int compare(T t, T t2) {
        int compare = this.fallback.compare(t, t2);
        if (compare != 0) {
            return compare;
        }
        String dateStr = ((UserDayData) t).getDateStr();
        if (dateStr != null) {
            Integer num = 0;
            // If the string does not parse, num stays 0, so that item sorts as if it were due
            // right now.
            TimeOfDay time = TimeOfDay.Companion.parse(dateStr);
            if (time != null) {
                LocalTime localTime = LocalTime.of(time.getHour(), time.getMinute());
                // MINUTES.between counts whole minutes from now to the target and is negative when
                // the target is earlier today. At 22:00, a target of 08:00 gives -840, which 1440
                // raises to 600. A target of 23:00 gives 60, so the 23:00 item sorts first.
                num = Integer.valueOf((int) ChronoUnit.MINUTES.between(LocalTime.now(), localTime));
                // A time already passed today counts towards tomorrow.
                if (num.intValue() < 0) {
                    num = Integer.valueOf(num.intValue() + 1440);
                }
            }
            String dateStr2 = ((UserDayData) t2).getDateStr();
            if (dateStr2 != null) {
                Integer num2 = 0;
                TimeOfDay time2 = TimeOfDay.Companion.parse(dateStr2);
                if (time2 != null) {
                    LocalTime localTime2 = LocalTime.of(time2.getHour(), time2.getMinute());
                    num2 = Integer.valueOf((int) ChronoUnit.MINUTES.between(LocalTime.now(), localTime2));
                    if (num2.intValue() < 0) {
                        num2 = Integer.valueOf(num2.intValue() + 1440);
                    }
                }
                // Ascending compareValues puts the smaller remaining minutes first.
                return ComparisonsKt.compareValues(num, num2);
            }
            // A null date string on either item ends in an exception from the not-null check
            // instead of a result, but only when the fallback has tied.
            Intrinsics.checkNotNullParameter(dateStr, "dateStr");
            throw null;
        } else {
            Intrinsics.checkNotNullParameter(dateStr, "dateStr");
            throw null;
        }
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
