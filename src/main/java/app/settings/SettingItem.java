/*
 * Immutable description of one row in the settings list: the key reported on clicks, the title and
 * its colour, an optional right-hand text or image, the arrow, the switch and its state, and
 * whether the divider spans the full width. Equality, hashing and toString all cover the same nine
 * fields, so two items built from the same values compare equal and hash alike.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class SettingItem {
    public final SettingKey key;
    public final boolean showArrow;
    public final boolean showSwitch;
    public final boolean fullDivider;
    /**
     * Zero means no explicit colour; SettingsAdapter then falls back to the secondary text colour.
     */
    public final int titleColor;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SettingItem) {
                SettingItem settingItem = (SettingItem) obj;
                if (Intrinsics.areEqual(this.key, settingItem.key) && Intrinsics.areEqual(this.title, settingItem.title)) {
                    if (this.titleColor == settingItem.titleColor) {
                        if (this.showArrow == settingItem.showArrow) {
                            if (this.fullDivider == settingItem.fullDivider && Intrinsics.areEqual(this.rightText, settingItem.rightText)) {
                                if (this.rightImage == settingItem.rightImage) {
                                    if (this.showSwitch == settingItem.showSwitch) {
                                        if (this.switchOpen == settingItem.switchOpen) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses a 31-multiplier hash in which a null key or string counts as 0 and booleans as 1 or 0.
     * Example: with key, title and rightText null, titleColor and rightImage 0, showArrow true and
     * the other booleans false, the running value goes 0, 31, 961, 961*961 = 923521, then
     * 28629151.
     */
    public int hashCode() {
        SettingKey settingKey = this.key;
        int result = (settingKey != null ? settingKey.hashCode() : 0) * 31;
        String title = this.title;
        result = (((result + (title != null ? title.hashCode() : 0)) * 31) + this.titleColor) * 31;
        result = (result + (this.showArrow ? 1 : 0)) * 31;
        result = (result + (this.fullDivider ? 1 : 0)) * 31;
        String rightText = this.rightText;
        result = (((result + (rightText != null ? rightText.hashCode() : 0)) * 31) + this.rightImage) * 31;
        result = (result + (this.showSwitch ? 1 : 0)) * 31;
        return result + (this.switchOpen ? 1 : 0);
    }

    public String toString() {
        StringBuilder s = new StringBuilder("SettingItem(key=");
        s.append(this.key);
        s.append(", title=");
        s.append(this.title);
        s.append(", titleColor=");
        s.append(this.titleColor);
        s.append(", showArrow=");
        s.append(this.showArrow);
        s.append(", fullDivider=");
        s.append(this.fullDivider);
        s.append(", rightText=");
        s.append(this.rightText);
        s.append(", rightImage=");
        s.append(this.rightImage);
        s.append(", showSwitch=");
        s.append(this.showSwitch);
        s.append(", switchOpen=");
        s.append(this.switchOpen);
        s.append(")");
        return s.toString();
    }

    public final String rightText;
    public final int rightImage;
    public final String title;

    // Each set bit of mask replaces the matching argument with its default value.
    public SettingItem(SettingKey key, String title, int titleColor, boolean showArrow, boolean fullDivider, String rightText, int rightImage, boolean showSwitch, boolean switchOpen, int mask) {
        // Bit values 1 and 2 are never read, so key and title are always used as passed. Example:
        // mask 12 (4 + 8) forces titleColor to 0 and showArrow to true whatever was passed for
        // them, and leaves the other arguments alone.
        titleColor = (mask & 4) != 0 ? 0 : titleColor;
        showArrow = (mask & 8) != 0 ? true : showArrow;
        fullDivider = (mask & 16) != 0 ? false : fullDivider;
        rightText = (mask & 32) != 0 ? null : rightText;
        rightImage = (mask & 64) != 0 ? 0 : rightImage;
        showSwitch = (mask & 128) != 0 ? false : showSwitch;
        // The switch state defaults to open while showSwitch defaults to false, so a defaulted
        // switch stays hidden unless showSwitch is passed as true.
        switchOpen = (mask & 256) != 0 ? true : switchOpen;
        this.key = key;
        this.title = title;
        this.titleColor = titleColor;
        this.showArrow = showArrow;
        this.fullDivider = fullDivider;
        this.rightText = rightText;
        this.rightImage = rightImage;
        this.showSwitch = showSwitch;
        this.switchOpen = switchOpen;
    }

    public final boolean switchOpen;
}
