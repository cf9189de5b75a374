/*
 * Wraps the views of the privacy-policy dialog layout: a FrameLayout root holding two
 * MaterialButtons, a WebView and a nested FrameLayout. The constructor is private, so instances
 * come only from bind, which both inflate overloads call after inflating the layout. bind looks up
 * each child by resource ID in a fixed order and throws on the first one it cannot find.
 */
package com.torritor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import unnamed.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final MaterialButton agreeButton;

  @NonNull
  public final MaterialButton disagreeButton;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout container;

  private DialogPrivacyPolicyBinding(@NonNull FrameLayout root, @NonNull MaterialButton agreeButton,
      @NonNull MaterialButton disagreeButton, @NonNull WebView webView, @NonNull FrameLayout container) {
    this.root = root;
    this.agreeButton = agreeButton;
    this.disagreeButton = disagreeButton;
    this.webView = webView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent as a source of layout params only; attaching happens below
    // through addView, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then holds its ID.
    int id;
    missingId: {
      id = R.id.agree_button;
      MaterialButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.disagree_button;
      MaterialButton disagreeButton = ViewBindings.findChildViewById(rootView, id);
      if (disagreeButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogPrivacyPolicyBinding((FrameLayout) rootView, agreeButton, disagreeButton,
          webView, container);
    }
    // Reports only the first absent view in lookup order. For example, if both web_view and
    // web_container are absent, the message names web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
