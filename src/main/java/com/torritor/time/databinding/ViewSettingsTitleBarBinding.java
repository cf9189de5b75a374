/*
 * Binds view_settings_title_bar, a LinearLayout with a close ImageView and a title TextView.
 * inflate creates the bar and optionally appends it to a parent. bind then resolves img_btn_close
 * and text_setting_title in that order, throws with the first missing id's name, and returns a
 * binding holding the two views and the root.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritor.time.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSettingsTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final TextView textSettingTitle;

  private ViewSettingsTitleBarBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView imgBtnClose, @NonNull TextView textSettingTitle) {
    this.rootLayout = rootLayout;
    this.imgBtnClose = imgBtnClose;
    this.textSettingTitle = textSettingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewSettingsTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params while attach stays false; the explicit addView below
    // performs the attach and fails if parent is null.
    View root = inflater.inflate(R.layout.view_settings_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_btn_close;
      ImageView imgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClose == null) {
        break missingId;
      }

      id = R.id.text_setting_title;
      TextView textSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSettingTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException if it has another type.
      return new ViewSettingsTitleBarBinding((LinearLayout) rootView, imgBtnClose,
          textSettingTitle);
    }
    // The message reads "Missing required view with ID: " followed by the full name, such as
    // "<package>:id/text_setting_title" when the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
