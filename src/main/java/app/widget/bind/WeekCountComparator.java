package app.widget.bind;

import app.card.WeekHoursItem;
import com.torritor.time.data.user.UserWeekData;

import common.util.compare.CompareUtils;
import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

/**
 * Wraps a primary comparator and breaks only its ties by week offset. Both arguments are cast to
 * UserWeekData.
 */
public final class WeekCountComparator<T> implements Comparator<T>, j$.util.Comparator {
  public final Comparator delegate;

  /**
   * The delegate always decides first, and this comparator only looks at the pairs it reports as
   * equal.
   */
  public WeekCountComparator(Comparator comparator) {
    super();
    delegate = comparator;
  }

  @Override public final int compare(Object first, Object second) {
    int d = delegate.compare(first, second);
    if (d == 0) {
      // Every tied comparison builds two new WeekHoursItem objects from the date string and date
      // type. The smaller getWeekOffsetValue() sorts first.
      d = CompareUtils.compareValues(new WeekHoursItem(((UserWeekData) first).getDateStr(), ((UserWeekData) first).getDateType()).getWeekOffsetValue(), new WeekHoursItem(((UserWeekData) second).getDateStr(), ((UserWeekData) second).getDateType()).getWeekOffsetValue());
    }
    return d;
  }

  @Override public Comparator reversed() {
    return Comparator$_CC.$default$reversed(this);
  }

  @Override public Comparator thenComparing(Function function) {
    return Comparator$_CC.$default$thenComparing(this, function);
  }

  @Override public Comparator thenComparing(Function function, Comparator comparator) {
    return Comparator$_CC.$default$thenComparing(this, function, comparator);
  }

  @Override public Comparator thenComparing(Comparator comparator) {
    return Comparator$_CC.$default$thenComparing(this, comparator);
  }

  @Override public Comparator thenComparingDouble(ToDoubleFunction function) {
    return Comparator$_CC.$default$thenComparingDouble(this, function);
  }

  @Override public Comparator thenComparingInt(ToIntFunction function) {
    return Comparator$_CC.$default$thenComparingInt(this, function);
  }

  @Override public Comparator thenComparingLong(ToLongFunction function) {
    return Comparator$_CC.$default$thenComparingLong(this, function);
  }
}
