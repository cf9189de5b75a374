/*
 * Binds the privacy-policy dialog layout to typed view references. inflate builds the view tree
 * from the layout resource and hands it to bind, which looks up the checkbox and text view by ID
 * and wraps them with the root; any failed lookup throws, so a constructed binding holds all three
 * views.
 */
package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritor.time.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPrivacyPolicyDialogBinding implements ViewBinding {
    @NonNull
    public final CheckBox checkbox;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textPrivacyPolicy;

    private ViewPrivacyPolicyDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox, @NonNull TextView textPrivacyPolicy) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.textPrivacyPolicy = textPrivacyPolicy;
    }

    @NonNull
    public static ViewPrivacyPolicyDialogBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the error names the first missing view; if the
        // checkbox is found but the text is not, id is already text_privacy_policy.
        int id = R.id.checkbox;
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
        if (checkBox != null) {
            id = R.id.text_privacy_policy;
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.text_privacy_policy);
            if (textView != null) {
                // The cast requires the layout's root to be a LinearLayout.
                return new ViewPrivacyPolicyDialogBinding((LinearLayout) rootView, checkBox, textView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ViewPrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPrivacyPolicyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view itself; attachToParent true with a null
        // parent fails.
        View rootView = inflater.inflate(R.layout.view_privacy_policy_dialog, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
