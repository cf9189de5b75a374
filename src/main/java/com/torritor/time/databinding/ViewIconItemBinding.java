/*
 * Binds the view_icon_item layout, a FrameLayout root with an icon image and a checked-state
 * image, using the same two child ids as the other icon item bindings. bind stops at the first
 * missing child and throws with its resource name, so both image fields are non-null in any
 * binding it returns.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torritor.time.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewIconItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView checkedIconImage;

  private ViewIconItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage,
      @NonNull ImageView checkedIconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.checkedIconImage = checkedIconImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_icon_item, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconItemBinding bind(@NonNull View rootView) {
    int id;
    // img_icon is checked first, so a layout missing both images reports img_icon.
    missingId: {
      id = R.id.img_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.img_icon_checked;
      ImageView checkedIconImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedIconImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ViewIconItemBinding((FrameLayout) rootView, iconImage, checkedIconImage);
    }
    // Converts the failed numeric id to its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
