/*
 * Fills one slot of a RemoteViews layout from a UserYearData entry by turning it into a
 * DateCountItem. The item's short, full, date and format texts and the entry's name go into the
 * text view ids passed in. invoke lets the binder be called as a seven-argument Kotlin function
 * and forwards to bind. Each call touches only the ids it is given, so one binder can fill several
 * slots in turn.
 */
package app.widget.bind;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import app.card.DateCountItem;

import com.torritor.time.data.user.UserYearData;

import kotlin.Unit;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.Lambda;

public final class YearWidgetBinder extends Lambda<Unit>
  implements Function7<UserYearData, Integer, Integer, Integer, Integer, Integer, Integer, Unit> {

  public YearWidgetBinder(RemoteViews remoteViews, Context context) {
    // The arity of 7 matches the seven parameters of invoke.
    super(7);
    this.views = remoteViews;
    this.context = context;
  }

  public void bind(UserYearData data, int containerResId, int shortTextResId, int fullTextResId, int dateTextResId, int nameResId, int formatResId) {
    // A null entry hides the whole slot, so its old texts are not shown.
    if (data != null) {
      // It re-shows a slot that an earlier null bind hid.
      this.views.setViewVisibility(containerResId, View.VISIBLE);
      // The date type is passed on as a flag that is true only when it equals 1.
      DateCountItem item = new DateCountItem(data.getDate(), data.getDateType() == 1, data.getRepeatType());
      this.views.setTextViewText(shortTextResId, item.getShortText(context));
      this.views.setTextViewText(fullTextResId, item.getFullText(context));
      CharSequence dateText = item.getDateText(context);
      int paddingTop;
      int paddingBottom;
      // Without date text the full text is smaller and padded by 4dp above and below
      if (dateText == null || dateText.length() == 0) {
        this.views.setTextViewTextSize(fullTextResId, TypedValue.COMPLEX_UNIT_DIP, 26.0f);
        float dp = 4;
        // Converts 4dp to pixels with the system display density and truncates; at density 2.0
        // this gives 8 pixels on each side.
        paddingTop = (int) (Resources.getSystem().getDisplayMetrics().density * dp);
        paddingBottom = (int) (dp * Resources.getSystem().getDisplayMetrics().density);
      } else {
        // With date text present the full text is larger and both paddings are zero, which clears
        // padding left by an earlier bind without date text.
        this.views.setTextViewTextSize(fullTextResId, TypedValue.COMPLEX_UNIT_DIP, 38.0f);
        paddingBottom = 0;
        paddingTop = 0;
      }
      this.views.setViewPadding(fullTextResId, 0, paddingTop, 0, paddingBottom);
      this.views.setTextViewText(dateTextResId, item.getDateText(context));
      this.views.setTextViewText(nameResId, data.getName());
      this.views.setTextViewText(formatResId, item.formatText(context, false, null));
      return;
    }
    this.views.setViewVisibility(containerResId, View.GONE);
  }

  @Override
  public Unit invoke(UserYearData data, Integer containerResId, Integer shortTextResId, Integer fullTextResId, Integer dateTextResId, Integer nameResId, Integer formatResId) {
    // The Integer ids are unboxed here, so a null id throws NullPointerException before bind runs.
    bind(data, containerResId, shortTextResId, fullTextResId, dateTextResId, nameResId, formatResId);
    return Unit.INSTANCE;
  }

  public final RemoteViews views;
  public final Context context;

}
