/*
 * Binds the view_edit_panel layout: a FrameLayout root, a required EditPanelViewPager and two
 * included sub-layouts that may be absent. Each included view that is found is wrapped by its own
 * binding class's bind, so an included layout that lacks its own required children makes this bind
 * throw as well. An absent include leaves the matching field null, while a missing view pager
 * raises an exception naming view_pager.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torritor.time.R;
import com.torritor.time.edit.EditPanelViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewEditPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @Nullable
  public final ViewCreateIconBinding createIconBinding;

  @Nullable
  public final ViewEditViewBinding editViewBinding;

  @NonNull
  public final EditPanelViewPager viewPager;

  private ViewEditPanelBinding(@NonNull FrameLayout rootView,
      @Nullable ViewCreateIconBinding createIconBinding,
      @Nullable ViewEditViewBinding editViewBinding, @NonNull EditPanelViewPager viewPager) {
    this.rootView = rootView;
    this.createIconBinding = createIconBinding;
    this.editViewBinding = editViewBinding;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_edit_panel, parent, false);
    // Attaching requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditPanelBinding bind(@NonNull View rootView) {
    // id is set only before the view pager lookup, since the optional includes never break out of
    // the block.
    int id;
    missingId: {
      // The included create-icon and edit views are optional.
      View viewCreateIcon = ViewBindings.findChildViewById(rootView, R.id.view_create_icon);
      ViewCreateIconBinding createIconBinding;
      if (viewCreateIcon != null) {
        // Delegating to the nested bind means its missing-id exception propagates from here.
        createIconBinding = ViewCreateIconBinding.bind(viewCreateIcon);
      } else {
        createIconBinding = null;
      }

      View viewEditView = ViewBindings.findChildViewById(rootView, R.id.view_edit_view);
      ViewEditViewBinding editViewBinding;
      if (viewEditView != null) {
        editViewBinding = ViewEditViewBinding.bind(viewEditView);
      } else {
        editViewBinding = null;
      }

      id = R.id.view_pager;
      EditPanelViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout.
      return new ViewEditPanelBinding((FrameLayout) rootView, createIconBinding, editViewBinding,
          viewPager);
    }
    // The view pager check holds the only break, so the message here always names view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
