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
 * Applies fallback first; on a tie, splits items by whether dayOffset is zero or below.
 */
public final class LifeDataFlagComparator<T> implements Comparator<T>, j$.util.Comparator {
    public final Comparator fallback;

    public LifeDataFlagComparator(Comparator comparator) {
        this.fallback = comparator;
    }

    @Override
    public final int compare(T t, T t2) {
        int compare2 = this.fallback.compare(t, t2);
        if (compare2 == 0) {
            UserLifeData second = (UserLifeData) t2;
            // The flag counts a dayOffset of 0 together with negative offsets.
            Boolean secondPassed = new DayTimeItem(second.getDateStr(), second.getTimeStr()).dayOffset <= 0;
            UserLifeData first = (UserLifeData) t;
            // The second item's flag goes first, which reverses compareValues' order of the two
            // booleans.
            return CompareUtils.compareValues(secondPassed, new DayTimeItem(first.getDateStr(), first.getTimeStr()).dayOffset <= 0);
        }
        return compare2;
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
