/*
 * Wraps a LinearLayout root containing an icon ImageView plus title and description TextViews, so
 * a caller can fill one feature entry through typed fields. inflate builds the tree from the
 * layout and hands the root to bind, which can also be called directly on an existing root. bind
 * checks that all three children exist before constructing the holder.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritor.time.R;

public final class ViewVipFeatureLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFeatureIcon;

  @NonNull
  public final TextView textFeatureDesc;

  @NonNull
  public final TextView textFeatureTitle;

  private ViewVipFeatureLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFeatureIcon, @NonNull TextView textFeatureDesc,
      @NonNull TextView textFeatureTitle) {
    this.rootView = rootView;
    this.imgFeatureIcon = imgFeatureIcon;
    this.textFeatureDesc = textFeatureDesc;
    this.textFeatureTitle = textFeatureTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipFeatureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created detached and without layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipFeatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields parent-based layout params; addView attaches
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_vip_feature_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipFeatureLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.img_feature_icon;
      // If the view with this ID is not an ImageView, the assignment throws ClassCastException
      // instead of yielding null.
      ImageView imgFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFeatureIcon == null) {
        break missingId;
      }

      id = R.id.text_feature_desc;
      TextView textFeatureDesc = ViewBindings.findChildViewById(rootView, id);
      if (textFeatureDesc == null) {
        break missingId;
      }

      id = R.id.text_feature_title;
      TextView textFeatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFeatureTitle == null) {
        break missingId;
      }

      return new ViewVipFeatureLayoutBinding((LinearLayout) rootView, imgFeatureIcon,
          textFeatureDesc, textFeatureTitle);
    }
    // id holds the first ID not found, checking icon, then description, then title; with only the
    // title missing, the message names text_feature_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
