/*
 * Immutable festival entry with a name, a date and two flags. FestivalDelegate shows it, and
 * toUserYearData turns it into a UserYearData. equals and hashCode cover all four fields.
 */
package app.settings;

import app.model.Category;

import com.torritor.time.data.user.UserYearData;

import kotlin.jvm.internal.Intrinsics;

public final class FestivalData {

    public final String name;
    public final String date;
    public final boolean isChineseDate;
    public final boolean isSelected;

    /**
     * When isChineseDate is true, the date goes in a second time as the fourth argument and the
     * fifth is 1; otherwise those are null and 0. All remaining arguments are fixed, so isSelected
     * never reaches the result.
     */
    public final UserYearData toUserYearData() {
        return new UserYearData(this.name, this.date, Category.REGISTER.getId(),
                this.isChineseDate ? this.date : null, this.isChineseDate ? 1 : 0,
                0, 0, 0, 0, null, null,
                2016);
    }

    /**
     * name and date must be non-null; a null one makes checkNotNullParameter throw.
     */
    public FestivalData(String name, String date, boolean isChineseDate, boolean isSelected) {
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        }
        if (date == null) {
            Intrinsics.checkNotNullParameter(date, "date");
            throw null;
        }
        this.name = name;
        this.date = date;
        this.isChineseDate = isChineseDate;
        this.isSelected = isSelected;
    }

    @Override
    public String toString() {
        return "FestivalData(name=" + this.name + ", date=" + this.date + ", isChineseDate=" + this.isChineseDate + ", isSelected=" + this.isSelected + ")";
    }

    /**
     * Folds the fields with multiplier 31 in declaration order. For example, with isChineseDate
     * true and isSelected false the result is ((n*31 + d)*31 + 1)*31 + 0, where n and d are the
     * string hashes.
     */
    @Override
    public int hashCode() {
        String text = this.name;
        int hash = (text != null ? text.hashCode() : 0) * 31;
        text = this.date;
        int dateHash = text != null ? text.hashCode() : 0;
        hash = (hash + dateHash) * 31;
        int chineseDate = this.isChineseDate ? 1 : 0;
        hash = (hash + chineseDate) * 31;
        int selected = this.isSelected ? 1 : 0;
        return hash + selected;
    }

    /**
     * isSelected is compared too, so the same festival selected and unselected are unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FestivalData) {
                FestivalData data = (FestivalData) other;
                if (Intrinsics.areEqual(this.name, data.name) && Intrinsics.areEqual(this.date, data.date) && this.isChineseDate == data.isChineseDate && this.isSelected == data.isSelected) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
