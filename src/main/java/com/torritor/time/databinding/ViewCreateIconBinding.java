/*
 * Holds typed references to the views of the view_create_icon layout: four MaterialButtons, two
 * RecyclerViews and two ImageViews, all under a FrameLayout root. inflate builds the tree and
 * hands its root to bind, which can also be called on a tree inflated elsewhere. bind looks up the
 * eight children in a fixed order and returns an instance only when all are found; otherwise it
 * throws a NullPointerException naming the first absent id. The binding only holds views, so
 * nothing here gives the RecyclerViews an adapter or layout manager, and callers must set both
 * before the lists show items.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torritor.time.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCreateIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final MaterialButton btnDeleteIcon;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final RecyclerView iconColorRecyclerView;

  @NonNull
  public final RecyclerView iconNameRecyclerView;

  @NonNull
  public final ImageView imgIconColor;

  @NonNull
  public final ImageView imgIconName;

  /**
   * Four MaterialButtons, two RecyclerViews and two ImageViews are passed in the same order as the
   * lookups in bind. Swapping two parameters of the same type still compiles but binds the wrong
   * view.
   */
  private ViewCreateIconBinding(@NonNull FrameLayout rootParam, @NonNull MaterialButton btnBackParam,
      @NonNull MaterialButton btnCreateParam, @NonNull MaterialButton btnDeleteIconParam,
      @NonNull MaterialButton btnSaveParam, @NonNull RecyclerView iconColorRecyclerViewParam,
      @NonNull RecyclerView iconNameRecyclerViewParam, @NonNull ImageView imgIconColorParam,
      @NonNull ImageView imgIconNameParam) {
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
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewCreateIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives layout params for parent, while the
    // returned view is still the layout's FrameLayout root.
    View root = inflater.inflate(R.layout.view_create_icon, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateIconBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path, with id still holding
    // the failing id; reaching the return means all eight lookups succeeded.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches below the root, not the root itself, and its result is cast to
      // MaterialButton on assignment, so a view of another class with this id throws
      // ClassCastException.
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_create;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_delete_icon;
      MaterialButton btnDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteIcon == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.icon_color_recycler_view;
      RecyclerView iconColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (iconColorRecyclerView == null) {
        break missingId;
      }

      // If both icon_name_recycler_view and img_icon_name are missing, only
      // icon_name_recycler_view is reported, because the earlier lookup fails first.
      id = R.id.icon_name_recycler_view;
      RecyclerView iconNameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (iconNameRecyclerView == null) {
        break missingId;
      }

      id = R.id.img_icon_color;
      ImageView imgIconColor = ViewBindings.findChildViewById(rootView, id);
      if (imgIconColor == null) {
        break missingId;
      }

      id = R.id.img_icon_name;
      ImageView imgIconName = ViewBindings.findChildViewById(rootView, id);
      if (imgIconName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ViewCreateIconBinding((FrameLayout) rootView, btnBack, btnCreate, btnDeleteIcon,
          btnSave, iconColorRecyclerView, iconNameRecyclerView, imgIconColor, imgIconName);
    }
    // The numeric id is turned back into its package:type/entry name, so the exception message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
