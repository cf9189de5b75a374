/*
 * Blurs a bitmap in place with the RenderScript intrinsic blur on four-byte pixels. The
 * constructor creates the RenderScript context and the script; each blur call wraps the bitmap in
 * a fresh input allocation, reuses the output allocation while the bitmap size stays the same, and
 * copies the result back into the same bitmap, which it returns. destroy releases the script, the
 * context and any cached output allocation, so blur must not be called after it.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class RenderScriptBlur implements BlurAlgorithm {

    public final RenderScript renderScript;
    public final ScriptIntrinsicBlur blurScript;
    public Allocation outputAllocation;

    /**
     * Size of the cached output allocation; -1 means none exists yet, so the first blur call
     * always creates one.
     */
    public int cachedWidth = -1;
    public int cachedHeight = -1;

    public RenderScriptBlur(Context context) {
        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    }

    @Override
    public Bitmap.Config getConfig() {
        return Bitmap.Config.ARGB_8888;
    }

    @Override
    public boolean supportsInPlace() {
        return true;
    }

    @Override
    public void destroy() {
        blurScript.destroy();
        renderScript.destroy();

        if (outputAllocation != null) {
            outputAllocation.destroy();
        }
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float radius) {
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, bitmap);
        // A new output allocation is made whenever width or height differ from the cached ones,
        // for example when going from 100x50 to 100x60; the old one is destroyed first.
        if (bitmap.getHeight() != cachedHeight || bitmap.getWidth() != cachedWidth) {
            if (outputAllocation != null) {
                outputAllocation.destroy();
            }
            outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
            cachedHeight = bitmap.getHeight();
            cachedWidth = bitmap.getWidth();
        }

        blurScript.setRadius(radius);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);
        // Writing the output back into the input bitmap is what lets supportsInPlace return true.
        outputAllocation.copyTo(bitmap);

        // Only the output allocation is kept between calls; the input one is released on every
        // call.
        inputAllocation.destroy();

        return bitmap;
    }
}
