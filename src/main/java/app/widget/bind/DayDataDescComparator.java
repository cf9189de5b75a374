package app.widget.bind;

import com.torritor.time.data.user.UserDayData;

import lib.util.CompareUtils;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Orders UserDayData by sort key, largest first. Any other element type throws ClassCastException.
 */
public final class DayDataDescComparator<T> implements Comparator<T>, j$.util.Comparator {
    @Override
    public final int compare(T t, T t2) {
        // t2 is passed first, which reverses compareValues into descending order.
        return CompareUtils.compareValues(((UserDayData) t2).getSortKey(), ((UserDayData) t).getSortKey());
    }

    /**
     * Defaults are forwarded to Comparator$_CC so the desugared j$ Comparator interface is
     * satisfied.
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
