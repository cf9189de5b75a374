/*
 * Holds a LinearLayout root with two NumberPickerView children from the numberpickerview library,
 * found by ID and stored as final fields. inflate builds the view tree and then delegates to bind,
 * which is also the entry point for a root that is already inflated. bind returns a holder only
 * when both pickers are present.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.torritor.time.R;

public final class ViewTwoNumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPickerView pickerOne;

  @NonNull
  public final NumberPickerView pickerTwo;

  private ViewTwoNumberPickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPickerView pickerOne, @NonNull NumberPickerView pickerTwo) {
    this.rootView = rootView;
    this.pickerOne = pickerOne;
    this.pickerTwo = pickerTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwoNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached; with attachToParent
    // true, parent must not be null because addView is then called on it.
    View root = inflater.inflate(R.layout.view_two_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwoNumberPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.picker_one;
      NumberPickerView pickerOne = ViewBindings.findChildViewById(rootView, id);
      if (pickerOne == null) {
        break missingId;
      }

      id = R.id.picker_two;
      NumberPickerView pickerTwo = ViewBindings.findChildViewById(rootView, id);
      if (pickerTwo == null) {
        break missingId;
      }

      // Both pickers were found; the cast to LinearLayout fails with ClassCastException if the
      // root is some other view type.
      return new ViewTwoNumberPickerBinding((LinearLayout) rootView, pickerOne, pickerTwo);
    }
    // id still names whichever picker lookup failed first, so it is picker_one if both are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
