/*
 * Keeps a blurred copy of what rootView draws behind targetView. setSize, reached from the
 * constructor or updateSize, allocates the bitmap and its canvas and sets ready. redraw fills the
 * bitmap, draws rootView into it offset so that targetView's top-left corner maps to the bitmap's
 * origin, and runs blurAlgorithm over it. draw calls redraw, stretches the bitmap over the target
 * canvas and tints it. setBlurEnabled attaches preDrawListener so the blur is rebuilt before every
 * frame, and destroy detaches it and releases the algorithm.
 */
package app.blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Blurs the area of rootView under targetView into a bitmap one eighth the size, then scales it
 * back up when drawing.
 */
public final class BlockingBlurController implements BlurController {
    /**
     * Passed to blurAlgorithm.blur on every redraw; it acts on the downscaled bitmap, so it counts
     * in that bitmap's pixels.
     */
    public float blurRadius = 16f;
    public boolean ready;
    /**
     * Chooses when updateCanvasTransform runs: once per setSize when true, or around every root
     * draw when false. Nothing here sets it to true.
     */
    public boolean hardwareAccelerated = false;

    /**
     * Drawn first on each redraw to fill the bitmap; when it is null the bitmap is cleared to
     * transparent instead, so no earlier frame shows through.
     */
    public Drawable background;

    /**
     * setSize replaces the bitmap and the canvas together, and redraw may later swap the bitmap
     * under the canvas when the algorithm blurs into a new one.
     */
    public Bitmap blurBitmap;
    public Canvas bitmapCanvas;
    public final View targetView;
    public final ViewGroup rootView;

    /**
     * Drawn over the upscaled blur in draw; Color.TRANSPARENT skips the tint.
     */
    public int overlayColor;

    public BlurAlgorithm blurAlgorithm;
    public float scaleX = 1f;
    public float scaleY = 1f;

    /**
     * Reused buffers for getLocationOnScreen, so applying the transform needs no allocation per
     * frame.
     */
    public final int[] parentLocation = new int[2];
    public final int[] location = new int[2];

    /**
     * Re-renders the blur before every draw pass while enabled; returning true lets the pass go
     * on.
     */
    public final ViewTreeObserver.OnPreDrawListener preDrawListener =
            new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    redraw();
                    return true;
                }
            };
    /**
     * Bitmap filtering smooths the eightfold upscale in draw.
     */
    public final Paint paint;

    public BlockingBlurController(View view, ViewGroup root, int overlay) {
        rootView = root;
        targetView = view;
        overlayColor = overlay;

        blurAlgorithm = new DefaultBlurAlgorithm();
        paint = new Paint(Paint.FILTER_BITMAP_FLAG);

        // A zero size defers the bitmap allocation until the first global layout.
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        if (hasZeroSize(measuredWidth, measuredHeight)) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new BlurLayoutListener(this));
        } else {
            setSize(measuredWidth, measuredHeight);
        }

    }

    public void setSize(int width, int height) {
        if (hasZeroSize(width, height)) {
            // With no area the view skips drawing, and ready keeps its previous value.
            targetView.setWillNotDraw(true);
            return;
        }
        targetView.setWillNotDraw(false);


        // Example: 500 x 1000 px becomes 63 x 125, rounded up to a 64 x 128 bitmap; scaleX is
        // 63/64 and scaleY 125/128.
        int scaledWidth = downscaleSize(width);
        int scaledHeight = downscaleSize(height);

        //Round the bitmap size up to a multiple of 64
        int bitmapWidth = (scaledWidth % 64 == 0) ? scaledWidth : scaledWidth - scaledWidth % 64 + 64;
        int bitmapHeight = (scaledHeight % 64 == 0) ? scaledHeight : scaledHeight - scaledHeight % 64 + 64;

        //Calculate the scale for further drawing
        scaleY = (float) scaledHeight / bitmapHeight;
        scaleX = (float) scaledWidth / bitmapWidth;

        //Create blur bitmap and canvas for bluring it
        blurBitmap = Bitmap.createBitmap(bitmapWidth,
                bitmapHeight,
                blurAlgorithm.getConfig());
        bitmapCanvas = new Canvas(blurBitmap);

        // Set only once the bitmap and canvas exist; redraw and draw return early before that.
        ready = true;

        if (hardwareAccelerated) {
            updateCanvasTransform();
        }
    }

    /**
     * The order is: clear or fill the bitmap, draw the root through the transform, then blur the
     * result. Before setSize has run with a non-zero size, redraw does nothing.
     */
    public void redraw() {
        if (!ready) {
            return;
        }

        if (background == null) {
            blurBitmap.eraseColor(Color.TRANSPARENT);
        } else {
            background.draw(bitmapCanvas);
        }

        // In hardware mode the transform set in setSize persists; otherwise it is applied and
        // undone around each root draw.
        if (hardwareAccelerated) {
            rootView.draw(bitmapCanvas);
        } else {
            bitmapCanvas.save();
            updateCanvasTransform();
            rootView.draw(bitmapCanvas);
            bitmapCanvas.restore();
        }

        //Blur the bitmap
        blurBitmap = blurAlgorithm.blur(blurBitmap, blurRadius);

        //Point the canvas at the blurred bitmap
        if (!blurAlgorithm.supportsInPlace()) {
            // blur may return a new bitmap, which is already stored in the field above; the canvas
            // has to follow it, or the next redraw would draw into the old bitmap.
            bitmapCanvas.setBitmap(blurBitmap);
        }

    }

    /**
     * Each call with a non-zero size allocates a new bitmap and canvas, even when the size has not
     * changed.
     */
    @Override
    public void updateSize() {
        int measuredWidth = targetView.getMeasuredWidth();
        int measuredHeight = targetView.getMeasuredHeight();

        setSize(measuredWidth, measuredHeight);
    }

    @Override
    public boolean draw(Canvas canvas) {
        if (!ready) {
            return true;
        }

        //If BlurViewGroup was in the process of drawing
        //Block recursive drawing
        if (canvas == bitmapCanvas) {
            return false;
        }

        // Renders a fresh blur before drawing, so each draw shows the root as it is now.
        redraw();
        canvas.save();
        // Scaling by 8 undoes the downscale, and the scale factor trims the rounding: 64 * 63/64 *
        // 8 = 504 px for a 500 px view.
        canvas.scale(scaleX * 8f, scaleY * 8f);
        canvas.drawBitmap(blurBitmap, 0f, 0f, paint);
        canvas.restore();

        //Tint with the overlay color
        if (overlayColor != Color.TRANSPARENT) {
            canvas.drawColor(overlayColor);
        }

        return true;
    }

    /**
     * Returns this so calls can be chained.
     */
    @Override
    public BlurController setBlurEnabled(boolean enabled) {
        // Removing first keeps the listener registered at most once, even when enabled twice.
        targetView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        if (enabled) {
            targetView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
        return this;
    }

    /**
     * Takes a float so the division rounds up instead of truncating as integer division would.
     */
    public final int downscaleSize(float value) {
        // Rounds up so any positive size gives at least one pixel: 1 becomes 1, 500 becomes 63.
        return (int) Math.ceil(value / 8f);
    }


    /**
     * Disabling comes first, so no pre-draw redraw reaches the released algorithm.
     */
    @Override
    public void destroy() {
        setBlurEnabled(false);
        // Once ready is cleared, draw and redraw return early.
        blurAlgorithm.destroy();
        ready = false;
    }

    public final boolean hasZeroSize(int width, int height) {
        // True when either side rounds to zero, which for non-negative input happens only at zero.
        return downscaleSize(height) == 0 || downscaleSize(width) == 0;
    }

    public final void updateCanvasTransform() {
        rootView.getLocationOnScreen(parentLocation);
        targetView.getLocationOnScreen(location);

        // These give the target's offset from the root in screen pixels; the translate divides
        // this offset by the same factor that the scale uses.
        final int left = location[0] - parentLocation[0];
        final int top = location[1] - parentLocation[1];

        float scaledHeight = 8f * scaleY;
        float scaledWidth = 8f * scaleX;

        // Maps root coordinates to bitmap pixels. Example: left 80 at scale 1 gives 80 / 8 - 10 =
        // 0, so the view's left edge lands at bitmap x 0.
        bitmapCanvas.translate(-left / scaledWidth, -top / scaledHeight);
        bitmapCanvas.scale(1 / scaledWidth, 1 / scaledHeight);

    }
}
