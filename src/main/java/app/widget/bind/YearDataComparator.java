package app.widget.bind;

import com.torritor.time.data.user.UserYearData;

import app.card.DateCountItem;

import lib.util.CompareUtils;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Applies fallback first; only on a tie does it order by days left until each date, fewest first.
 */
public final class YearDataComparator<T> implements Comparator<T>, j$.util.Comparator {
    public final Comparator fallback;

    public YearDataComparator(Comparator comparator) {
        this.fallback = comparator;
    }

    @Override
    public final int compare(T t, T t2) {
        int compare = this.fallback.compare(t, t2);
        UserYearData data = (UserYearData) t;
        UserYearData data2 = (UserYearData) t2;
        // Days left are recomputed for both items on every call, relative to the current date, so
        // one sort sees today's values only while it stays the same day.
        return compare == 0 ? CompareUtils.compareValues(new DateCountItem(data.getDateStr(), data.getCalendarType() == 1, data.getChineseDateStr()).getDaysLeft(), new DateCountItem(data2.getDateStr(), data2.getCalendarType() == 1, data2.getChineseDateStr()).getDaysLeft()) : compare;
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
