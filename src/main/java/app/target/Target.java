package app.target;

import android.graphics.drawable.Drawable;

/**
 * Receives the drawables of an image request.
 */
public interface Target {

    void onStart(Drawable placeholder);

    void onError(Drawable error);

    void onSuccess(Drawable result);
}
