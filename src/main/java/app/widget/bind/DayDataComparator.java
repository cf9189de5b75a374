package app.widget.bind;

import com.torritor.time.data.user.UserDayData;

import common.util.compare.CompareUtils;
import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

// Higher priority first.
public final class DayDataComparator<T> implements Comparator<T>, j$.util.Comparator {
  /**
   * Both arguments are cast to UserDayData, so sorting a list of any other element type throws
   * ClassCastException.
   */
  @Override public final int compare(Object first, Object second) {
    // The arguments are swapped, which reverses the natural order: priorities 3 and 1 put the item
    // with 3 first.
    int result = CompareUtils.compareValues(((UserDayData)second).getPriority(), ((UserDayData)first).getPriority());
    return result;
  }

  /**
   * These overrides pass this comparator to the shared default implementations in Comparator$_CC.
   */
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
