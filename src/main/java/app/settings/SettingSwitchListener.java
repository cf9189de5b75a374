/*
 * Passes the row's SettingKey and the new checked state to the adapter's onSwitchChanged callback.
 * The binder attaches it only after setting the bound state, so only later toggles reach the
 * callback.
 */
package app.settings;

import android.widget.CompoundButton;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsAdapter adapter;
    public final SettingItem item;

    public SettingSwitchListener(SettingsAdapter settingsAdapter, SettingItem settingItem) {
        this.adapter = settingsAdapter;
        this.item = settingItem;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        this.adapter.onSwitchChanged.invoke(this.item.key, Boolean.valueOf(checked));
    }
}
