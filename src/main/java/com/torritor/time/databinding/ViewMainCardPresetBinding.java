/*
 * Binds the view_main_card_preset layout, whose root is a CardPresetLayout with no children looked
 * up by id. That one object is returned by getRoot() and is also stored in cardPresetLayout.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torritor.time.R;
import com.torritor.time.main.view.CardPresetLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ViewMainCardPresetBinding implements ViewBinding {
  @NonNull
  private final CardPresetLayout rootView;

  @NonNull
  public final CardPresetLayout cardPresetLayout;

  private ViewMainCardPresetBinding(@NonNull CardPresetLayout rootView,
      @NonNull CardPresetLayout cardPresetLayout) {
    this.rootView = rootView;
    this.cardPresetLayout = cardPresetLayout;
  }

  @Override
  @NonNull
  public CardPresetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainCardPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainCardPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_main_card_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainCardPresetBinding bind(@NonNull View rootView) {
    // No child lookup here would otherwise fail on a null root, so the null case is rejected
    // explicitly with a NullPointerException named "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is this view, so it is cast rather than searched. A root of any other class
    // throws ClassCastException, and the field and getRoot() then share one object.
    CardPresetLayout cardPresetLayout = (CardPresetLayout) rootView;

    return new ViewMainCardPresetBinding((CardPresetLayout) rootView, cardPresetLayout);
  }
}
