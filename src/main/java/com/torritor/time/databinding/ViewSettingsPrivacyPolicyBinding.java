/*
 * Binds view_settings_privacy_policy: a LinearLayout root with one required TextView,
 * text_privacy_policy. inflate builds the tree and calls bind. bind returns the binding when the
 * text view is found below the root and otherwise throws a NullPointerException carrying the id's
 * resource name.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritor.time.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSettingsPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView textPrivacyPolicy;

  private ViewSettingsPrivacyPolicyBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView textPrivacyPolicy) {
    this.rootLayout = rootLayout;
    this.textPrivacyPolicy = textPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no parent-derived layout
   * params.
   */
  @NonNull
  public static ViewSettingsPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_settings_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.text_privacy_policy;
      // The search covers only descendants, so the id on the root itself would not be found and
      // would be reported as missing.
      TextView textPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacyPolicy == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewSettingsPrivacyPolicyBinding((LinearLayout) rootView, textPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
