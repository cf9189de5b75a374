/*
 * Inflates or wraps a layout whose root is a LinearLayout holding a divider View and a Space, and
 * exposes those two children as final fields. Both inflate overloads end in bind. bind looks up
 * each child by ID under the given root and builds the holder only when every lookup succeeds;
 * otherwise it throws, naming the first ID that was not found.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritor.time.R;

public final class ViewSpacingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final Space viewSpacing;

  private ViewSpacingBinding(@NonNull LinearLayout rootView, @NonNull View viewDivider,
      @NonNull Space viewSpacing) {
    this.rootView = rootView;
    this.viewDivider = viewDivider;
    this.viewSpacing = viewSpacing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the root without
    // adding it. addView does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_spacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpacingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_spacing;
      Space viewSpacing = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacing == null) {
        break missingId;
      }

      return new ViewSpacingBinding((LinearLayout) rootView, viewDivider, viewSpacing);
    }
    // Reached only through a break, so id holds the lookup that failed: if view_divider is found
    // but view_spacing is not, the message names view_spacing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
