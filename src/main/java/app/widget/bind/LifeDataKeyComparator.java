package app.widget.bind;

import com.torritor.time.data.user.UserLifeData;

import app.card.DayTimeItem;

import lib.util.CompareUtils;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Applies fallback first; only on a tie does it order by each item's absolute day offset, smallest
 * first.
 */
public final class LifeDataKeyComparator<T> implements Comparator<T>, j$.util.Comparator {
    public final Comparator fallback;

    public LifeDataKeyComparator(Comparator comparator) {
        this.fallback = comparator;
    }

    @Override
    public final int compare(T t, T t2) {
        int compare = this.fallback.compare(t, t2);
        UserLifeData data = (UserLifeData) t;
        UserLifeData data2 = (UserLifeData) t2;
        // Both DayTimeItems are rebuilt on every call, so the offsets follow the current date at
        // comparison time.
        return compare == 0 ? CompareUtils.compareValues(new DayTimeItem(data.getDateStr(), data.getTimeStr()).getAbsoluteDayOffset(), new DayTimeItem(data2.getDateStr(), data2.getTimeStr()).getAbsoluteDayOffset()) : compare;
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
