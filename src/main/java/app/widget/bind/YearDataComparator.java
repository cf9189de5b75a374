/*
 * Orders UserYearData items by the fallback comparator first. On its ties, items are ranked in
 * ascending order of getDaysLeft from a DateCountItem built from each item's date, lunar flag and
 * lunar date, so fewer days left comes first. The remaining methods delegate to Comparator's
 * defaults.
 */
package app.widget.bind;

import com.torritor.time.data.user.UserYearData;

import app.card.DateCountItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

public final class YearDataComparator<T> implements Comparator<T> {
    public final Comparator fallback;

    public YearDataComparator(Comparator comparator) {
        this.fallback = comparator;
    }

    @Override
    public final int compare(T t, T t2) {
        // The fallback runs first. Its nonzero result wins, and the casts below only matter on a
        // tie.
        int compare = this.fallback.compare(t, t2);
        UserYearData data = (UserYearData) t;
        UserYearData data2 = (UserYearData) t2;
        // Only a getLunar value of exactly 1 marks the item as lunar; any other value, such as 0
        // or 2, is passed as false. Days left of 30 and 4 give a positive result, so the 4-day
        // item sorts first.
        return compare == 0 ? ComparisonsKt.compareValues(new DateCountItem(data.getDate(), data.getLunar() == 1, data.getLunarDate()).getDaysLeft(), new DateCountItem(data2.getDate(), data2.getLunar() == 1, data2.getLunarDate()).getDaysLeft()) : compare;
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
