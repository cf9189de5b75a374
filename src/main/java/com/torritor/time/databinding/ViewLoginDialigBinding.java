/*
 * Binds the view_login_dialig layout. inflate builds the FrameLayout tree, and bind fetches
 * thirteen child views by id: text views, images, two ConstraintLayout buttons, a check box and
 * two constraint Group helpers. The lookups run in a fixed order and stop at the first id absent
 * from the tree, so an instance exists only when all thirteen were found. Callers get the views
 * through the public final fields and the root through getRoot().
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torritor.time.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLoginDialigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnAccountLogin;

  @NonNull
  public final ConstraintLayout btnGoogleLogin;

  @NonNull
  public final ConstraintLayout btnWxLogin;

  @NonNull
  public final CheckBox cbPrivacy;

  /**
   * A ConstraintLayout Group references other views by id, and changing its visibility applies to
   * every view it references. It is fetched like any other child because it is itself a View in
   * the hierarchy.
   */
  @NonNull
  public final Group googleLoginGroup;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final ImageView imgGoogleLogin;

  @NonNull
  public final ImageView imgWxLogin;

  @NonNull
  public final TextView textGoogleLogin;

  @NonNull
  public final TextView textLoginTitle;

  @NonNull
  public final TextView textPrivacy;

  @NonNull
  public final TextView textWxLogin;

  @NonNull
  public final Group wxLoginGroup;

  /**
   * The parameter order must match the argument order in bind. Several parameters share a type,
   * such as the four TextViews and the three ImageViews, so a mismatch would compile but swap
   * fields.
   */
  private ViewLoginDialigBinding(@NonNull FrameLayout rootView, @NonNull TextView btnAccountLogin,
      @NonNull ConstraintLayout btnGoogleLogin, @NonNull ConstraintLayout btnWxLogin,
      @NonNull CheckBox cbPrivacy, @NonNull Group googleLoginGroup, @NonNull ImageView imgBtnClose,
      @NonNull ImageView imgGoogleLogin, @NonNull ImageView imgWxLogin,
      @NonNull TextView textGoogleLogin, @NonNull TextView textLoginTitle,
      @NonNull TextView textPrivacy, @NonNull TextView textWxLogin, @NonNull Group wxLoginGroup) {
    this.rootView = rootView;
    this.btnAccountLogin = btnAccountLogin;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnWxLogin = btnWxLogin;
    this.cbPrivacy = cbPrivacy;
    this.googleLoginGroup = googleLoginGroup;
    this.imgBtnClose = imgBtnClose;
    this.imgGoogleLogin = imgGoogleLogin;
    this.imgWxLogin = imgWxLogin;
    this.textGoogleLogin = textGoogleLogin;
    this.textLoginTitle = textLoginTitle;
    this.textPrivacy = textPrivacy;
    this.textWxLogin = textWxLogin;
    this.wxLoginGroup = wxLoginGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginDialigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginDialigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here. Attaching happens afterwards through
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_login_dialig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginDialigBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets every failed lookup jump to one shared throw. Because id is
    // reassigned before each lookup, its last value is always the id that came back null.
    missingId: {
      id = R.id.btn_account_login;
      TextView btnAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountLogin == null) {
        break missingId;
      }

      id = R.id.btn_google_login;
      ConstraintLayout btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.btn_wx_login;
      ConstraintLayout btnWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWxLogin == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      CheckBox cbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.google_login_group;
      Group googleLoginGroup = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginGroup == null) {
        break missingId;
      }

      id = R.id.img_btn_close;
      ImageView imgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClose == null) {
        break missingId;
      }

      id = R.id.img_google_login;
      ImageView imgGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgGoogleLogin == null) {
        break missingId;
      }

      id = R.id.img_wx_login;
      ImageView imgWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgWxLogin == null) {
        break missingId;
      }

      id = R.id.text_google_login;
      TextView textGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (textGoogleLogin == null) {
        break missingId;
      }

      id = R.id.text_login_title;
      TextView textLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLoginTitle == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      id = R.id.text_wx_login;
      TextView textWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (textWxLogin == null) {
        break missingId;
      }

      id = R.id.wx_login_group;
      Group wxLoginGroup = ViewBindings.findChildViewById(rootView, id);
      if (wxLoginGroup == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups returned non-null. The cast requires the
      // layout's root to be a FrameLayout.
      return new ViewLoginDialigBinding((FrameLayout) rootView, btnAccountLogin, btnGoogleLogin,
          btnWxLogin, cbPrivacy, googleLoginGroup, imgBtnClose, imgGoogleLogin, imgWxLogin,
          textGoogleLogin, textLoginTitle, textPrivacy, textWxLogin, wxLoginGroup);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if only
    // wx_login_group is absent, every earlier lookup succeeds and the message ends with
    // id/wx_login_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
