/*
 * Click listener for a settings row that reports the row's SettingKey to the adapter's onItemClick
 * callback, which it reads from the adapter at click time.
 */
package app.settings;

import android.view.View;

public final class SettingItemClickListener implements View.OnClickListener {
    public final SettingsAdapter adapter;
    public final SettingItem item;

    public SettingItemClickListener(SettingsAdapter settingsAdapter, SettingItem settingItem) {
        this.adapter = settingsAdapter;
        this.item = settingItem;
    }

    public final void onClick(View view) {
        this.adapter.onItemClick.invoke(this.item.key);
    }
}
