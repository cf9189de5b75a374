/*
 * Wraps another comparator and, only when it reports a tie, orders two UserWeekData items by the
 * week offset of a WeekHoursItem built from each one's week days and hours. Every element must be
 * a UserWeekData. The comparator keeps no state of its own beyond the delegate.
 */
package app.widget.bind;

import app.card.WeekHoursItem;
import com.torritor.time.data.user.UserWeekData;

import kotlin.comparisons.ComparisonsKt;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

public final class WeekCountComparator<T> implements Comparator<T> {
  /**
   * Primary ordering; the week-offset step never runs for items it already separates.
   */
  public final Comparator delegate;

  public WeekCountComparator(Comparator comparator) {
    super();
    delegate = comparator;
  }

  @Override public final int compare(Object first, Object second) {
    int d = delegate.compare(first, second);
    if (d == 0) {
      // Every tied comparison builds two new WeekHoursItem objects from the week days and hours.
      // The smaller getWeekOffset() sorts first.
      d = ComparisonsKt.compareValues(new WeekHoursItem(((UserWeekData) first).getWeekDays(), ((UserWeekData) first).getHours()).getWeekOffset(), new WeekHoursItem(((UserWeekData) second).getWeekDays(), ((UserWeekData) second).getHours()).getWeekOffset());
    }
    // Equal offsets return 0, so a stable sort leaves such items in their input order.
    return d;
  }

  /**
   * The reversed view flips both the delegate's order and the week-offset tie-break.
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
