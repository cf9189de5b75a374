/*
 * Binds the privacy policy row, inflated from view_settings_privacy_policy, whose item is the
 * data-free Sentinel. Binding only attaches a PrivacyClickListener to the policy text, which calls
 * openPrivacyPolicy on the SettingsListener passed to the constructor.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritor.time.R;

import com.drakeet.multitype.ItemViewBinder;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyDelegate extends ItemViewBinder {

    /**
     * Holds the policy text view, looked up once when the row is created.
     */
    public static final class PrivacyPolicyViewHolder extends RecyclerView.ViewHolder {
        public final TextView policyText;

        public PrivacyPolicyViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.text_privacy_policy);
            Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.text_privacy_policy)");
            this.policyText = (TextView) found;
        }
    }

    /**
     * Receives openPrivacyPolicy when the policy text is tapped.
     */
    public final SettingsListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        } else if (item == null) {
            Intrinsics.checkNotNullParameter(item, "item");
            throw null;
        } else {
            PrivacyPolicyViewHolder viewHolder = (PrivacyPolicyViewHolder) holder;
            // The cast checks only that the item is a Sentinel, which carries nothing to bind; an
            // item of another type throws ClassCastException.
            Sentinel policyItem = (Sentinel) item;
            // Only the text is clickable, not the whole row.
            viewHolder.policyText.setOnClickListener(new PrivacyClickListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.view_settings_privacy_policy, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…cy_policy, parent, false)");
        return new PrivacyPolicyViewHolder(view);
    }

    public PrivacyPolicyDelegate(SettingsListener listener) {
        this.listener = listener;
    }
}
