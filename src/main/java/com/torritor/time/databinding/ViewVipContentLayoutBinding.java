/*
 * Binds a ConstraintLayout-rooted layout made of a LinearLayout buy container, five text views, a
 * Flow helper and eight VipFeatureLayout rows, exposing each as a final field. inflate creates the
 * tree and passes its root to bind; bind can also wrap an existing root. bind checks fifteen IDs
 * in a fixed order. It either constructs the holder with all of them or throws, naming the first
 * ID it could not find.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torritor.time.R;
import com.torritor.time.widget.VipFeatureLayout;

public final class ViewVipContentLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, not a button class; the lookup result is cast on assignment, so the
   * layout must declare this ID on a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnBuyVip;

  @NonNull
  public final TextView btnExistingAccount;

  @NonNull
  public final TextView btnVipCode;

  @NonNull
  public final VipFeatureLayout calenderLayout;

  @NonNull
  public final VipFeatureLayout cloudLayout;

  @NonNull
  public final VipFeatureLayout customIconLayout;

  /**
   * A ConstraintLayout helper, but still a View subclass, so it is found and held like any other
   * child.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final VipFeatureLayout hidePageLayout;

  @NonNull
  public final VipFeatureLayout noAdLayout;

  @NonNull
  public final VipFeatureLayout privacyLayout;

  @NonNull
  public final VipFeatureLayout remindLayout;

  @NonNull
  public final TextView textBoughtCount;

  @NonNull
  public final TextView textBuyVip;

  @NonNull
  public final TextView textVipTitle;

  @NonNull
  public final VipFeatureLayout unlimitedLayout;

  /**
   * Private: instances come only from bind, which passes a found view for every argument.
   */
  private ViewVipContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBuyVip, @NonNull TextView btnExistingAccount,
      @NonNull TextView btnVipCode, @NonNull VipFeatureLayout calenderLayout,
      @NonNull VipFeatureLayout cloudLayout, @NonNull VipFeatureLayout customIconLayout,
      @NonNull Flow flow, @NonNull VipFeatureLayout hidePageLayout, @NonNull VipFeatureLayout noAdLayout,
      @NonNull VipFeatureLayout privacyLayout, @NonNull VipFeatureLayout remindLayout,
      @NonNull TextView textBoughtCount, @NonNull TextView textBuyVip, @NonNull TextView textVipTitle,
      @NonNull VipFeatureLayout unlimitedLayout) {
    this.rootView = rootView;
    this.btnBuyVip = btnBuyVip;
    this.btnExistingAccount = btnExistingAccount;
    this.btnVipCode = btnVipCode;
    this.calenderLayout = calenderLayout;
    this.cloudLayout = cloudLayout;
    this.customIconLayout = customIconLayout;
    this.flow = flow;
    this.hidePageLayout = hidePageLayout;
    this.noAdLayout = noAdLayout;
    this.privacyLayout = privacyLayout;
    this.remindLayout = remindLayout;
    this.textBoughtCount = textBoughtCount;
    this.textBuyVip = textBuyVip;
    this.textVipTitle = textVipTitle;
    this.unlimitedLayout = unlimitedLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root parent-based layout params. addView
    // then attaches it when asked, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_vip_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipContentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing child can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id left at the missing view's ID, so the
    // constructor below runs only when all fifteen views were found.
    missingId: {
      id = R.id.btn_buy_vip;
      LinearLayout btnBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyVip == null) {
        break missingId;
      }

      id = R.id.btn_existing_account;
      TextView btnExistingAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnExistingAccount == null) {
        break missingId;
      }

      id = R.id.btn_vip_code;
      TextView btnVipCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVipCode == null) {
        break missingId;
      }

      id = R.id.calender_layout;
      // The same VipFeatureLayout type backs eight fields, told apart only by ID, so exchanging
      // two of these IDs in the layout exchanges the fields with no error.
      VipFeatureLayout calenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (calenderLayout == null) {
        break missingId;
      }

      id = R.id.cloud_layout;
      VipFeatureLayout cloudLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudLayout == null) {
        break missingId;
      }

      id = R.id.custom_icon_layout;
      VipFeatureLayout customIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (customIconLayout == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.hide_page_layout;
      VipFeatureLayout hidePageLayout = ViewBindings.findChildViewById(rootView, id);
      if (hidePageLayout == null) {
        break missingId;
      }

      id = R.id.no_ad_layout;
      VipFeatureLayout noAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAdLayout == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      VipFeatureLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.remind_layout;
      VipFeatureLayout remindLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.text_bought_count;
      TextView textBoughtCount = ViewBindings.findChildViewById(rootView, id);
      if (textBoughtCount == null) {
        break missingId;
      }

      id = R.id.text_buy_vip;
      TextView textBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (textBuyVip == null) {
        break missingId;
      }

      id = R.id.text_vip_title;
      TextView textVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVipTitle == null) {
        break missingId;
      }

      id = R.id.unlimited_layout;
      VipFeatureLayout unlimitedLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedLayout == null) {
        break missingId;
      }

      // The root is cast here rather than looked up; a root that is not a ConstraintLayout throws
      // ClassCastException only after all fifteen lookups have succeeded.
      return new ViewVipContentLayoutBinding((ConstraintLayout) rootView, btnBuyVip,
          btnExistingAccount, btnVipCode, calenderLayout, cloudLayout, customIconLayout, flow,
          hidePageLayout, noAdLayout, privacyLayout, remindLayout, textBoughtCount, textBuyVip,
          textVipTitle, unlimitedLayout);
    }
    // Example: if btn_buy_vip and btn_existing_account are found but btn_vip_code is not, id
    // equals R.id.btn_vip_code and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
