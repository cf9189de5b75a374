/*
 * Binds the multi-period widget layout to typed fields: a FrameLayout root, a card background
 * image, a card layout, three numbered card frames, five sets of three numbered text views (date,
 * day amount, day prefix, day unit, name) and a no-data text view. inflate builds the layout
 * unattached, optionally adds it to a parent, and passes the root to bind. bind takes the root
 * itself as container, then looks up the other twenty-one views by id in a fixed order. The first
 * missing one stops it with an exception, so a returned binding always holds all twenty-two public
 * views.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritor.time.R;

public final class MultiPeriodAppWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * container and the private rootView are the same object. The root is thus reachable both
   * through this field and through getRoot.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView cardBackground;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final FrameLayout cardView1;

  @NonNull
  public final FrameLayout cardView2;

  @NonNull
  public final FrameLayout cardView3;

  @NonNull
  public final TextView textDate1;

  @NonNull
  public final TextView textDate2;

  @NonNull
  public final TextView textDate3;

  @NonNull
  public final TextView textDayAmount1;

  @NonNull
  public final TextView textDayAmount2;

  @NonNull
  public final TextView textDayAmount3;

  @NonNull
  public final TextView textDayPrefix1;

  @NonNull
  public final TextView textDayPrefix2;

  @NonNull
  public final TextView textDayPrefix3;

  @NonNull
  public final TextView textDayUnit1;

  @NonNull
  public final TextView textDayUnit2;

  @NonNull
  public final TextView textDayUnit3;

  @NonNull
  public final TextView textName1;

  @NonNull
  public final TextView textName2;

  @NonNull
  public final TextView textName3;

  @NonNull
  public final TextView textNoData;

  /**
   * Fifteen TextView parameters sit in a row, so two swapped arguments would still compile and
   * bind the wrong views. The parameter order must stay the order in which bind passes them.
   */
  private MultiPeriodAppWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView cardBackground,
      @NonNull LinearLayout cardLayout, @NonNull FrameLayout cardView1,
      @NonNull FrameLayout cardView2, @NonNull FrameLayout cardView3,
      @NonNull TextView textDate1, @NonNull TextView textDate2, @NonNull TextView textDate3,
      @NonNull TextView textDayAmount1, @NonNull TextView textDayAmount2,
      @NonNull TextView textDayAmount3, @NonNull TextView textDayPrefix1,
      @NonNull TextView textDayPrefix2, @NonNull TextView textDayPrefix3,
      @NonNull TextView textDayUnit1, @NonNull TextView textDayUnit2,
      @NonNull TextView textDayUnit3, @NonNull TextView textName1, @NonNull TextView textName2,
      @NonNull TextView textName3, @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.container = container;
    this.cardBackground = cardBackground;
    this.cardLayout = cardLayout;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.textDate1 = textDate1;
    this.textDate2 = textDate2;
    this.textDate3 = textDate3;
    this.textDayAmount1 = textDayAmount1;
    this.textDayAmount2 = textDayAmount2;
    this.textDayAmount3 = textDayAmount3;
    this.textDayPrefix1 = textDayPrefix1;
    this.textDayPrefix2 = textDayPrefix2;
    this.textDayPrefix3 = textDayPrefix3;
    this.textDayUnit1 = textDayUnit1;
    this.textDayUnit2 = textDayUnit2;
    this.textDayUnit3 = textDayUnit3;
    this.textName1 = textName1;
    this.textName2 = textName2;
    this.textName3 = textName3;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiPeriodAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not build layout params from the root's layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiPeriodAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root, not the
    // parent. bind relies on that. A true attachToParent requires a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.multi_period_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiPeriodAppWidgetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, so container is taken by
      // casting the root rather than by id. The cast runs before any lookup, so a root that is not
      // a FrameLayout throws ClassCastException before any id is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.card_background;
      ImageView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.card_layout;
      // The lookup result is cast to LinearLayout by assignment. A view with this id of another
      // class throws ClassCastException instead of breaking out.
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      // The three card frames are checked in number order, and each text group after them is
      // checked as 1, 2, 3. For example, if text_date2 and text_name1 are both missing, text_date2
      // is reported, because all dates are checked before any name.
      id = R.id.card_view1;
      FrameLayout cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.card_view2;
      FrameLayout cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.card_view3;
      FrameLayout cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.text_date1;
      TextView textDate1 = ViewBindings.findChildViewById(rootView, id);
      if (textDate1 == null) {
        break missingId;
      }

      id = R.id.text_date2;
      TextView textDate2 = ViewBindings.findChildViewById(rootView, id);
      if (textDate2 == null) {
        break missingId;
      }

      id = R.id.text_date3;
      TextView textDate3 = ViewBindings.findChildViewById(rootView, id);
      if (textDate3 == null) {
        break missingId;
      }

      id = R.id.text_day_amount1;
      TextView textDayAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (textDayAmount1 == null) {
        break missingId;
      }

      id = R.id.text_day_amount2;
      TextView textDayAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (textDayAmount2 == null) {
        break missingId;
      }

      id = R.id.text_day_amount3;
      TextView textDayAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (textDayAmount3 == null) {
        break missingId;
      }

      id = R.id.text_day_prefix1;
      TextView textDayPrefix1 = ViewBindings.findChildViewById(rootView, id);
      if (textDayPrefix1 == null) {
        break missingId;
      }

      id = R.id.text_day_prefix2;
      TextView textDayPrefix2 = ViewBindings.findChildViewById(rootView, id);
      if (textDayPrefix2 == null) {
        break missingId;
      }

      id = R.id.text_day_prefix3;
      TextView textDayPrefix3 = ViewBindings.findChildViewById(rootView, id);
      if (textDayPrefix3 == null) {
        break missingId;
      }

      id = R.id.text_day_unit1;
      TextView textDayUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (textDayUnit1 == null) {
        break missingId;
      }

      id = R.id.text_day_unit2;
      TextView textDayUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (textDayUnit2 == null) {
        break missingId;
      }

      id = R.id.text_day_unit3;
      TextView textDayUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (textDayUnit3 == null) {
        break missingId;
      }

      id = R.id.text_name1;
      TextView textName1 = ViewBindings.findChildViewById(rootView, id);
      if (textName1 == null) {
        break missingId;
      }

      id = R.id.text_name2;
      TextView textName2 = ViewBindings.findChildViewById(rootView, id);
      if (textName2 == null) {
        break missingId;
      }

      id = R.id.text_name3;
      TextView textName3 = ViewBindings.findChildViewById(rootView, id);
      if (textName3 == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      // text_no_data is checked last, so it appears in the message only when all twenty earlier
      // lookups succeeded.
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      // The root is cast again for the private root field. It is the same object already held in
      // container.
      return new MultiPeriodAppWidgetBinding((FrameLayout) rootView, container, cardBackground,
          cardLayout, cardView1, cardView2, cardView3, textDate1, textDate2, textDate3,
          textDayAmount1, textDayAmount2, textDayAmount3, textDayPrefix1, textDayPrefix2,
          textDayPrefix3, textDayUnit1, textDayUnit2, textDayUnit3, textName1, textName2, textName3,
          textNoData);
    }
    // getResourceName returns the full "package:id/entry" form, such as
    // "com.torritor.time:id/text_no_data", which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that handle only other
    // exception types will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
