/*
 * Immutable holder of the settings title shown by TitleBarDelegate; equality and hash depend on
 * the title alone.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class SettingTitleItem {

    public final String title;

    /**
     * title may be null; it then hashes to 0 and equals only another item whose title is null.
     */
    public SettingTitleItem(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "SettingTitleItem(title=" + this.title + ")";
    }

    @Override
    public int hashCode() {
        String title = this.title;
        return title != null ? title.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SettingTitleItem) {
                SettingTitleItem item = (SettingTitleItem) other;
                if (Intrinsics.areEqual(this.title, item.title)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
