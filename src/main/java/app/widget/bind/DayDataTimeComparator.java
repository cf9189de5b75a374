package app.widget.bind;

import com.torritor.time.data.user.UserDayData;

import app.model.datetime.TimeOfDay;

import lib.util.CompareUtils;

import j$.time.LocalTime;
import j$.time.temporal.ChronoUnit;
import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Applies fallback first; on a tie, orders by minutes until each item's time of day, soonest
 * first.
 */
public final class DayDataTimeComparator<T> implements Comparator<T>, j$.util.Comparator {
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
        // A null dateStr on either side ends in a NullPointerException rather than a result.
        String dateStr = ((UserDayData) t).getDateStr();
        if (dateStr != null) {
            // An unparseable time counts as 0 minutes, so it sorts with times due right now.
            Integer num = (Integer) 0;
            TimeOfDay time = TimeOfDay.Companion.parse(dateStr);
            if (time != null) {
                LocalTime localTime = LocalTime.of(time.hour, time.minute);
                v.s.b.f.b(localTime, "LocalTime.of(hour, minute)");
                // Example: now 22:00, time 08:30 gives -810, and adding 1440 gives 630.
                // LocalTime.now() is read separately for each side.
                num = Integer.valueOf((int) ChronoUnit.MINUTES.between(LocalTime.now(), localTime));
                // A time already passed today counts towards tomorrow.
                if (num.intValue() < 0) {
                    num = Integer.valueOf(num.intValue() + 1440);
                }
            }
            String dateStr2 = ((UserDayData) t2).getDateStr();
            if (dateStr2 != null) {
                Integer num2 = (Integer) 0;
                TimeOfDay time2 = TimeOfDay.Companion.parse(dateStr2);
                if (time2 != null) {
                    LocalTime localTime2 = LocalTime.of(time2.hour, time2.minute);
                    v.s.b.f.b(localTime2, "LocalTime.of(hour, minute)");
                    num2 = Integer.valueOf((int) ChronoUnit.MINUTES.between(LocalTime.now(), localTime2));
                    if (num2.intValue() < 0) {
                        num2 = Integer.valueOf(num2.intValue() + 1440);
                    }
                }
                return CompareUtils.compareValues(num, num2);
            }
            v.s.b.f.f("dateStr");
            throw null;
        } else {
            v.s.b.f.f("dateStr");
            throw null;
        }
    }

    /**
     * Defaults are forwarded to Comparator$_CC for the desugared j$ Comparator interface.
     */
    @Override
    public Comparator reversed() {
        return Comparator$_CC.$default$reversed(this);
    }

    @Override
    public Comparator thenComparing(Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator$_CC.$default$thenComparingDouble(this, function);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction function) {
        return Comparator$_CC.$default$thenComparingInt(this, function);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction function) {
        return Comparator$_CC.$default$thenComparingLong(this, function);
    }
}
