/*
 * Immutable state of the hide-page row: whether it is enabled, plus one hide flag per time span.
 * All six fields are compared and hashed, so equal states are interchangeable list items.
 */
package app.settings;

public final class HidePageItem {

    public final boolean enabled;
    /**
     * A hide flag set to true leaves the matching button in HidePageDelegate unchecked.
     */
    public final boolean hideLife;
    public final boolean hideYear;
    public final boolean hideMonth;
    public final boolean hideWeek;
    public final boolean hideDay;

    public HidePageItem(boolean enabled, boolean hideLife, boolean hideYear, boolean hideMonth, boolean hideWeek, boolean hideDay) {
        this.enabled = enabled;
        this.hideLife = hideLife;
        this.hideYear = hideYear;
        this.hideMonth = hideMonth;
        this.hideWeek = hideWeek;
        this.hideDay = hideDay;
    }

    @Override
    public String toString() {
        return "HidePageItem(enabled=" + this.enabled + ", hideLife=" + this.hideLife + ", hideYear=" + this.hideYear + ", hideMonth=" + this.hideMonth + ", hideWeek=" + this.hideWeek + ", hideDay=" + this.hideDay + ")";
    }

    /**
     * Folds the six flags as bits weighted by powers of 31: with only enabled true the result is
     * 31^5 = 28629151, and with only hideDay true it is 1.
     */
    @Override
    public int hashCode() {
        int value = this.enabled ? 1 : 0;
        int hash = value * 31;
        value = this.hideLife ? 1 : 0;
        hash = (hash + value) * 31;
        value = this.hideYear ? 1 : 0;
        hash = (hash + value) * 31;
        value = this.hideMonth ? 1 : 0;
        hash = (hash + value) * 31;
        value = this.hideWeek ? 1 : 0;
        hash = (hash + value) * 31;
        value = this.hideDay ? 1 : 0;
        return hash + value;
    }

    /**
     * Equal only when every flag matches; another type or null gives false.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HidePageItem) {
                HidePageItem item = (HidePageItem) other;
                if (this.enabled == item.enabled && this.hideLife == item.hideLife && this.hideYear == item.hideYear && this.hideMonth == item.hideMonth && this.hideWeek == item.hideWeek && this.hideDay == item.hideDay) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
