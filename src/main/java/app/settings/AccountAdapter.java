/*
 * Binds SettingAccount items to a single-name row in a multitype RecyclerView list.
 * onCreateViewHolder inflates the row layout and wraps it in AccountViewHolder, which looks up the
 * name TextView once. onBindViewHolder then writes the account's name into that view, or
 * defaultText when the name is null. It also attaches a DelegatingClickListener built from this
 * adapter and tags the view with whether a real name was present.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.torritor.time.R;

public final class AccountAdapter extends ItemViewBinder {
    public final View.OnClickListener clickListener;
    public final String defaultText;

    /**
     * Caches the name TextView from the inflated row so each bind reuses it instead of searching
     * the view tree again.
     */
    public static final class AccountViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public AccountViewHolder(View view) {
            super(view);
            View nameFound = view.findViewById(R.id.text_user_name);
            this.nameView = (TextView) nameFound;
        }
    }

    public AccountAdapter(String defaultText, View.OnClickListener onClickListener) {
        this.defaultText = defaultText;
        this.clickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        AccountViewHolder accountViewHolder = (AccountViewHolder) viewHolder;
        SettingAccount settingAccount = (SettingAccount) item;
        TextView textView = accountViewHolder.nameView;
        String userName = settingAccount.userName;
        // A null name falls back to defaultText. For example, new SettingAccount() shows
        // defaultText, and the tag below is set to false.
        if (userName == null) {
            userName = this.defaultText;
        }
        textView.setText(userName);
        accountViewHolder.nameView.setOnClickListener(new DelegatingClickListener(this));
        // The tag marks whether an account name is present
        accountViewHolder.nameView.setTag(Boolean.valueOf(settingAccount.userName != null));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View inflate = layoutInflater.inflate(R.layout.view_setting_account_layout, viewGroup, false);
        return new AccountViewHolder(inflate);
    }
}
