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

import unnamed.BindingViews;
import unnamed.MaybeNull;
import unnamed.NeverNull;
import unnamed.RootBinding;

/**
 * Binding for view_card_panel, with twenty child views all found in bind before construction. A
 * layout change that drops or renames any of them makes bind throw instead of leaving a null
 * field.
 */
public final class ViewCardPanelBinding implements RootBinding {
  @NeverNull
  private final ConstraintLayout root;

  @NeverNull
  public final LinearLayout bottomView;

  @NeverNull
  public final LinearLayout calendarButtonLayout;

  @NeverNull
  public final CardView cardView;

  @NeverNull
  public final LinearLayout dayLayout;

  @NeverNull
  public final Guideline guide;

  @NeverNull
  public final ImageView icon1;

  @NeverNull
  public final ImageView icon2;

  @NeverNull
  public final ImageView icon3;

  @NeverNull
  public final ImageView icon4;

  @NeverNull
  public final ImageView imgBtnCalendar;

  @NeverNull
  public final ImageView imgBtnDown;

  @NeverNull
  public final ImageView imgBtnEdit;

  @NeverNull
  public final ImageView imgBtnShare;

  @NeverNull
  public final TextView textDate;

  @NeverNull
  public final TextView textDayAmount;

  @NeverNull
  public final TextView textDayPrefix;

  @NeverNull
  public final TextView textDayUnit;

  @NeverNull
  public final TextView textName;

  @NeverNull
  public final TextView textYearsOld;

  @NeverNull
  public final FrameLayout topView;

  private ViewCardPanelBinding(@NeverNull ConstraintLayout rootParam,
      @NeverNull LinearLayout bottomViewParam, @NeverNull LinearLayout calendarButtonLayoutParam,
      @NeverNull CardView cardViewParam, @NeverNull LinearLayout dayLayoutParam, @NeverNull Guideline guideParam,
      @NeverNull ImageView icon1Param, @NeverNull ImageView icon2Param, @NeverNull ImageView icon3Param,
      @NeverNull ImageView icon4Param, @NeverNull ImageView imgBtnCalendarParam,
      @NeverNull ImageView imgBtnDownParam, @NeverNull ImageView imgBtnEditParam,
      @NeverNull ImageView imgBtnShareParam, @NeverNull TextView textDateParam,
      @NeverNull TextView textDayAmountParam, @NeverNull TextView textDayPrefixParam,
      @NeverNull TextView textDayUnitParam, @NeverNull TextView textNameParam,
      @NeverNull TextView textYearsOldParam, @NeverNull FrameLayout topViewParam) {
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
  @NeverNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NeverNull
  public static ViewCardPanelBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ViewCardPanelBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup parent,
      boolean attachToParent) {
    // False keeps inflate returning the layout root instead of parent, which bind needs. The
    // optional attach happens next.
    View root = inflater.inflate(R.layout.view_card_panel, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static ViewCardPanelBinding bind(@NeverNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in a fixed order and stop at the first miss. Only one missing id is reported per
    // call, even if several are absent.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = BindingViews.findChildView(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.calendar_button_layout;
      LinearLayout calendarButtonLayout = BindingViews.findChildView(rootView, id);
      if (calendarButtonLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = BindingViews.findChildView(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.day_layout;
      LinearLayout dayLayout = BindingViews.findChildView(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      // A Guideline is a ConstraintLayout helper. It is looked up and required like any visible
      // child.
      id = R.id.guide;
      Guideline guide = BindingViews.findChildView(rootView, id);
      if (guide == null) {
        break missingId;
      }

      // icon1 to icon4 have separate ids, and each is checked on its own, so the reported name
      // says which one is missing.
      id = R.id.icon1;
      ImageView icon1 = BindingViews.findChildView(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = BindingViews.findChildView(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = BindingViews.findChildView(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = BindingViews.findChildView(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.img_btn_calendar;
      ImageView imgBtnCalendar = BindingViews.findChildView(rootView, id);
      if (imgBtnCalendar == null) {
        break missingId;
      }

      id = R.id.img_btn_down;
      ImageView imgBtnDown = BindingViews.findChildView(rootView, id);
      if (imgBtnDown == null) {
        break missingId;
      }

      id = R.id.img_btn_edit;
      ImageView imgBtnEdit = BindingViews.findChildView(rootView, id);
      if (imgBtnEdit == null) {
        break missingId;
      }

      id = R.id.img_btn_share;
      ImageView imgBtnShare = BindingViews.findChildView(rootView, id);
      if (imgBtnShare == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = BindingViews.findChildView(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_day_amount;
      TextView textDayAmount = BindingViews.findChildView(rootView, id);
      if (textDayAmount == null) {
        break missingId;
      }

      id = R.id.text_day_prefix;
      TextView textDayPrefix = BindingViews.findChildView(rootView, id);
      if (textDayPrefix == null) {
        break missingId;
      }

      id = R.id.text_day_unit;
      TextView textDayUnit = BindingViews.findChildView(rootView, id);
      if (textDayUnit == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = BindingViews.findChildView(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_years_old;
      TextView textYearsOld = BindingViews.findChildView(rootView, id);
      if (textYearsOld == null) {
        break missingId;
      }

      id = R.id.top_view;
      FrameLayout topView = BindingViews.findChildView(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Constructor arguments are positional and many share a type, so this order must match the
      // parameter list exactly. A swap still compiles but binds the wrong view to a field.
      return new ViewCardPanelBinding((ConstraintLayout) rootView, bottomView, calendarButtonLayout,
          cardView, dayLayout, guide, icon1, icon2, icon3, icon4, imgBtnCalendar, imgBtnDown,
          imgBtnEdit, imgBtnShare, textDate, textDayAmount, textDayPrefix, textDayUnit, textName,
          textYearsOld, topView);
    }
    // This is reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
