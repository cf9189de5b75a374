package com.torritor.time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torritor.time.R;

import unnamed.MaybeNull;
import unnamed.RootViewHolder;
import unnamed.NeverNull;
import unnamed.ViewLookup;

/**
 * Holds the checkbox and policy text of view_privacy_policy_dialog, whose root must be a
 * LinearLayout.
 */
public final class ViewPrivacyPolicyDialogBinding implements RootViewHolder {
    @NeverNull
    public final CheckBox checkbox;

    @NeverNull
    private final LinearLayout rootView;

    @NeverNull
    public final TextView textPrivacyPolicy;

    private ViewPrivacyPolicyDialogBinding(@NeverNull LinearLayout rootView, @NeverNull CheckBox checkbox, @NeverNull TextView textPrivacyPolicy) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.textPrivacyPolicy = textPrivacyPolicy;
    }

    @NeverNull
    public static ViewPrivacyPolicyDialogBinding bind(@NeverNull View rootView) {
        // The id is reassigned before each lookup, so the exception names the first view not
        // found.
        int id = R.id.checkbox;
        CheckBox checkBox = (CheckBox) ViewLookup.findChild(rootView, R.id.checkbox);
        if (checkBox != null) {
            id = R.id.text_privacy_policy;
            TextView textView = (TextView) ViewLookup.findChild(rootView, R.id.text_privacy_policy);
            if (textView != null) {
                // An unchecked cast: a root that is not a LinearLayout throws ClassCastException.
                return new ViewPrivacyPolicyDialogBinding((LinearLayout) rootView, checkBox, textView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NeverNull
    public static ViewPrivacyPolicyDialogBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NeverNull
    public static ViewPrivacyPolicyDialogBinding inflate(@NeverNull LayoutInflater inflater, @MaybeNull ViewGroup parent, boolean attachToParent) {
        // Never attaches here; a non-null parent only supplies layout params, and attaching is
        // done below.
        View rootView = inflater.inflate(R.layout.view_privacy_policy_dialog, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NeverNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
