/*
 * The number picker layout's root is itself the NumberPickerView, so bind needs no child lookups:
 * it casts the given view and wraps it. inflate produces the view and optionally adds it to a
 * parent before binding.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.torritor.time.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ViewNumberPickerBinding implements ViewBinding {
  @NonNull
  private final NumberPickerView rootView;

  private ViewNumberPickerBinding(@NonNull NumberPickerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NumberPickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumberPickerBinding bind(@NonNull View rootView) {
    // There is no child lookup to fail first, so null is checked directly; a null root throws
    // NullPointerException with message "rootView", while a non-null view of another type throws
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewNumberPickerBinding((NumberPickerView) rootView);
  }
}
