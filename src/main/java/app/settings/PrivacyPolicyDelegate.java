package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torritor.time.R;

import app.multitype.d;

import v.s.b.f;

/**
 * Binds the privacy policy row. Tapping the text forwards to SettingsListener.openPrivacyPolicy.
 */
public final class PrivacyPolicyDelegate extends d {

    public static final class PrivacyPolicyViewHolder extends RecyclerView.ViewHolder {
        public final TextView policyText;

        public PrivacyPolicyViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.text_privacy_policy);
            f.b(found, "itemView.findViewById(R.id.text_privacy_policy)");
            this.policyText = (TextView) found;
        }
    }

    public final SettingsListener listener;

    @Override
    public void a(RecyclerView.ViewHolder holder, Object item) {
        if (holder == null) {
            f.f("holder");
            throw null;
        } else if (item == null) {
            f.f("item");
            throw null;
        } else {
            PrivacyPolicyViewHolder viewHolder = (PrivacyPolicyViewHolder) holder;
            // The cast only checks the item's type; a non-Sentinel item fails here, and the value
            // itself is never read.
            Sentinel policyItem = (Sentinel) item;
            viewHolder.policyText.setOnClickListener(new PrivacyClickListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder c(LayoutInflater inflater, ViewGroup parent) {
        if (inflater == null) {
            f.f("inflater");
            throw null;
        }
        if (parent == null) {
            f.f("parent");
            throw null;
        }
        View view = inflater.inflate(R.layout.item_settings_privacy_policy, parent, false);
        f.b(view, "inflater.inflate(R.layou…cy_policy, parent, false)");
        return new PrivacyPolicyViewHolder(view);
    }

    /**
     * listener is not null-checked. It is used only when the text is tapped.
     */
    public PrivacyPolicyDelegate(SettingsListener listener) {
        this.listener = listener;
    }
}
