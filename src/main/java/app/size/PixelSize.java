/*
 * An immutable width and height in pixels whose constructor rejects any value not above zero, with
 * value equality and a readable string form.
 */
package app.size;

/**
 * A size in pixels. Width and height must both be > 0.
 *
 * @see Size
 */
public final class PixelSize extends Size {


    public final int width;

    public final int height;

    public PixelSize(int width, int height) {
        super(null);

        this.width = width;
        this.height = height;

        // The check runs after the fields are assigned, so PixelSize(0, 10) throws before any
        // object reaches the caller.
        if (!(width > 0 && height > 0)) {
            throw new IllegalArgumentException("Width and height must be > 0.".toString());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PixelSize)) return false;

        PixelSize pixelSize = (PixelSize) obj;

        return this.width == pixelSize.width && this.height == pixelSize.height;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: width 2 and height 3 give 2 * 31 + 3 = 65.
        return this.width * 31 + this.height;
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PixelSize(width=")
                .append(this.width)
                .append(", height=")
                .append(this.height)
                .append(')');
        return builder.toString();
    }


}
