/*
 * Gives typed access to the twenty views of the view_card_panel layout, which has a
 * ConstraintLayout root: a CardView, top and bottom sections, a day layout, a calendar button
 * layout, a Guideline, eight image views and six text views. inflate creates the tree and passes
 * its root to bind, and bind may also be called on a tree inflated elsewhere. bind looks up every
 * view by id and returns only when all are present, so no field of a returned binding is null;
 * otherwise it throws a NullPointerException naming the first missing id. The fields are final and
 * set once by the private constructor.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.torritor.time.R;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewCardPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout calendarButtonLayout;

  /**
   * A CardView is the androidx FrameLayout subclass that draws rounded corners and elevation
   * around its content.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout dayLayout;

  /**
   * A Guideline is a ConstraintLayout positioning aid that is never drawn. Other children are
   * constrained against it, so changing its position through its layout params moves them.
   */
  @NonNull
  public final Guideline guide;

  /**
   * icon1 to icon4 are four separate fields with no shared array, so code that treats them alike
   * has to list each one.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView imgBtnCalendar;

  @NonNull
  public final ImageView imgBtnDown;

  @NonNull
  public final ImageView imgBtnEdit;

  @NonNull
  public final ImageView imgBtnShare;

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

  /**
   * The parameter order matches the lookup order in bind. Many parameters share a type, so
   * swapping two of them still compiles and silently binds the wrong views.
   */
  private ViewCardPanelBinding(@NonNull ConstraintLayout rootParam,
      @NonNull LinearLayout bottomViewParam, @NonNull LinearLayout calendarButtonLayoutParam,
      @NonNull CardView cardViewParam, @NonNull LinearLayout dayLayoutParam, @NonNull Guideline guideParam,
      @NonNull ImageView icon1Param, @NonNull ImageView icon2Param, @NonNull ImageView icon3Param,
      @NonNull ImageView icon4Param, @NonNull ImageView imgBtnCalendarParam,
      @NonNull ImageView imgBtnDownParam, @NonNull ImageView imgBtnEditParam,
      @NonNull ImageView imgBtnShareParam, @NonNull TextView textDateParam,
      @NonNull TextView textDayAmountParam, @NonNull TextView textDayPrefixParam,
      @NonNull TextView textDayUnitParam, @NonNull TextView textNameParam,
      @NonNull TextView textYearsOldParam, @NonNull FrameLayout topViewParam) {
    this.root = rootParam;
    this.bottomView = bottomViewParam;
    this.calendarButtonLayout = calendarButtonLayoutParam;
    this.cardView = cardViewParam;
    this.dayLayout = dayLayoutParam;
    this.guide = guideParam;
    this.icon1 = icon1Param;
    this.icon2 = icon2Param;
    this.icon3 = icon3Param;
    this.icon4 = icon4Param;
    this.imgBtnCalendar = imgBtnCalendarParam;
    this.imgBtnDown = imgBtnDownParam;
    this.imgBtnEdit = imgBtnEditParam;
    this.imgBtnShare = imgBtnShareParam;
    this.textDate = textDateParam;
    this.textDayAmount = textDayAmountParam;
    this.textDayPrefix = textDayPrefixParam;
    this.textDayUnit = textDayUnitParam;
    this.textName = textNameParam;
    this.textYearsOld = textYearsOldParam;
    this.topView = topViewParam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCardPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent but not attaching yields layout params sized for that container,
    // while the returned view is still the layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.view_card_panel, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path, with id holding the id
    // that was not found; falling through to the return means all twenty lookups succeeded.
    missingId: {
      id = R.id.bottom_view;
      // findChildViewById searches below the root, not the root itself. Its result is cast to
      // LinearLayout on assignment, so an id on a view of another class throws ClassCastException.
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.calendar_button_layout;
      LinearLayout calendarButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarButtonLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.day_layout;
      LinearLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      // A Guideline is a View like the others, so it is found by id even though it draws nothing.
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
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

      id = R.id.img_btn_calendar;
      ImageView imgBtnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnCalendar == null) {
        break missingId;
      }

      id = R.id.img_btn_down;
      ImageView imgBtnDown = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDown == null) {
        break missingId;
      }

      id = R.id.img_btn_edit;
      ImageView imgBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnEdit == null) {
        break missingId;
      }

      id = R.id.img_btn_share;
      ImageView imgBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnShare == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      // If text_day_amount and text_name are both missing, only text_day_amount is reported,
      // because lookups stop at the first failure in this order.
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

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewCardPanelBinding((ConstraintLayout) rootView, bottomView, calendarButtonLayout,
          cardView, dayLayout, guide, icon1, icon2, icon3, icon4, imgBtnCalendar, imgBtnDown,
          imgBtnEdit, imgBtnShare, textDate, textDayAmount, textDayPrefix, textDayUnit, textName,
          textYearsOld, topView);
    }
    // The numeric id is turned back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
