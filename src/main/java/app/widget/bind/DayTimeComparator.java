/*
 * Wraps another comparator and, only where it reports a tie, orders two UserDayData items by the
 * minutes left until each one's time of day, soonest first. Every element must be a UserDayData,
 * since both the delegate and the tie-break receive them. The clock is read once when the
 * comparator is built and reused by every compare call.
 */
package app.widget.bind;

import app.model.datetime.TimeOfDay;
import com.torritor.time.data.user.UserDayData;

import kotlin.comparisons.ComparisonsKt;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

public final class DayTimeComparator<T> implements Comparator<T> {
  /**
   * Primary ordering; its nonzero results are returned unchanged.
   */
  public final Comparator delegate;
  // One "now" for the whole sort, so an item due this minute keeps its place as the clock turns.
  private final LocalTime now = LocalTime.now();

  @Override public final int compare(Object first, Object second) {
    int result = delegate.compare(first, second);
    if (result == 0) {
      // Ties are ordered by the minutes left until the time of day, wrapping to the next day.
      TimeOfDay firstTime = TimeOfDay.Companion.parse(((UserDayData) first).getDateStr());
      // Starts at 0; an item on either side whose date string does not parse counts as due now.
      int secondMinutes = 0;
      int firstMinutes;
      if (firstTime != null) {
        LocalTime time = LocalTime.of(firstTime.getHour(), firstTime.getMinute());
        // MINUTES.between truncates toward zero: with now at 22:30 and a time of 07:15 it gives
        // -915, and adding 1440 yields 525 minutes until tomorrow's 07:15. A time in the current
        // minute, such as 10:00 at 10:00:30, gives 0 and is not wrapped.
        firstMinutes = (int) ChronoUnit.MINUTES.between(now, time);
        if (firstMinutes < 0) firstMinutes += 1440;
      } else {
        firstMinutes = 0;
      }
      TimeOfDay secondTime = TimeOfDay.Companion.parse(((UserDayData) second).getDateStr());
      if (secondTime != null) {
        LocalTime time = LocalTime.of(secondTime.getHour(), secondTime.getMinute());
        int minutes = (int) ChronoUnit.MINUTES.between(now, time);
        secondMinutes = minutes < 0 ? minutes + 1440 : minutes;
      }
      result = ComparisonsKt.compareValues(firstMinutes, secondMinutes);
    }
    return result;
  }

  public DayTimeComparator(Comparator comparator) {
    super();
    delegate = comparator;
  }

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
