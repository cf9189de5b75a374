/*
 * Binds the view_create_icon_item layout, a FrameLayout root with two ImageViews exposed as
 * imgBtnCreateIcon and imgIconCrown. inflate creates the tree and passes it to bind, which finds
 * both children by id, first img_btn_create_icon and then img_icon_crown, and throws a
 * NullPointerException naming the first one missing.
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

public final class ViewCreateIconItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imgBtnCreateIcon;

  @NonNull
  public final ImageView imgIconCrown;

  private ViewCreateIconItemBinding(@NonNull FrameLayout rootParam,
      @NonNull ImageView imgBtnCreateIconParam, @NonNull ImageView imgIconCrownParam) {
    this.root = rootParam;
    this.imgBtnCreateIcon = imgBtnCreateIconParam;
    this.imgIconCrown = imgIconCrownParam;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCreateIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but is not attached, so the
    // returned view is the layout's own FrameLayout.
    View root = inflater.inflate(R.layout.view_create_icon_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateIconItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_btn_create_icon;
      ImageView imgBtnCreateIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnCreateIcon == null) {
        break missingId;
      }

      // This lookup runs only after img_btn_create_icon was found, so if both views are missing,
      // the message names img_btn_create_icon.
      id = R.id.img_icon_crown;
      ImageView imgIconCrown = ViewBindings.findChildViewById(rootView, id);
      if (imgIconCrown == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewCreateIconItemBinding((FrameLayout) rootView, imgBtnCreateIcon, imgIconCrown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
