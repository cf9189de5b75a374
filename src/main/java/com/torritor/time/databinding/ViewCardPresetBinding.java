/*
 * Binds the view_card_preset layout, whose FrameLayout root is itself the card, together with the
 * text view that shows the preset name. inflate creates the tree and passes it to bind, which
 * throws a NullPointerException naming text_preset_name if that child is absent.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torritor.time.R;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewCardPresetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * card refers to the same object as root, so getRoot and card return the same view.
   */
  @NonNull
  public final FrameLayout card;

  @NonNull
  public final TextView textPresetName;

  private ViewCardPresetBinding(@NonNull FrameLayout rootParam, @NonNull FrameLayout cardParam,
      @NonNull TextView textPresetNameParam) {
    this.root = rootParam;
    this.card = cardParam;
    this.textPresetName = textPresetNameParam;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCardPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching gives layout params for parent, while returning
    // the layout's own root.
    View root = inflater.inflate(R.layout.view_card_preset, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardPresetBinding bind(@NonNull View rootView) {
    // The root itself doubles as the card; the remaining children are looked up by id.
    int id;
    missingId: {
      // The card is taken from the root by a cast, not looked up, because findChildViewById
      // searches only beneath the root and would never return it. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout card = (FrameLayout) rootView;
      id = R.id.text_preset_name;
      TextView textPresetName = ViewBindings.findChildViewById(rootView, id);
      if (textPresetName == null) {
        break missingId;
      }

      // The same rootView object is passed twice, once as root and once as card.
      return new ViewCardPresetBinding((FrameLayout) rootView, card, textPresetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
