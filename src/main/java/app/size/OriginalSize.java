package app.size;

/**
 * The original size of an image.
 */
public final class OriginalSize extends Size {

    /**
     * Shared instance; the class holds no fields of its own.
     */
    public static final OriginalSize INSTANCE = new OriginalSize();

    public OriginalSize() {
        super(null);
    }

    @Override
    public String toString() {
        return "coil.size.OriginalSize";
    }
}
