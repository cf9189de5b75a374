/*
 * Binds the single-period widget layout to typed fields: a FrameLayout root, a card background
 * image, a card layout frame, four numbered icons, and text views for the date, day amount, day
 * prefix, day unit, name and a no-data message. inflate builds the layout unattached, optionally
 * adds it to a parent, and then calls bind on the root. bind casts the root into container and
 * looks up the twelve other views in order, throwing at the first missing one. Any binding it
 * returns therefore holds every view.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritor.time.R;

public final class PeriodAppWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * container is the same object as the private rootView, exposed as a public field.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView cardBackground;

  /**
   * Here card_layout is declared a FrameLayout, while the multi-period binding declares the same
   * id a LinearLayout. Each binding matches the root type of its own layout.
   */
  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDayAmount;

  @NonNull
  public final TextView textDayPrefix;

  @NonNull
  public final TextView textDayUnit;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNoData;

  /**
   * The parameter order must match the argument order in bind, because neighbouring parameters
   * share a type and a swap would still compile.
   */
  private PeriodAppWidgetBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView cardBackground, @NonNull FrameLayout cardLayout, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4,
      @NonNull TextView textDate, @NonNull TextView textDayAmount, @NonNull TextView textDayPrefix,
      @NonNull TextView textDayUnit, @NonNull TextView textName, @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.container = container;
    this.cardBackground = cardBackground;
    this.cardLayout = cardLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.textDate = textDate;
    this.textDayAmount = textDayAmount;
    this.textDayPrefix = textDayPrefix;
    this.textDayUnit = textDayUnit;
    this.textName = textName;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes do not become layout params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the layout root, which bind expects, rather
    // than the parent. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.period_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodAppWidgetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    missingId: {
      // The cast runs before any lookup, because the root is not searched by findChildViewById. A
      // root of another type fails with ClassCastException before any id is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.card_background;
      ImageView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.card_layout;
      // The assignment casts the found view to FrameLayout. A view with this id of a different
      // class throws ClassCastException rather than breaking out.
      FrameLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // The icons are checked from 1 to 4. If icon2 and icon4 are both missing, the message names
      // icon2.
      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_day_amount;
      TextView textDayAmount = ViewBindings.findChildViewById(rootView, id);
      if (textDayAmount == null) {
        break missingId;
      }

      id = R.id.text_day_prefix;
      TextView textDayPrefix = ViewBindings.findChildViewById(rootView, id);
      if (textDayPrefix == null) {
        break missingId;
      }

      id = R.id.text_day_unit;
      TextView textDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (textDayUnit == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      // text_no_data is the last lookup, so it is reported only when the eleven views checked
      // before it all exist.
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      // The root is cast once more for the private root field. It is the same object already held
      // in container.
      return new PeriodAppWidgetBinding((FrameLayout) rootView, container, cardBackground,
          cardLayout, icon1, icon2, icon3, icon4, textDate, textDayAmount, textDayPrefix,
          textDayUnit, textName, textNoData);
    }
    // id holds the value assigned just before the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
