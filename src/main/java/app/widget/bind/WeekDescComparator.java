/*
 * Orders UserWeekData items by getTop in descending order by passing the second item first to
 * compareValues; null tops sort last.
 */
package app.widget.bind;

import kotlin.comparisons.ComparisonsKt;

import com.torritor.time.data.user.UserWeekData;

import java.util.Comparator;

public final class WeekDescComparator<T> implements Comparator<T> {
  public final int compare(Object obj, Object obj2) {
    return ComparisonsKt.compareValues(((UserWeekData) obj2).getTop(), ((UserWeekData) obj).getTop());
  }
}
