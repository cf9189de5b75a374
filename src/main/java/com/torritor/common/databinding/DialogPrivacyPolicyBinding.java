package com.torritor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import unnamed.MaybeNull;
import unnamed.NeverNull;
import unnamed.R;
import unnamed.RootedBinding;
import unnamed.ViewFinder;

/**
 * Holds the views of the dialog_privacy_policy layout. Each field is set once in bind and is never
 * null.
 */
public final class DialogPrivacyPolicyBinding implements RootedBinding {
  @NeverNull
  private final FrameLayout root;

  @NeverNull
  public final MaterialButton agreeButton;

  @NeverNull
  public final MaterialButton disagreeButton;

  @NeverNull
  public final WebView webView;

  @NeverNull
  public final FrameLayout container;

  private DialogPrivacyPolicyBinding(@NeverNull FrameLayout root, @NeverNull MaterialButton agreeButton,
      @NeverNull MaterialButton disagreeButton, @NeverNull WebView webView, @NeverNull FrameLayout container) {
    this.root = root;
    this.agreeButton = agreeButton;
    this.disagreeButton = disagreeButton;
    this.webView = webView;
    this.container = container;
  }

  @Override
  @NeverNull
  public FrameLayout getRoot() {
    return root;
  }

  @NeverNull
  public static DialogPrivacyPolicyBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static DialogPrivacyPolicyBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching happens below, so the returned view is
    // always the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static DialogPrivacyPolicyBinding bind(@NeverNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then holds its ID.
    int id;
    // Views are checked in this order, so only the first missing one is named in the exception.
    missingId: {
      id = R.id.agree_button;
      MaterialButton agreeButton = ViewFinder.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.disagree_button;
      MaterialButton disagreeButton = ViewFinder.findChildViewById(rootView, id);
      if (disagreeButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewFinder.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout container = ViewFinder.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new DialogPrivacyPolicyBinding((FrameLayout) rootView, agreeButton, disagreeButton,
          webView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
