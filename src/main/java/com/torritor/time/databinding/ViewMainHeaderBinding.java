/*
 * Binds the view_main_header layout: a ConstraintLayout root with a ClockView, the
 * clock_view_container and dot_pop_layout FrameLayouts, the img_btn_vip image and a page title
 * text. bind fetches the five views by id in a fixed order and throws on the first missing one.
 * Callers reach them through the public final fields.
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
import com.torritor.time.main.view.ClockView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMainHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The clock view and clockViewContainer are each found by their own id under the root, so
   * neither lookup depends on where the other sits in the tree.
   */
  @NonNull
  public final ClockView clockView;

  @NonNull
  public final FrameLayout clockViewContainer;

  @NonNull
  public final FrameLayout dotPopLayout;

  @NonNull
  public final ImageView imgBtnVip;

  @NonNull
  public final TextView textPageTitle;

  /**
   * Only bind calls this, after all five lookups succeed. The two FrameLayout parameters share a
   * type, so the argument order in bind must match or they would swap silently.
   */
  private ViewMainHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ClockView clockView,
      @NonNull FrameLayout clockViewContainer, @NonNull FrameLayout dotPopLayout,
      @NonNull ImageView imgBtnVip, @NonNull TextView textPageTitle) {
    this.rootView = rootView;
    this.clockView = clockView;
    this.clockViewContainer = clockViewContainer;
    this.dotPopLayout = dotPopLayout;
    this.imgBtnVip = imgBtnVip;
    this.textPageTitle = textPageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation. Attaching is done afterwards by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null. For example, if dot_pop_layout is missing, clock_view and
    // clock_view_container have already been found, id equals R.id.dot_pop_layout, and img_btn_vip
    // and text_page_title are never searched.
    missingId: {
      id = R.id.clock_view;
      ClockView clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      id = R.id.clock_view_container;
      FrameLayout clockViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockViewContainer == null) {
        break missingId;
      }

      id = R.id.dot_pop_layout;
      FrameLayout dotPopLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotPopLayout == null) {
        break missingId;
      }

      id = R.id.img_btn_vip;
      ImageView imgBtnVip = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnVip == null) {
        break missingId;
      }

      id = R.id.text_page_title;
      TextView textPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPageTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ViewMainHeaderBinding((ConstraintLayout) rootView, clockView, clockViewContainer,
          dotPopLayout, imgBtnVip, textPageTitle);
    }
    // The failure is reported as a NullPointerException whose message carries the resource name of
    // the missing view, rather than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
