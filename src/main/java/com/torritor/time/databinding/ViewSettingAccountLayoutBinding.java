/*
 * Binds view_setting_account_layout, a LinearLayout with four required children: account_layout,
 * text_user_name and two plain views for a divider and a dot. inflate makes the tree and calls
 * bind. bind fills the fields in order and throws on the first missing id, so a returned binding
 * always has all four set.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torritor.time.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSettingAccountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final TextView textUserName;

  /**
   * Declared as plain View, so a view of any type with this id satisfies bind; callers get no
   * narrower type.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDot;

  private ViewSettingAccountLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout accountLayout, @NonNull TextView textUserName,
      @NonNull View viewDivider, @NonNull View viewDot) {
    this.rootLayout = rootLayout;
    this.accountLayout = accountLayout;
    this.textUserName = textUserName;
    this.viewDivider = viewDivider;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewSettingAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout params without attaching; attaching happens below only
    // when asked, and a null parent there throws at addView.
    View root = inflater.inflate(R.layout.view_setting_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingAccountLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account_layout;
      ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // Because the target type is View, the generic result cannot fail on type here, unlike the
      // TextView and ConstraintLayout lookups above, where a wrong view type throws
      // ClassCastException.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ViewSettingAccountLayoutBinding((LinearLayout) rootView, accountLayout,
          textUserName, viewDivider, viewDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
