/*
 * Value class holding one showDivider flag, with equality, hash and text form based only on that
 * flag.
 */
package app.settings;

public final class Spacing {
    public final boolean showDivider;

    public Spacing(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Spacing) {
                if (this.showDivider == ((Spacing) obj).showDivider) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Only two hash values occur: 1 for true and 0 for false.
        return this.showDivider ? 1 : 0;
    }

    public String toString() {
        StringBuilder s = new StringBuilder("Spacing(showDivider=");
        s.append(this.showDivider);
        s.append(")");
        return s.toString();
    }

    // Bit 0 of mask replaces showDivider with its default value, true.
    public Spacing(boolean showDivider, int mask) {
        showDivider = (mask & 1) != 0 ? true : showDivider;
        this.showDivider = showDivider;
    }

    public Spacing() {
        // Passes mask 1, so the false argument is replaced and a no-argument Spacing has
        // showDivider true.
        this(false, 1);
    }
}
