package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torritor.time.R;
import com.torritor.time.main.view.CardPresetView;

import unnamed.BindingViews;
import unnamed.MaybeNull;
import unnamed.NeverNull;
import unnamed.RootBinding;

/**
 * Binding for view_card_preset_layout, with six CardPresetView children, preset1 through preset6,
 * in a ConstraintLayout root.
 */
public final class ViewCardPresetLayoutBinding implements RootBinding {
  @NeverNull
  private final ConstraintLayout root;

  @NeverNull
  public final CardPresetView preset1;

  @NeverNull
  public final CardPresetView preset2;

  @NeverNull
  public final CardPresetView preset3;

  @NeverNull
  public final CardPresetView preset4;

  @NeverNull
  public final CardPresetView preset5;

  @NeverNull
  public final CardPresetView preset6;

  private ViewCardPresetLayoutBinding(@NeverNull ConstraintLayout rootParam,
      @NeverNull CardPresetView preset1Param, @NeverNull CardPresetView preset2Param,
      @NeverNull CardPresetView preset3Param, @NeverNull CardPresetView preset4Param,
      @NeverNull CardPresetView preset5Param, @NeverNull CardPresetView preset6Param) {
    this.root = rootParam;
    this.preset1 = preset1Param;
    this.preset2 = preset2Param;
    this.preset3 = preset3Param;
    this.preset4 = preset4Param;
    this.preset5 = preset5Param;
    this.preset6 = preset6Param;
  }

  @Override
  @NeverNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NeverNull
  public static ViewCardPresetLayoutBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ViewCardPresetLayoutBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root rather than parent. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_card_preset_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static ViewCardPresetLayoutBinding bind(@NeverNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.preset1;
      CardPresetView preset1 = BindingViews.findChildView(rootView, id);
      if (preset1 == null) {
        break missingId;
      }

      id = R.id.preset2;
      CardPresetView preset2 = BindingViews.findChildView(rootView, id);
      if (preset2 == null) {
        break missingId;
      }

      id = R.id.preset3;
      CardPresetView preset3 = BindingViews.findChildView(rootView, id);
      if (preset3 == null) {
        break missingId;
      }

      id = R.id.preset4;
      CardPresetView preset4 = BindingViews.findChildView(rootView, id);
      if (preset4 == null) {
        break missingId;
      }

      id = R.id.preset5;
      CardPresetView preset5 = BindingViews.findChildView(rootView, id);
      if (preset5 == null) {
        break missingId;
      }

      id = R.id.preset6;
      CardPresetView preset6 = BindingViews.findChildView(rootView, id);
      if (preset6 == null) {
        break missingId;
      }

      // All six presets must be present. A layout with fewer makes bind throw for the first
      // missing one rather than return a partial binding. The arguments share one type, so their
      // order must match the constructor's or fields receive swapped views.
      return new ViewCardPresetLayoutBinding((ConstraintLayout) rootView, preset1, preset2,
          preset3, preset4, preset5, preset6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
