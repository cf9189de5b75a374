/*
 * Binds the view_hide_page_item layout, a RelativeLayout root with nine required children: five
 * checkable image buttons for day, life, month, week and year, two LinearLayout groups, a title
 * text and a divider. The inflate overloads route to bind, which checks the children in that
 * order. bind stops at the first missing child and throws an exception naming its resource.
 * Because every child is required, callers can use any field without a null check once a binding
 * exists.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torritor.time.R;
import com.torritor.time.widget.CheckableImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHidePageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckableImageButton dayButton;

  @NonNull
  public final CheckableImageButton lifeButton;

  @NonNull
  public final CheckableImageButton monthButton;

  @NonNull
  public final CheckableImageButton weekButton;

  @NonNull
  public final CheckableImageButton yearButton;

  @NonNull
  public final LinearLayout tabButtonGroup;

  @NonNull
  public final LinearLayout tabViewGroup;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a plain View, so the divider in the layout can be any view class.
   */
  @NonNull
  public final View dividerView;

  private ViewHidePageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckableImageButton dayButton, @NonNull CheckableImageButton lifeButton,
      @NonNull CheckableImageButton monthButton, @NonNull CheckableImageButton weekButton,
      @NonNull CheckableImageButton yearButton, @NonNull LinearLayout tabButtonGroup,
      @NonNull LinearLayout tabViewGroup, @NonNull TextView titleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.dayButton = dayButton;
    this.lifeButton = lifeButton;
    this.monthButton = monthButton;
    this.weekButton = weekButton;
    this.yearButton = yearButton;
    this.tabButtonGroup = tabButtonGroup;
    this.tabViewGroup = tabViewGroup;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHidePageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHidePageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested. The addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_hide_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHidePageItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run through the buttons first, then the groups, the title and the divider. If
    // btn_week and view_divider are both absent, only btn_week is reported.
    missingId: {
      id = R.id.btn_day;
      CheckableImageButton dayButton = ViewBindings.findChildViewById(rootView, id);
      if (dayButton == null) {
        break missingId;
      }

      id = R.id.btn_life;
      CheckableImageButton lifeButton = ViewBindings.findChildViewById(rootView, id);
      if (lifeButton == null) {
        break missingId;
      }

      id = R.id.btn_month;
      CheckableImageButton monthButton = ViewBindings.findChildViewById(rootView, id);
      if (monthButton == null) {
        break missingId;
      }

      id = R.id.btn_week;
      CheckableImageButton weekButton = ViewBindings.findChildViewById(rootView, id);
      if (weekButton == null) {
        break missingId;
      }

      id = R.id.btn_year;
      CheckableImageButton yearButton = ViewBindings.findChildViewById(rootView, id);
      if (yearButton == null) {
        break missingId;
      }

      id = R.id.tab_button_group;
      LinearLayout tabButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabButtonGroup == null) {
        break missingId;
      }

      id = R.id.tab_view_group;
      LinearLayout tabViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabViewGroup == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The lookup is typed as View, so any view type under view_divider passes this check.
      id = R.id.view_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root type.
      return new ViewHidePageItemBinding((RelativeLayout) rootView, dayButton, lifeButton,
          monthButton, weekButton, yearButton, tabButtonGroup, tabViewGroup, titleText, dividerView);
    }
    // The message takes the id's full resource name from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
