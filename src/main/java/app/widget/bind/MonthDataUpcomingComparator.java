package app.widget.bind;

import com.torritor.time.data.user.UserMonthData;

import app.model.datetime.DayOfMonth;

import lib.util.CompareUtils;

import j$.time.LocalDate;
import j$.time.temporal.ChronoUnit;
import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Applies fallback first; on a tie, orders by days until each item's day of month, soonest first.
 */
public final class MonthDataUpcomingComparator<T> implements Comparator<T>, j$.util.Comparator {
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
        // A null dateStr on either side ends in a NullPointerException rather than a result.
        String dateStr = ((UserMonthData) t).getDateStr();
        if (dateStr != null) {
            // An unparseable day counts as 0 days, so it sorts with days due today.
            Integer num = (Integer) 0;
            DayOfMonth day = DayOfMonth.Companion.parse(dateStr);
            if (day != null) {
                LocalDate localDate = day.toLocalDate();
                // Example: today is the 20th and the item's day is the 5th, giving -15; the next
                // month's 5th is 16 days away when the current month has 31 days.
                num = Integer.valueOf((int) ChronoUnit.DAYS.between(LocalDate.now(), localDate));
                // A day already passed this month counts towards next month.
                if (num.intValue() < 0) {
                    num = Integer.valueOf((int) ChronoUnit.DAYS.between(LocalDate.now(), localDate.plusMonths(1)));
                }
            }
            String dateStr2 = ((UserMonthData) t2).getDateStr();
            if (dateStr2 != null) {
                Integer num2 = (Integer) 0;
                DayOfMonth day2 = DayOfMonth.Companion.parse(dateStr2);
                if (day2 != null) {
                    LocalDate localDate2 = day2.toLocalDate();
                    num2 = Integer.valueOf((int) ChronoUnit.DAYS.between(LocalDate.now(), localDate2));
                    if (num2.intValue() < 0) {
                        num2 = Integer.valueOf((int) ChronoUnit.DAYS.between(LocalDate.now(), localDate2.plusMonths(1)));
                    }
                }
                return CompareUtils.compareValues(num, num2);
            }
            v.s.b.f.f("dateStr");
            throw null;
        }
        v.s.b.f.f("dateStr");
        throw null;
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
