/*
 * Binds the view_main_card_edit layout. Its FrameLayout root doubles as cardEditLayout, and the
 * img_vip_icon image is found by id beneath it.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torritor.time.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMainCardEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because the layout's root carries this id; it is
   * reachable both here and through getRoot().
   */
  @NonNull
  public final FrameLayout cardEditLayout;

  @NonNull
  public final ImageView imgVipIcon;

  private ViewMainCardEditBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardEditLayout, @NonNull ImageView imgVipIcon) {
    this.rootView = rootView;
    this.cardEditLayout = cardEditLayout;
    this.imgVipIcon = imgVipIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainCardEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainCardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_main_card_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainCardEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root itself is this view, so it is taken by a cast instead of a search;
      // findChildViewById looks only below the root. The cast cannot return null, so id is not set
      // for it.
      FrameLayout cardEditLayout = (FrameLayout) rootView;

      // img_vip_icon is the only lookup that can fail, so id holds this value whenever the throw
      // below runs.
      id = R.id.img_vip_icon;
      ImageView imgVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgVipIcon == null) {
        break missingId;
      }

      return new ViewMainCardEditBinding((FrameLayout) rootView, cardEditLayout, imgVipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
