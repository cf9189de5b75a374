/*
 * Binds the view_dot_pop layout, whose BubbleLayout root also serves as the bubble field, together
 * with its one required TextView child. Both inflate overloads delegate to bind, which throws with
 * the resource name when the text view is missing.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torritor.time.R;
import com.torritor.time.widget.BubbleLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDotPopBinding implements ViewBinding {
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final BubbleLayout bubble;

  @NonNull
  public final TextView bubbleText;

  private ViewDotPopBinding(@NonNull BubbleLayout rootView, @NonNull BubbleLayout bubble,
      @NonNull TextView bubbleText) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.bubbleText = bubbleText;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDotPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDotPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dot_pop, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDotPopBinding bind(@NonNull View rootView) {
    // The root view itself is the bubble layout.
    BubbleLayout bubble = (BubbleLayout) rootView;

    // The root is cast before any lookup, so a root that is not a BubbleLayout fails with
    // ClassCastException rather than the missing-id error.
    int id;
    missingId: {
      id = R.id.bubble_text;
      TextView bubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      // rootView and bubble are the same object, so getRoot and the bubble field refer to one
      // view.
      return new ViewDotPopBinding((BubbleLayout) rootView, bubble, bubbleText);
    }
    // Reached only through the break above, with id still set to bubble_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
