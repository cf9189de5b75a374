/*
 * Resolves a size from the screen's display metrics in pixels and returns the result directly,
 * without suspending on the continuation, which it never uses.
 */
package app.size;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.coroutines.Continuation;

/**
 * Returns the size of this device's screen.
 */
public final class DisplaySizeResolver implements SizeResolver {

    public final Context context;

    public DisplaySizeResolver(Context context) {
        this.context = context;
    }

    @Override
    public Object resolveSize(Continuation<? super Size> continuation) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // PixelSize throws IllegalArgumentException if either metric is zero or less.
        return new PixelSize(widthPixels, heightPixels);
    }
}
