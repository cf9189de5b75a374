/*
 * Wraps the view_main_row_edit layout in a typed holder. inflate builds the view tree and hands
 * its root to bind, which checks that the icon child exists and returns a binding whose fields
 * point straight at the views. The root FrameLayout does double duty: it is stored both as the
 * value getRoot returns and as editLayout.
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

public final class ViewMainRowEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView imgVipIcon;

  @NonNull
  public final FrameLayout editLayout;

  private ViewMainRowEditBinding(@NonNull FrameLayout rootLayout, @NonNull ImageView imgVipIcon,
      @NonNull FrameLayout editLayout) {
    this.rootLayout = rootLayout;
    this.imgVipIcon = imgVipIcon;
    this.editLayout = editLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewMainRowEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainRowEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_main_row_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainRowEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_vip_icon;
      ImageView imgVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVipIcon == null) {
        break missingId;
      }

      // No lookup here: editLayout is the root view itself, so a layout whose root is not a
      // FrameLayout makes this cast throw ClassCastException.
      FrameLayout editLayout = (FrameLayout) rootView;

      return new ViewMainRowEditBinding((FrameLayout) rootView, imgVipIcon, editLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
