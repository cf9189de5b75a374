/*
 * Wraps another comparator and, only when it reports a tie, orders two UserMonthData items by the
 * days left until each one's day of the month, soonest first. Every element must be a
 * UserMonthData. The current date is read afresh on each call, not stored.
 */
package app.widget.bind;

import app.model.datetime.DayOfMonth;
import com.torritor.time.data.user.UserMonthData;

import kotlin.comparisons.ComparisonsKt;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

public final class MonthDayCountComparator<T> implements Comparator<T> {
  /**
   * Primary ordering; its nonzero results are returned unchanged.
   */
  public final Comparator delegate;

  @Override public final int compare(Object first, Object second) {
    int d = delegate.compare(first, second);
    if (d == 0) {
      // Ties are ordered by the days left until the date; a passed date counts to next month's.
      DayOfMonth firstDay = DayOfMonth.Companion.parse(((UserMonthData) first).getDateStr());
      // Starts at 0; an item on either side whose date string does not parse counts as due today.
      int secondDays = 0;
      int firstDays;
      if (firstDay != null) {
        LocalDate date = firstDay.toLocalDate();
        firstDays = (int) ChronoUnit.DAYS.between(LocalDate.now(), date);
        // With today March 20 and a date of March 5, the first count is -15, so the date moves to
        // April 5 and the result is 16. plusMonths clamps the day, so January 31 becomes the last
        // day of February.
        if (firstDays < 0) firstDays = (int) ChronoUnit.DAYS.between(LocalDate.now(), date.plusMonths(1L));
      } else {
        firstDays = 0;
      }
      DayOfMonth secondDay = DayOfMonth.Companion.parse(((UserMonthData) second).getDateStr());
      if (secondDay != null) {
        LocalDate date = secondDay.toLocalDate();
        int days = (int) ChronoUnit.DAYS.between(LocalDate.now(), date);
        secondDays = days >= 0 ? days : (int) ChronoUnit.DAYS.between(LocalDate.now(), date.plusMonths(1L));
      }
      // Fewer days sorts first, so an item due in 2 days precedes one due in 16.
      d = ComparisonsKt.compareValues(firstDays, secondDays);
    }
    return d;
  }

  public MonthDayCountComparator(Comparator comparator) {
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
