/*
 * Binds view_setting_item, a RelativeLayout row with a title, a right-side text, two right-side
 * images, a SwitchMaterial and a divider. inflate creates the row, optionally adds it to a parent,
 * and calls bind. bind resolves all six children by id in field order and throws naming the first
 * absent one. bind requires every right-side view to exist in the layout and does not change their
 * visibility.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torritor.time.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSettingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final SwitchMaterial switchRight;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewDivider;

  private ViewSettingItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView imgArrowRight, @NonNull ImageView imgRight,
      @NonNull SwitchMaterial switchRight, @NonNull TextView textRight,
      @NonNull TextView textTitle, @NonNull View viewDivider) {
    this.rootLayout = rootLayout;
    this.imgArrowRight = imgArrowRight;
    this.imgRight = imgRight;
    this.switchRight = switchRight;
    this.textRight = textRight;
    this.textTitle = textTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done separately below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_arrow_right;
      ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRight == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.switch_right;
      // If a view with id switch_right exists but is not a SwitchMaterial, assigning the result
      // throws ClassCastException here rather than the missing-view exception.
      SwitchMaterial switchRight = ViewBindings.findChildViewById(rootView, id);
      if (switchRight == null) {
        break missingId;
      }

      id = R.id.text_right;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The search is limited to this row's descendants, so a view_divider id used in other
      // layouts does not interfere.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException.
      return new ViewSettingItemBinding((RelativeLayout) rootView, imgArrowRight, imgRight,
          switchRight, textRight, textTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
