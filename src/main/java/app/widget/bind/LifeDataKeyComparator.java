/*
 * Orders UserLifeData items by the fallback comparator first. On its ties, items are ranked in
 * ascending order of the absolute day offset of a DayTimeItem built from each item's date and time
 * strings, so the item nearest by days comes first. The remaining methods delegate to Comparator's
 * defaults.
 */
package app.widget.bind;

import com.torritor.time.data.user.UserLifeData;

import app.card.DayTimeItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

public final class LifeDataKeyComparator<T> implements Comparator<T> {
    public final Comparator fallback;

    public LifeDataKeyComparator(Comparator comparator) {
        this.fallback = comparator;
    }

    @Override
    public final int compare(T t, T t2) {
        // The fallback runs before anything else. Its nonzero result wins, and the casts below
        // only matter on a tie.
        int compare = this.fallback.compare(t, t2);
        UserLifeData data = (UserLifeData) t;
        UserLifeData data2 = (UserLifeData) t2;
        // DayTimeItems are built only on a tie. Absolute offsets of 3 and 1 give a positive
        // result, so the item with offset 1 sorts first.
        return compare == 0 ? ComparisonsKt.compareValues(new DayTimeItem(data.getDateStr(), data.getTimeStr()).getAbsoluteDayOffset(), new DayTimeItem(data2.getDateStr(), data2.getTimeStr()).getAbsoluteDayOffset()) : compare;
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
