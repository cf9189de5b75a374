/*
 * Binds the view_main_card_item layout: a FrameLayout root with nine children found by id. They
 * are a BubbleLayout and bubble_text, an inner card_layout FrameLayout, three images and three
 * text views. bind searches them in a fixed order and throws on the first one missing. Otherwise
 * the private constructor stores all nine for callers to read through the public fields.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torritor.time.R;
import com.torritor.time.widget.BubbleLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMainCardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final TextView bubbleText;

  /**
   * This is a child FrameLayout found under card_layout. It is distinct from the root FrameLayout
   * that getRoot() returns.
   */
  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final ImageView imgRemindClose;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final TextView textCardDate;

  @NonNull
  public final TextView textCardDay;

  @NonNull
  public final TextView textCardTitle;

  /**
   * Only bind calls this, after all nine lookups succeed. Three ImageViews and four TextViews
   * share types, so the argument order in bind must match this list or fields would silently swap.
   */
  private ViewMainCardItemBinding(@NonNull FrameLayout rootView,
      @NonNull BubbleLayout bubbleLayout, @NonNull TextView bubbleText,
      @NonNull FrameLayout cardLayout, @NonNull ImageView imgCardIcon,
      @NonNull ImageView imgRemindClose, @NonNull ImageView imgTop, @NonNull TextView textCardDate,
      @NonNull TextView textCardDay, @NonNull TextView textCardTitle) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.bubbleText = bubbleText;
    this.cardLayout = cardLayout;
    this.imgCardIcon = imgCardIcon;
    this.imgRemindClose = imgRemindClose;
    this.imgTop = imgTop;
    this.textCardDate = textCardDate;
    this.textCardDay = textCardDay;
    this.textCardTitle = textCardTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so parent only provides layout parameters. When
    // attachToParent is true, addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_main_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null. For example, if img_top is missing, the first five lookups
    // succeed, id equals R.id.img_top at the break, and the three text views are never searched.
    missingId: {
      id = R.id.bubble_layout;
      // The generic lookup takes its type from this assignment, so a view with this id that is not
      // a BubbleLayout throws ClassCastException here.
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.bubble_text;
      TextView bubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      id = R.id.card_layout;
      FrameLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.img_card_icon;
      ImageView imgCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCardIcon == null) {
        break missingId;
      }

      id = R.id.img_remind_close;
      ImageView imgRemindClose = ViewBindings.findChildViewById(rootView, id);
      if (imgRemindClose == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.text_card_date;
      TextView textCardDate = ViewBindings.findChildViewById(rootView, id);
      if (textCardDate == null) {
        break missingId;
      }

      id = R.id.text_card_day;
      TextView textCardDay = ViewBindings.findChildViewById(rootView, id);
      if (textCardDay == null) {
        break missingId;
      }

      id = R.id.text_card_title;
      TextView textCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCardTitle == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null. The cast requires the layout's
      // root to be a FrameLayout.
      return new ViewMainCardItemBinding((FrameLayout) rootView, bubbleLayout, bubbleText,
          cardLayout, imgCardIcon, imgRemindClose, imgTop, textCardDate, textCardDay,
          textCardTitle);
    }
    // The resource name of the last id tried becomes part of the exception message, so the failing
    // view can be identified without a debugger.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
