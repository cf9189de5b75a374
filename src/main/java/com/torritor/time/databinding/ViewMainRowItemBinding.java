/*
 * Binds the view_main_row_item layout to typed fields. inflate creates the tree under an optional
 * parent and passes its root to bind. bind looks up nine children by id in a fixed order and stops
 * at the first one that is absent, reporting it by resource name. Callers then reach the row's
 * title, date, day, icons and bubble through the public fields, and getRoot gives the FrameLayout.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torritor.time.R;
import com.torritor.time.widget.BubbleLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is set once in the constructor and is non-null after a successful bind; the
 * holder keeps no other state.
 */
public final class ViewMainRowItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final TextView bubbleText;

  @NonNull
  public final ImageView imgRemindClose;

  @NonNull
  public final ImageView imgRowIcon;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final TextView textRowDate;

  @NonNull
  public final TextView textRowDay;

  @NonNull
  public final TextView textRowTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private ViewMainRowItemBinding(@NonNull FrameLayout rootLayout,
      @NonNull BubbleLayout bubbleLayout, @NonNull TextView bubbleText,
      @NonNull ImageView imgRemindClose, @NonNull ImageView imgRowIcon, @NonNull ImageView imgTop,
      @NonNull ConstraintLayout rowLayout, @NonNull TextView textRowDate,
      @NonNull TextView textRowDay, @NonNull TextView textRowTitle) {
    this.rootLayout = rootLayout;
    this.bubbleLayout = bubbleLayout;
    this.bubbleText = bubbleText;
    this.imgRemindClose = imgRemindClose;
    this.imgRowIcon = imgRowIcon;
    this.imgTop = imgTop;
    this.rowLayout = rowLayout;
    this.textRowDate = textRowDate;
    this.textRowDay = textRowDay;
    this.textRowTitle = textRowTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewMainRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root for that parent without
    // adding it; addView below then appends it as the parent's last child.
    View root = inflater.inflate(R.layout.view_main_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order, so when several views are missing the exception names the
    // first of them, for example bubble_layout before bubble_text.
    missingId: {
      id = R.id.bubble_layout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.bubble_text;
      TextView bubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      id = R.id.img_remind_close;
      ImageView imgRemindClose = ViewBindings.findChildViewById(rootView, id);
      if (imgRemindClose == null) {
        break missingId;
      }

      id = R.id.img_row_icon;
      ImageView imgRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRowIcon == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.row_layout;
      // findChildViewById searches the root's descendants, not the root itself, so row_layout must
      // be a nested element rather than the top of the layout.
      ConstraintLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.text_row_date;
      TextView textRowDate = ViewBindings.findChildViewById(rootView, id);
      if (textRowDate == null) {
        break missingId;
      }

      id = R.id.text_row_day;
      TextView textRowDay = ViewBindings.findChildViewById(rootView, id);
      if (textRowDay == null) {
        break missingId;
      }

      id = R.id.text_row_title;
      TextView textRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRowTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a FrameLayout
      // throws ClassCastException here even though every child was found.
      return new ViewMainRowItemBinding((FrameLayout) rootView, bubbleLayout, bubbleText,
          imgRemindClose, imgRowIcon, imgTop, rowLayout, textRowDate, textRowDay, textRowTitle);
    }
    // getResourceName turns the numeric id back into its "package:type/name" form so the message
    // shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
