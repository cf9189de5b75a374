/*
 * Binds a layout rooted at a FrameLayout that holds a card, a top and a bottom container, four
 * icons, three more image views and six text views, keeping each as a final field. Callers use one
 * of the two inflate overloads or hand an existing root straight to bind. Either way, bind checks
 * sixteen child IDs in a fixed order. It returns a fully populated holder, or it throws for the
 * first ID that is absent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritor.time.R;

public final class ViewSpecialDayBinding implements ViewBinding {
  /**
   * The root as a FrameLayout; getRoot returns it, and rootFrame refers to the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView imgBtnDown;

  @NonNull
  public final ImageView imgBtnReplay;

  @NonNull
  public final ImageView imgBtnShare;

  /**
   * Not a child: bind fills it by casting the root itself, so it always equals what getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rootFrame;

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
  public final TextView textYearsOld;

  @NonNull
  public final FrameLayout topView;

  private ViewSpecialDayBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomView,
      @NonNull CardView cardView, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView imgBtnDown,
      @NonNull ImageView imgBtnReplay, @NonNull ImageView imgBtnShare,
      @NonNull FrameLayout rootFrame, @NonNull TextView textDate, @NonNull TextView textDayAmount,
      @NonNull TextView textDayPrefix, @NonNull TextView textDayUnit, @NonNull TextView textName,
      @NonNull TextView textYearsOld, @NonNull FrameLayout topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cardView = cardView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.imgBtnDown = imgBtnDown;
    this.imgBtnReplay = imgBtnReplay;
    this.imgBtnShare = imgBtnShare;
    this.rootFrame = rootFrame;
    this.textDate = textDate;
    this.textDayAmount = textDayAmount;
    this.textDayPrefix = textDayPrefix;
    this.textDayUnit = textDayUnit;
    this.textName = textName;
    this.textYearsOld = textYearsOld;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecialDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated detached and without layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecialDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can derive the root's layout params; attach is false
    // here and addView does the attaching, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_special_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Sending every inflated root through bind means a missing child fails when the holder is
    // created rather than later, on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ViewSpecialDayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing child can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to that lookup's ID, skipping
    // the constructor call and falling through to the throw below.
    missingId: {
      id = R.id.bottom_view;
      // findChildViewById returns null when no view under rootView carries this ID. A view with
      // the ID but of another class makes the assignment throw ClassCastException instead.
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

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

      id = R.id.img_btn_down;
      ImageView imgBtnDown = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDown == null) {
        break missingId;
      }

      id = R.id.img_btn_replay;
      ImageView imgBtnReplay = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnReplay == null) {
        break missingId;
      }

      id = R.id.img_btn_share;
      ImageView imgBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnShare == null) {
        break missingId;
      }

      // The root doubles as rootFrame, so no lookup is done; the cast throws ClassCastException if
      // the root is not a FrameLayout, before any of the text view lookups run.
      FrameLayout rootFrame = (FrameLayout) rootView;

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

      id = R.id.text_years_old;
      TextView textYearsOld = ViewBindings.findChildViewById(rootView, id);
      if (textYearsOld == null) {
        break missingId;
      }

      id = R.id.top_view;
      FrameLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups returned views; the root is cast again for the
      // private rootView field.
      return new ViewSpecialDayBinding((FrameLayout) rootView, bottomView, cardView, icon1, icon2,
          icon3, icon4, imgBtnDown, imgBtnReplay, imgBtnShare, rootFrame, textDate, textDayAmount,
          textDayPrefix, textDayUnit, textName, textYearsOld, topView);
    }
    // For example, if every view up to text_day_unit is found but text_name is missing, id is
    // R.id.text_name here, and getResourceName turns it into its full package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
