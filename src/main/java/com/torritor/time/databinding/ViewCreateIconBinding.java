package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torritor.time.R;

import unnamed.BindingViews;
import unnamed.MaybeNull;
import unnamed.NeverNull;
import unnamed.RootBinding;

/**
 * Binding for view_create_icon, with four MaterialButtons, two RecyclerViews and two ImageViews
 * under a FrameLayout root.
 */
public final class ViewCreateIconBinding implements RootBinding {
  @NeverNull
  private final FrameLayout root;

  @NeverNull
  public final MaterialButton btnBack;

  @NeverNull
  public final MaterialButton btnCreate;

  @NeverNull
  public final MaterialButton btnDeleteIcon;

  @NeverNull
  public final MaterialButton btnSave;

  @NeverNull
  public final RecyclerView iconColorRecyclerView;

  @NeverNull
  public final RecyclerView iconNameRecyclerView;

  @NeverNull
  public final ImageView imgIconColor;

  @NeverNull
  public final ImageView imgIconName;

  private ViewCreateIconBinding(@NeverNull FrameLayout rootParam, @NeverNull MaterialButton btnBackParam,
      @NeverNull MaterialButton btnCreateParam, @NeverNull MaterialButton btnDeleteIconParam,
      @NeverNull MaterialButton btnSaveParam, @NeverNull RecyclerView iconColorRecyclerViewParam,
      @NeverNull RecyclerView iconNameRecyclerViewParam, @NeverNull ImageView imgIconColorParam,
      @NeverNull ImageView imgIconNameParam) {
    this.root = rootParam;
    this.btnBack = btnBackParam;
    this.btnCreate = btnCreateParam;
    this.btnDeleteIcon = btnDeleteIconParam;
    this.btnSave = btnSaveParam;
    this.iconColorRecyclerView = iconColorRecyclerViewParam;
    this.iconNameRecyclerView = iconNameRecyclerViewParam;
    this.imgIconColor = imgIconColorParam;
    this.imgIconName = imgIconNameParam;
  }

  @Override
  @NeverNull
  public FrameLayout getRoot() {
    return root;
  }

  @NeverNull
  public static ViewCreateIconBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ViewCreateIconBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind expects. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_create_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static ViewCreateIconBinding bind(@NeverNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id always holds the id of the lookup in progress, so after a break the message names exactly
    // the view that was absent.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = BindingViews.findChildView(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_create;
      MaterialButton btnCreate = BindingViews.findChildView(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_delete_icon;
      MaterialButton btnDeleteIcon = BindingViews.findChildView(rootView, id);
      if (btnDeleteIcon == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = BindingViews.findChildView(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The RecyclerViews are only bound here, with no adapter or layout manager set. The caller
      // must supply those before any items show.
      id = R.id.icon_color_recycler_view;
      RecyclerView iconColorRecyclerView = BindingViews.findChildView(rootView, id);
      if (iconColorRecyclerView == null) {
        break missingId;
      }

      id = R.id.icon_name_recycler_view;
      RecyclerView iconNameRecyclerView = BindingViews.findChildView(rootView, id);
      if (iconNameRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_icon_color;
      ImageView imgIconColor = BindingViews.findChildView(rootView, id);
      if (imgIconColor == null) {
        break missingId;
      }

      id = R.id.img_icon_name;
      ImageView imgIconName = BindingViews.findChildView(rootView, id);
      if (imgIconName == null) {
        break missingId;
      }

      // The buttons and RecyclerViews are passed by position among same-typed arguments.
      // Reordering them would silently swap fields.
      return new ViewCreateIconBinding((FrameLayout) rootView, btnBack, btnCreate, btnDeleteIcon,
          btnSave, iconColorRecyclerView, iconNameRecyclerView, imgIconColor, imgIconName);
    }
    // This is reached only via a break, and the thrown NullPointerException carries the full
    // resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
