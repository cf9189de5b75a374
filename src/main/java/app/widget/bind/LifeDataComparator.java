/*
 * Sorts UserLifeData items so the greatest getTop() value comes first, by swapping the arguments
 * given to Kotlin's compareValues. It keeps no state, so one instance can be shared across sorts.
 * Any element that is not a UserLifeData fails the cast in compare with a ClassCastException.
 */
package app.widget.bind;

import com.torritor.time.data.user.UserLifeData;

import kotlin.comparisons.ComparisonsKt;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

// Higher priority first.
public final class LifeDataComparator<T> implements Comparator<T> {
  @Override public final int compare(Object first, Object second) {
    // When first's top is greater, compareValues(second, first) is negative and first sorts ahead;
    // equal tops give 0, which a stable sort leaves in place.
    return ComparisonsKt.compareValues(((UserLifeData)second).getTop(), ((UserLifeData)first).getTop());
  }

  /**
   * These overrides pass this comparator to the default implementations of Comparator.
   */
  @Override public Comparator reversed() {
    // The reversed view puts the lowest top first.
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
