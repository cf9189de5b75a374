/*
 * Binds the view_festival_item layout, a FrameLayout root holding a festival FrameLayout and a
 * text view, to typed fields. bind looks up both children in order and throws with the resource
 * name of the first missing id, so both fields are non-null in any binding it builds.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torritor.time.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFestivalItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout festivalLayout;

  @NonNull
  public final TextView festivalText;

  private ViewFestivalItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout festivalLayout, @NonNull TextView festivalText) {
    this.rootView = rootView;
    this.festivalLayout = festivalLayout;
    this.festivalText = festivalText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFestivalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFestivalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_festival_item, parent, false);
    // Attaching requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFestivalItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned ahead of each lookup so the code after the block knows which child failed,
    // for example text_festival when only the text view is absent.
    missingId: {
      id = R.id.festival_layout;
      FrameLayout festivalLayout = ViewBindings.findChildViewById(rootView, id);
      if (festivalLayout == null) {
        break missingId;
      }

      id = R.id.text_festival;
      TextView festivalText = ViewBindings.findChildViewById(rootView, id);
      if (festivalText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ViewFestivalItemBinding((FrameLayout) rootView, festivalLayout, festivalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
