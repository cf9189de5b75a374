/*
 * Fills one slot of a RemoteViews layout from a UserMonthData, or hides the slot when there is no
 * data. The caller supplies the view ids for the slot's container, label, value, unit, name and
 * description. It can pass them through bindItem, or through invoke, which lets Kotlin code call
 * the updater as a seven-argument function. All texts come from a DaysTimeItem built from the
 * item's date string.
 */
package app.widget.bind;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import app.card.DaysTimeItem;
import com.torritor.time.data.user.UserMonthData;

import kotlin.Unit;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.Lambda;

public final class MonthWidgetUpdater extends Lambda<Unit> implements Function7<UserMonthData, Integer, Integer, Integer, Integer,
    Integer, Integer, Unit> {
  public final Context context;

  public final RemoteViews remoteViews;

  public MonthWidgetUpdater(RemoteViews views, Context context) {
    // Tells Kotlin's Lambda base that this function takes seven arguments.
    super(7);
    remoteViews = views;
    this.context = context;
  }

  public final void bindItem(UserMonthData data, int containerId, int labelId, int valueId, int unitId, int nameId,
      int descriptionId) {
    // A null item only hides the container; no text is set.
    if (data == null) remoteViews.setViewVisibility(containerId, View.GONE);
    else {
      remoteViews.setViewVisibility(containerId, View.VISIBLE);
      DaysTimeItem item = new DaysTimeItem(data.getDateStr());
      remoteViews.setTextViewText(labelId, item.getShortText(context));
      remoteViews.setTextViewText(valueId, item.getFullText(context));
      CharSequence unit = item.getDateText(context);
      int paddingTop;
      int paddingBottom;
      // Without a unit the value text is smaller and padded by 4dp.
      if (unit == null || unit.length() == 0) {
        remoteViews.setTextViewTextSize(valueId, TypedValue.COMPLEX_UNIT_DIP, 26.0f);
        float padding = 4;
        // The cast truncates: at density 2.75 the 4dp padding becomes 11 pixels, and at 1.5 it
        // becomes 6.
        paddingTop = (int)(Resources.getSystem().getDisplayMetrics().density * padding);
        paddingBottom = (int)(padding * Resources.getSystem().getDisplayMetrics().density);
      } else {
        remoteViews.setTextViewTextSize(valueId, TypedValue.COMPLEX_UNIT_DIP, 38.0f);
        paddingTop = 0;
        paddingBottom = 0;
      }
      remoteViews.setViewPadding(valueId, 0, paddingTop, 0, paddingBottom);
      remoteViews.setTextViewText(unitId, item.getDateText(context));
      remoteViews.setTextViewText(nameId, data.getName());
      remoteViews.setTextViewText(descriptionId, item.formatText(context, false, null));
    }
  }

  @Override public final Unit invoke(UserMonthData data, Integer containerId, Integer labelId, Integer valueId,
      Integer unitId, Integer nameId, Integer descriptionId) {
    // The Integer ids are unboxed here, so a null id throws a NullPointerException.
    bindItem(data, containerId, labelId, valueId, unitId, nameId, descriptionId);
    return Unit.INSTANCE;
  }
}
