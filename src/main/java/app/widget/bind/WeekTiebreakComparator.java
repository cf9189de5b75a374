/*
 * Wraps another comparator and, only when it reports a tie, orders the two UserWeekData items by
 * ascending week offset. The offset comes from a WeekHoursItem built from each item's week days
 * and hours.
 */
package app.widget.bind;

import app.card.WeekHoursItem;
import kotlin.comparisons.ComparisonsKt;

import com.torritor.time.data.user.UserWeekData;

import java.util.Comparator;

public final class WeekTiebreakComparator<T> implements Comparator<T> {
  /**
   * Primary ordering; it runs on every comparison, and its result is returned unchanged unless it
   * is zero.
   */
  public final Comparator delegate;

  public WeekTiebreakComparator(Comparator comparator) {
    this.delegate = comparator;
  }

  public final int compare(Object obj, Object obj2) {
    int compare = this.delegate.compare(obj, obj2);
    // Ties are broken by the items' week offset
    if (compare == 0) {
      UserWeekData userWeekData = (UserWeekData)obj;
      Integer weekOffset = new WeekHoursItem(userWeekData.getWeekDays(), userWeekData.getHours()).getWeekOffset();
      UserWeekData userWeekData2 = (UserWeekData)obj2;
      return ComparisonsKt.compareValues(
        weekOffset,
        new WeekHoursItem(userWeekData2.getWeekDays(), userWeekData2.getHours()).getWeekOffset()
      );
    }
    return compare;
  }
}
