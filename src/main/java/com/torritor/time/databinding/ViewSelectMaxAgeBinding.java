/*
 * Binds view_select_max_age: a FrameLayout root containing a NumberPickerView and a TextView. bind
 * looks up age_picker and then btn_ok; if either is missing it throws naming that id, otherwise
 * both go into the binding with the root. inflate is the entry point that creates the tree first.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.torritor.time.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSelectMaxAgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final NumberPickerView agePicker;

  @NonNull
  public final TextView btnOk;

  private ViewSelectMaxAgeBinding(@NonNull FrameLayout rootLayout,
      @NonNull NumberPickerView agePicker, @NonNull TextView btnOk) {
    this.rootLayout = rootLayout;
    this.agePicker = agePicker;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewSelectMaxAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectMaxAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is added to it below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_select_max_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectMaxAgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.age_picker;
      NumberPickerView agePicker = ViewBindings.findChildViewById(rootView, id);
      if (agePicker == null) {
        break missingId;
      }

      // btn_ok is checked only after age_picker is found, so a layout missing both reports
      // age_picker.
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The root is cast to FrameLayout and throws ClassCastException if it has another type.
      return new ViewSelectMaxAgeBinding((FrameLayout) rootView, agePicker, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
