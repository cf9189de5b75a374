package app.widget.bind;

import app.util.CompareUtils;

import com.torritor.time.data.user.UserWeekData;

import java.util.Comparator;

public final class WeekDescComparator<T> implements Comparator<T> {
  public final int compare(Object obj, Object obj2) {
    // Arguments are swapped, so the largest sort key sorts first.
    return CompareUtils.compareValues(((UserWeekData) obj2).getSortKey(), ((UserWeekData) obj).getSortKey());
  }
}
