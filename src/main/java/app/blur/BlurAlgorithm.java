package app.blur;

import android.graphics.Bitmap;

/**
 * Implementations may blur into the given bitmap or return a new one; supportsInPlace tells which.
 */
public interface BlurAlgorithm {

    /**
     * Return the bitmap config for the blur bitmap to be used
     */
    Bitmap.Config getConfig();

    /**
     * @return True if blur algorithm supports render in place or false otherwise
     */
    boolean supportsInPlace();

    /**
     * @param bitmap bitmap to blur
     * @param radius blur radius
     */
    Bitmap blur(Bitmap bitmap, float radius);

    /**
     * Destroy algorithm and free all allocated memory
     */
    void destroy();
}
