/*
 * Orders UserDayData items by getTop in descending order, so larger top values come first. The
 * other methods only delegate to Comparator's default combinators. Items of any other type fail
 * the cast with ClassCastException.
 */
package app.widget.bind;

import com.torritor.time.data.user.UserDayData;

import kotlin.comparisons.ComparisonsKt;

import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

public final class DayDataDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        // Passing t2 before t reverses the natural order. With tops 1 and 0, compareValues(0, 1)
        // is negative, so the top-1 item sorts first. Because compareValues treats null as
        // smallest, a null top would sort last.
        return ComparisonsKt.compareValues(((UserDayData) t2).getTop(), ((UserDayData) t).getTop());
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
