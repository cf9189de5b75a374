/*
 * Binds the view_login_dialog_with_account layout: a LinearLayout holding username and password
 * TextInputLayout and TextInputEditText views, a tip text, and a privacy row with its check box
 * and text. bind looks up all eight children in a fixed order and throws on the first absent one.
 * Otherwise the private constructor stores them, and callers read them through the public fields.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torritor.time.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLoginDialogWithAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final TextInputEditText passwordInputEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  /**
   * This is a LinearLayout separate from the root; it is found by its own id like the leaf views,
   * so getRoot() and this field are different objects.
   */
  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final TextView textLoginTip;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final TextInputLayout usernameTextInputLayout;

  /**
   * Only bind calls this, after every lookup has succeeded. The two TextInputEditText and two
   * TextInputLayout parameters share types, so the argument order in bind must match this list
   * exactly.
   */
  private ViewLoginDialogWithAccountBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPrivacy, @NonNull TextInputEditText passwordInputEditText,
      @NonNull TextInputLayout passwordTextInputLayout, @NonNull LinearLayout privacyLayout,
      @NonNull TextView textLoginTip, @NonNull TextView textPrivacy,
      @NonNull TextInputEditText usernameEditText,
      @NonNull TextInputLayout usernameTextInputLayout) {
    this.rootView = rootView;
    this.cbPrivacy = cbPrivacy;
    this.passwordInputEditText = passwordInputEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.privacyLayout = privacyLayout;
    this.textLoginTip = textLoginTip;
    this.textPrivacy = textPrivacy;
    this.usernameEditText = usernameEditText;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginDialogWithAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginDialogWithAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, so parent only provides layout parameters.
    // attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_login_dialog_with_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginDialogWithAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null. For example, if password_input_edit_text is missing,
    // cb_privacy has already been found, id holds the password edit text's id, and neither
    // username view is searched.
    missingId: {
      id = R.id.cb_privacy;
      CheckBox cbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.password_input_edit_text;
      TextInputEditText passwordInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputEditText == null) {
        break missingId;
      }

      id = R.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.text_login_tip;
      TextView textLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (textLoginTip == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      TextInputEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.username_text_input_layout;
      TextInputLayout usernameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root class throws ClassCastException
      // here.
      return new ViewLoginDialogWithAccountBinding((LinearLayout) rootView, cbPrivacy,
          passwordInputEditText, passwordTextInputLayout, privacyLayout, textLoginTip, textPrivacy,
          usernameEditText, usernameTextInputLayout);
    }
    // bind throws rather than returning null, so a layout missing one of these ids fails at bind
    // time instead of at the first field access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
