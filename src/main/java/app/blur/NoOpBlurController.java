package app.blur;

import android.graphics.Canvas;

/**
 * BlurController that does nothing
 */
public class NoOpBlurController implements BlurController {

    @Override
    public void updateSize() {
        
    }

    @Override
    public boolean draw(Canvas canvas) {
        // Returns true, as BlockingBlurController does when not ready; nothing is drawn.
        return true;
    }

    @Override
    public BlurController setBlurEnabled(boolean enabled) {
        return this;
    }

    @Override
    public void destroy() {
        
    }
}
