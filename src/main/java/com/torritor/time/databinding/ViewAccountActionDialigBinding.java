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

import unnamed.BindingViews;
import unnamed.MaybeNull;
import unnamed.NeverNull;
import unnamed.RootBinding;

/**
 * Holds the views of the view_account_action_dialig layout. All of them are found in bind before
 * construction, so every field is non-null once an instance exists.
 */
public final class ViewAccountActionDialigBinding implements RootBinding {
  @NeverNull
  private final FrameLayout root;

  @NeverNull
  public final ConstraintLayout btnGoogleAction;

  @NeverNull
  public final TextView btnLogout;

  @NeverNull
  public final ConstraintLayout btnWxAction;

  @NeverNull
  public final Group googleActionGroup;

  @NeverNull
  public final ImageView imgBtnClose;

  @NeverNull
  public final ImageView imgBtnProfile;

  @NeverNull
  public final ImageView imgGoogleAction;

  @NeverNull
  public final ImageView imgWxAction;

  @NeverNull
  public final TextView textGoogleAction;

  @NeverNull
  public final TextView textUserName;

  @NeverNull
  public final TextView textWxAction;

  @NeverNull
  public final Group wxActionGroup;

  private ViewAccountActionDialigBinding(@NeverNull FrameLayout rootParam,
      @NeverNull ConstraintLayout btnGoogleActionParam, @NeverNull TextView btnLogoutParam,
      @NeverNull ConstraintLayout btnWxActionParam, @NeverNull Group googleActionGroupParam,
      @NeverNull ImageView imgBtnCloseParam, @NeverNull ImageView imgBtnProfileParam,
      @NeverNull ImageView imgGoogleActionParam, @NeverNull ImageView imgWxActionParam,
      @NeverNull TextView textGoogleActionParam, @NeverNull TextView textUserNameParam,
      @NeverNull TextView textWxActionParam, @NeverNull Group wxActionGroupParam) {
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
  @NeverNull
  public FrameLayout getRoot() {
    return root;
  }

  @NeverNull
  public static ViewAccountActionDialigBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ViewAccountActionDialigBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params from it. False keeps inflate returning the
    // layout root instead of parent, which bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.view_account_action_dialig, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static ViewAccountActionDialigBinding bind(@NeverNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    // Reaching the end of the block without a break means every view was found.
    missingId: {
      id = R.id.btn_google_action;
      ConstraintLayout btnGoogleAction = BindingViews.findChildView(rootView, id);
      if (btnGoogleAction == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = BindingViews.findChildView(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_wx_action;
      ConstraintLayout btnWxAction = BindingViews.findChildView(rootView, id);
      if (btnWxAction == null) {
        break missingId;
      }

      id = R.id.google_action_group;
      // googleActionGroup and wxActionGroup are ConstraintLayout Group helpers. They are required
      // like any other child and must exist in the layout.
      Group googleActionGroup = BindingViews.findChildView(rootView, id);
      if (googleActionGroup == null) {
        break missingId;
      }

      id = R.id.img_btn_close;
      ImageView imgBtnClose = BindingViews.findChildView(rootView, id);
      if (imgBtnClose == null) {
        break missingId;
      }

      id = R.id.img_btn_profile;
      ImageView imgBtnProfile = BindingViews.findChildView(rootView, id);
      if (imgBtnProfile == null) {
        break missingId;
      }

      id = R.id.img_google_action;
      ImageView imgGoogleAction = BindingViews.findChildView(rootView, id);
      if (imgGoogleAction == null) {
        break missingId;
      }

      id = R.id.img_wx_action;
      ImageView imgWxAction = BindingViews.findChildView(rootView, id);
      if (imgWxAction == null) {
        break missingId;
      }

      id = R.id.text_google_action;
      TextView textGoogleAction = BindingViews.findChildView(rootView, id);
      if (textGoogleAction == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = BindingViews.findChildView(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.text_wx_action;
      TextView textWxAction = BindingViews.findChildView(rootView, id);
      if (textWxAction == null) {
        break missingId;
      }

      id = R.id.wx_action_group;
      Group wxActionGroup = BindingViews.findChildView(rootView, id);
      if (wxActionGroup == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed. A root of the wrong type therefore
      // fails with ClassCastException, not the missing-view message.
      return new ViewAccountActionDialigBinding((FrameLayout) rootView, btnGoogleAction, btnLogout,
          btnWxAction, googleActionGroup, imgBtnClose, imgBtnProfile, imgGoogleAction, imgWxAction,
          textGoogleAction, textUserName, textWxAction, wxActionGroup);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
