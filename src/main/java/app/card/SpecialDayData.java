/*
 * Carries one special day as an immutable value that can be passed through an Android Parcel: a
 * name, an icon, a date string, a day count, two flags and an optional Chinese date. writeToParcel
 * and SpecialDayCreator.createFromParcel must handle the fields in exactly the same order, since a
 * Parcel stores values by position only. equals, hashCode and toString each cover all seven
 * fields.
 */
package app.card;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import app.icon.edit.CustomIcon;

public final class SpecialDayData implements Parcelable {
    public final String name;
    public final CustomIcon icon;
    public final String date;
    public final int days;
    public final boolean isBirthday;
    public final boolean isChineseCal;
    public final String chineseDate;
    /**
     * Android looks up a static field with exactly this name to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new SpecialDayCreator();

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        }
        parcel.writeString(this.name);
        CustomIcon icon = this.icon;
        // The constructor rejects a null icon, so it is written through CustomIcon's own writer
        // with no null marker; CustomIcon.CREATOR reads it back.
        icon.writeToParcel(parcel, 0);
        parcel.writeString(this.date);
        parcel.writeInt(this.days);
        // Booleans go in as 1 or 0, and createFromParcel turns any non-zero int back into true.
        parcel.writeInt(this.isBirthday ? 1 : 0);
        parcel.writeInt(this.isChineseCal ? 1 : 0);
        parcel.writeString(this.chineseDate);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise every field must match, and
        // Intrinsics.areEqual treats two null chineseDate values as equal.
        if (this != other) {
            if (other instanceof SpecialDayData) {
                SpecialDayData that = (SpecialDayData) other;
                if (Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.icon, that.icon) && Intrinsics.areEqual(this.date, that.date) && this.days == that.days && this.isBirthday == that.isBirthday && this.isChineseCal == that.isChineseCal && Intrinsics.areEqual(this.chineseDate, that.chineseDate)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Combines the fields in equals order with the usual multiplier of 31, using 0 for a null
        // string and 1 or 0 for a flag, so equal objects always hash alike.
        int result = (name != null ? name.hashCode() : 0) * 31;
        CustomIcon icon = this.icon;
        result = (result + (icon != null ? icon.hashCode() : 0)) * 31;
        String date = this.date;
        result = (result + (date != null ? date.hashCode() : 0)) * 31;
        result += this.days;
        result *= 31;
        result = (result + (this.isBirthday ? 1 : 0)) * 31;
        result = (result + (this.isChineseCal ? 1 : 0)) * 31;
        String chineseDate = this.chineseDate;
        return result + (chineseDate != null ? chineseDate.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SpecialDayData");
        builder.append("(name=");
        builder.append(this.name);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", date=");
        builder.append(this.date);
        builder.append(", days=");
        builder.append(this.days);
        builder.append(", isBirthday=");
        builder.append(this.isBirthday);
        builder.append(", isChineseCal=");
        builder.append(this.isChineseCal);
        builder.append(", chineseDate=");
        builder.append(this.chineseDate);
        builder.append(")");
        return builder.toString();
    }

    public SpecialDayData(String name, CustomIcon icon, String date, int days, boolean isBirthday, boolean isChineseCal, String chineseDate) {
        // Name, icon and date are required; chineseDate may be null.
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        } else if (icon == null) {
            Intrinsics.checkNotNullParameter(icon, "icon");
            throw null;
        } else if (date == null) {
            Intrinsics.checkNotNullParameter(date, "date");
            throw null;
        } else {
            this.name = name;
            this.icon = icon;
            this.date = date;
            this.days = days;
            this.isBirthday = isBirthday;
            this.isChineseCal = isChineseCal;
            this.chineseDate = chineseDate;
        }
    }

    public static final class SpecialDayCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(parcel, "in");
                throw null;
            }
            // Java evaluates arguments left to right, so the reads happen in the order
            // writeToParcel wrote them; if the name or date comes back null, the constructor
            // throws.
            return new SpecialDayData(parcel.readString(), CustomIcon.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Required by Parcelable.Creator so that typed arrays can be built when a list of
            // these is read back.
            return new SpecialDayData[size];
        }
    }
}
