/*
 * Wraps the view_ad_spacing layout, a LinearLayout root with a single Space child exposed as
 * viewSpacing; inflate builds the tree and hands it to bind, which throws a NullPointerException
 * naming view_spacing if that child is absent.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import com.torritor.time.R;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewAdSpacingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * A Space draws nothing and only takes up the size its layout params give it.
   */
  @NonNull
  public final Space viewSpacing;

  private ViewAdSpacingBinding(@NonNull LinearLayout rootParam, @NonNull Space viewSpacingParam) {
    this.root = rootParam;
    this.viewSpacing = viewSpacingParam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewAdSpacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdSpacingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated against parent to get layout params but is not attached, so root is the
    // layout's own LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.view_ad_spacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdSpacingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.view_spacing;
      Space viewSpacing = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacing == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ViewAdSpacingBinding((LinearLayout) rootView, viewSpacing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
