package app.blur;

import android.graphics.Canvas;

/**
 * setBlurEnabled returns the controller so that calls can be chained.
 */
public interface BlurController {

    //Indicate view's size were changed and allocate new bitmap, data and recalculate all scale factors
    void updateSize();

    /*
     *  Draw resulted blured view to your canvas
     */
    boolean draw(Canvas canvas);

    /*
     *  Enables or disables redrawing the blur before each draw pass
     */
    BlurController setBlurEnabled(boolean enabled);

    /*
     *  Destroys and clear all data used for blurring layout
     */
    void destroy();
}
