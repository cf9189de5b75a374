/*
 * Immutable value holding a preset's name, icon, date and optional newDate. Equality, hash code
 * and text form are all built from these four fields. CardPresetClickListener reads instances back
 * from a clicked view's tag.
 */
package app.clock.preset;

import app.icon.edit.CustomIcon;

import kotlin.jvm.internal.Intrinsics;

public final class CardPreset {
    public final String name;
    public final CustomIcon icon;
    public final String date;
    public final String newDate;
    /**
     * name, icon and date must be non-null, and each fails fast with an exception that names the
     * parameter; newDate is the only field that may be null.
     */
    public CardPreset(String name, CustomIcon icon, String date,
                      String newDate) {
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        }
        if (icon == null) {
            Intrinsics.checkNotNullParameter(icon, "icon");
            throw null;
        }
        if (date == null) {
            Intrinsics.checkNotNullParameter(date, "date");
            throw null;
        }
        this.name = name;
        this.icon = icon;
        this.date = date;
        this.newDate = newDate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any non-CardPreset, including null, is unequal; two presets match only when every field
        // matches, and two null newDate values count as equal.
        if (other instanceof CardPreset) {
            CardPreset preset = (CardPreset) other;
            if (Intrinsics.areEqual(name, preset.name)
                    && Intrinsics.areEqual(icon, preset.icon)
                    && Intrinsics.areEqual(date, preset.date)
                    && Intrinsics.areEqual(newDate, preset.newDate)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the field hashes with 31 in declaration order, with null hashing to 0; e.g. hashes
        // 1, 2, 3 and a null newDate give ((1*31+2)*31+3)*31+0 = 31806.
        final String nameValue = name;
        int nameHash = nameValue != null ? nameValue.hashCode() : 0;
        final CustomIcon iconValue = icon;
        int iconHash = iconValue != null ? iconValue.hashCode() : 0;
        final String dateValue = date;
        int dateHash = dateValue != null ? dateValue.hashCode() : 0;
        final String newDateValue = newDate;
        return ((nameHash * 31 + iconHash) * 31 + dateHash) * 31 + (newDateValue != null ? newDateValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("CardPreset(name=");
        builder.append(name);
        builder.append(", icon=");
        builder.append(icon);
        builder.append(", date=");
        builder.append(date);
        builder.append(", newDate=");
        return builder.append(newDate).append(")").toString();
    }
}
