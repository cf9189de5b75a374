/*
 * Orders UserLifeData items by the fallback comparator first. On its ties, items whose DayTimeItem
 * dayOffset is zero or below sort ahead of items with a positive offset. Each DayTimeItem is built
 * from the item's date and time strings, only when a tie needs it. The remaining methods delegate
 * to Comparator's defaults.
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

public final class LifeDataFlagComparator<T> implements Comparator<T> {
    /**
     * Primary order; this comparator only decides the pairs that the fallback calls equal.
     */
    public final Comparator fallback;

    public LifeDataFlagComparator(Comparator comparator) {
        this.fallback = comparator;
    }

    @Override
    public final int compare(T t, T t2) {
        int compare2 = this.fallback.compare(t, t2);
        if (compare2 == 0) {
            UserLifeData second = (UserLifeData) t2;
            Boolean secondPassed = new DayTimeItem(second.getDateStr(), second.getTimeStr()).dayOffset <= 0;
            UserLifeData first = (UserLifeData) t;
            // Arguments are swapped and false counts below true. With offsets -2 and 5,
            // compareValues(false, true) is negative, so the -2 item comes first. Two items on the
            // same side compare as 0 and keep their order under a stable sort.
            return ComparisonsKt.compareValues(secondPassed, new DayTimeItem(first.getDateStr(), first.getTimeStr()).dayOffset <= 0);
        }
        return compare2;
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
