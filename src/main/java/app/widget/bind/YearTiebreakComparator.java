/*
 * Wraps another comparator and, only when it reports a tie, orders the two UserYearData items by
 * ascending days left. Days left come from a DateCountItem built from each item's date and repeat
 * type, plus whether its date type equals 1.
 */
package app.widget.bind;

import app.card.DateCountItem;
import kotlin.comparisons.ComparisonsKt;

import com.torritor.time.data.user.UserYearData;

import java.util.Comparator;

public final class YearTiebreakComparator<T> implements Comparator<T> {
  /**
   * Primary ordering; its result is returned unchanged unless it is zero, and only then are
   * DateCountItems built.
   */
  public final Comparator delegate;

  public YearTiebreakComparator(Comparator comparator) {
    this.delegate = comparator;
  }

  public final int compare(Object obj, Object obj2) {
    int compare = this.delegate.compare(obj, obj2);
    // Ties are broken by the items' days left
    if (compare == 0) {
      UserYearData userYearData = (UserYearData)obj;
      Integer daysLeft = new DateCountItem(
        userYearData.getDate(),
        userYearData.getDateType() == 1,
        userYearData.getRepeatType()
      ).getDaysLeft();
      UserYearData userYearData2 = (UserYearData)obj2;
      return ComparisonsKt.compareValues(
        daysLeft,
        new DateCountItem(
            userYearData2.getDate(),
            userYearData2.getDateType() == 1,
            userYearData2.getRepeatType()
        ).getDaysLeft()
      );
    }
    return compare;
  }
}
