package app.blur;

/**
 * Styleable attribute ids
 */
public final class BlurViewAttrs {
    /**
     * The position of each id fixes the index at which its attribute is read.
     */
    public static final int[] ATTRS = {2130968668};
}
