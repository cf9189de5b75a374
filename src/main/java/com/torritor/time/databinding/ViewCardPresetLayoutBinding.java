/*
 * Binds the view_card_preset_layout layout, a ConstraintLayout holding six CardPresetView
 * instances exposed as preset1 through preset6. inflate builds the tree and passes its root to
 * bind, which looks up all six by id in order and returns only when every one is found, so no
 * field of a returned binding is null. If a preset is missing, bind throws a NullPointerException
 * naming the first missing id.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torritor.time.R;
import com.torritor.time.main.view.CardPresetView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewCardPresetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The six presets are separate fields with no shared array, so code that treats them alike has
   * to list each one.
   */
  @NonNull
  public final CardPresetView preset1;

  @NonNull
  public final CardPresetView preset2;

  @NonNull
  public final CardPresetView preset3;

  @NonNull
  public final CardPresetView preset4;

  @NonNull
  public final CardPresetView preset5;

  @NonNull
  public final CardPresetView preset6;

  /**
   * The constructor is private, so only bind creates instances, after confirming that all six
   * presets exist.
   */
  private ViewCardPresetLayoutBinding(@NonNull ConstraintLayout rootParam,
      @NonNull CardPresetView preset1Param, @NonNull CardPresetView preset2Param,
      @NonNull CardPresetView preset3Param, @NonNull CardPresetView preset4Param,
      @NonNull CardPresetView preset5Param, @NonNull CardPresetView preset6Param) {
    this.root = rootParam;
    this.preset1 = preset1Param;
    this.preset2 = preset2Param;
    this.preset3 = preset3Param;
    this.preset4 = preset4Param;
    this.preset5 = preset5Param;
    this.preset6 = preset6Param;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCardPresetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardPresetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params, but it is not attached, so the
    // returned view is the layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.view_card_preset_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardPresetLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, with id still holding the id that was
    // not found, and that id is used for the error message below.
    missingId: {
      id = R.id.preset1;
      // The lookup's generic result is cast to CardPresetView on assignment, so a view with this
      // id but of another class throws ClassCastException here.
      CardPresetView preset1 = ViewBindings.findChildViewById(rootView, id);
      if (preset1 == null) {
        break missingId;
      }

      id = R.id.preset2;
      CardPresetView preset2 = ViewBindings.findChildViewById(rootView, id);
      if (preset2 == null) {
        break missingId;
      }

      id = R.id.preset3;
      CardPresetView preset3 = ViewBindings.findChildViewById(rootView, id);
      if (preset3 == null) {
        break missingId;
      }

      id = R.id.preset4;
      CardPresetView preset4 = ViewBindings.findChildViewById(rootView, id);
      if (preset4 == null) {
        break missingId;
      }

      id = R.id.preset5;
      CardPresetView preset5 = ViewBindings.findChildViewById(rootView, id);
      if (preset5 == null) {
        break missingId;
      }

      // If preset4 and preset6 are both absent, the message names only preset4, because lookups
      // stop at the first failure in this order.
      id = R.id.preset6;
      CardPresetView preset6 = ViewBindings.findChildViewById(rootView, id);
      if (preset6 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewCardPresetLayoutBinding((ConstraintLayout) rootView, preset1, preset2,
          preset3, preset4, preset5, preset6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
