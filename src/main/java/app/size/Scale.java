package app.size;

/**
 * How the image is scaled into its destination.
 */
public enum Scale {
    /**
     * Declaration order fixes the ordinals; reordering changes them.
     */
    FILL,

    FIT
}
