package com.torritor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.MaybeNull;
import unnamed.NeverNull;
import unnamed.R;
import unnamed.RootedBinding;
import unnamed.ViewFinder;

/**
 * Holds the views of the view_privacy_dialog layout. contentText is its only required child.
 */
public final class ViewPrivacyDialogBinding implements RootedBinding {
  @NeverNull
  private final LinearLayout root;

  @NeverNull
  public final TextView contentText;

  private ViewPrivacyDialogBinding(@NeverNull LinearLayout root, @NeverNull TextView contentText) {
    this.root = root;
    this.contentText = contentText;
  }

  @Override
  @NeverNull
  public LinearLayout getRoot() {
    return root;
  }

  @NeverNull
  public static ViewPrivacyDialogBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static ViewPrivacyDialogBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. The root is added below, so the returned view is
    // the layout root.
    View root = inflater.inflate(R.layout.view_privacy_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static ViewPrivacyDialogBinding bind(@NeverNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then holds its ID.
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewFinder.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewPrivacyDialogBinding((LinearLayout) rootView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
