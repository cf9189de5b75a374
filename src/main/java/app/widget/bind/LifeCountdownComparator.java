/*
 * Wraps another comparator and, only when it reports a tie, orders two UserLifeData items by the
 * absolute day offset of a DayTimeItem built from each item's date string and date type, smallest
 * first. Every element must be a UserLifeData. Each tied comparison builds two new DayTimeItem
 * objects.
 */
package app.widget.bind;

import app.card.DayTimeItem;
import com.torritor.time.data.user.UserLifeData;

import kotlin.comparisons.ComparisonsKt;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

public final class LifeCountdownComparator<T> implements Comparator<T> {
  /**
   * Primary ordering; any nonzero result it returns is final.
   */
  public final Comparator delegate;

  @Override public final int compare(Object first, Object second) {
    int d = delegate.compare(first, second);
    // Offsets are compared ascending, so an item with offset 3 sorts ahead of one with offset 10;
    // equal offsets return 0.
    if (d == 0) d = ComparisonsKt.compareValues(new DayTimeItem(((UserLifeData) first).getDateStr(), ((UserLifeData) first).getDateType()).getAbsoluteDayOffset(), new DayTimeItem(((UserLifeData) second).getDateStr(), ((UserLifeData) second).getDateType()).getAbsoluteDayOffset());
    return d;
  }

  public LifeCountdownComparator(Comparator comparator) {
    super();
    delegate = comparator;
  }

  /**
   * The reversed view also flips the tie-break, so larger offsets come first.
   */
  @Override public Comparator reversed() {
    return Comparator.super.reversed();
  }

  @Override public Comparator thenComparing(Function function) {
    return Comparator.super.thenComparing(function);
  }

  @Override public Comparator thenComparing(Function function, Comparator comparator) {
    return Comparator.super.thenComparing(function, comparator);
  }

  @Override public Comparator thenComparing(Comparator comparator) {
    return Comparator.super.thenComparing(comparator);
  }

  @Override public Comparator thenComparingDouble(ToDoubleFunction function) {
    return Comparator.super.thenComparingDouble(function);
  }

  @Override public Comparator thenComparingInt(ToIntFunction function) {
    return Comparator.super.thenComparingInt(function);
  }

  @Override public Comparator thenComparingLong(ToLongFunction function) {
    return Comparator.super.thenComparingLong(function);
  }
}
