/*
 * Orders UserYearData items by descending getSortKey, comparing the second item's key against the
 * first's; null keys sort last.
 */
package app.widget.bind;

import kotlin.comparisons.ComparisonsKt;

import com.torritor.time.data.user.UserYearData;

import java.util.Comparator;

public final class YearSortComparator<T> implements Comparator<T> {
  public final int compare(Object obj, Object obj2) {
    return ComparisonsKt.compareValues(((UserYearData) obj2).getSortKey(), ((UserYearData) obj).getSortKey());
  }
}
