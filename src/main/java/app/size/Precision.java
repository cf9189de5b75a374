package app.size;

/**
 * The desired precision of the loaded image's size.
 */
public enum Precision {
    /**
     * Declaration order fixes the ordinals; reordering changes them.
     */
    EXACT,

    INEXACT,

    AUTOMATIC

}
