/*
 * Holds typed references to the views of the view_account_action_dialig layout, so callers can
 * reach its close and profile images, user name text, logout text and two action rows without
 * their own id lookups. inflate builds the view tree and passes its root to bind, and bind can
 * also be called on a tree inflated elsewhere. bind resolves all twelve children by id and either
 * returns a complete instance or throws, so a returned binding never holds a null field. Every
 * field is final and is set once by the private constructor.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torritor.time.R;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewAccountActionDialigBinding implements ViewBinding {
  /**
   * The inflated layout root stays private and is reached only through getRoot, whose return type
   * is narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ConstraintLayout btnGoogleAction;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ConstraintLayout btnWxAction;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * one call shows or hides them together.
   */
  @NonNull
  public final Group googleActionGroup;

  @NonNull
  public final ImageView imgBtnClose;

  @NonNull
  public final ImageView imgBtnProfile;

  @NonNull
  public final ImageView imgGoogleAction;

  @NonNull
  public final ImageView imgWxAction;

  @NonNull
  public final TextView textGoogleAction;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textWxAction;

  @NonNull
  public final Group wxActionGroup;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private ViewAccountActionDialigBinding(@NonNull FrameLayout rootParam,
      @NonNull ConstraintLayout btnGoogleActionParam, @NonNull TextView btnLogoutParam,
      @NonNull ConstraintLayout btnWxActionParam, @NonNull Group googleActionGroupParam,
      @NonNull ImageView imgBtnCloseParam, @NonNull ImageView imgBtnProfileParam,
      @NonNull ImageView imgGoogleActionParam, @NonNull ImageView imgWxActionParam,
      @NonNull TextView textGoogleActionParam, @NonNull TextView textUserNameParam,
      @NonNull TextView textWxActionParam, @NonNull Group wxActionGroupParam) {
    this.root = rootParam;
    this.btnGoogleAction = btnGoogleActionParam;
    this.btnLogout = btnLogoutParam;
    this.btnWxAction = btnWxActionParam;
    this.googleActionGroup = googleActionGroupParam;
    this.imgBtnClose = imgBtnCloseParam;
    this.imgBtnProfile = imgBtnProfileParam;
    this.imgGoogleAction = imgGoogleActionParam;
    this.imgWxAction = imgWxActionParam;
    this.textGoogleAction = textGoogleActionParam;
    this.textUserName = textUserNameParam;
    this.textWxAction = textWxActionParam;
    this.wxActionGroup = wxActionGroupParam;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewAccountActionDialigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into layout params until
    // the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountActionDialigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, and forcing attach
    // to false makes it return the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.view_account_action_dialig, parent, false);
    // Attaching happens here instead, so parent must be non-null whenever attachToParent is true,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountActionDialigBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the failing id; reaching the return means all twelve were found.
    missingId: {
      id = R.id.btn_google_action;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its generic result is cast to the declared type on assignment, so a view with this id but
      // of another class throws ClassCastException here.
      ConstraintLayout btnGoogleAction = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleAction == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if both btn_logout and text_user_name are missing, the
      // exception names only btn_logout.
      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_wx_action;
      ConstraintLayout btnWxAction = ViewBindings.findChildViewById(rootView, id);
      if (btnWxAction == null) {
        break missingId;
      }

      id = R.id.google_action_group;
      Group googleActionGroup = ViewBindings.findChildViewById(rootView, id);
      if (googleActionGroup == null) {
        break missingId;
      }

      id = R.id.img_btn_close;
      ImageView imgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClose == null) {
        break missingId;
      }

      id = R.id.img_btn_profile;
      ImageView imgBtnProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnProfile == null) {
        break missingId;
      }

      id = R.id.img_google_action;
      ImageView imgGoogleAction = ViewBindings.findChildViewById(rootView, id);
      if (imgGoogleAction == null) {
        break missingId;
      }

      id = R.id.img_wx_action;
      ImageView imgWxAction = ViewBindings.findChildViewById(rootView, id);
      if (imgWxAction == null) {
        break missingId;
      }

      id = R.id.text_google_action;
      TextView textGoogleAction = ViewBindings.findChildViewById(rootView, id);
      if (textGoogleAction == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.text_wx_action;
      TextView textWxAction = ViewBindings.findChildViewById(rootView, id);
      if (textWxAction == null) {
        break missingId;
      }

      id = R.id.wx_action_group;
      Group wxActionGroup = ViewBindings.findChildViewById(rootView, id);
      if (wxActionGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ViewAccountActionDialigBinding((FrameLayout) rootView, btnGoogleAction, btnLogout,
          btnWxAction, googleActionGroup, imgBtnClose, imgBtnProfile, imgGoogleAction, imgWxAction,
          textGoogleAction, textUserName, textWxAction, wxActionGroup);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
