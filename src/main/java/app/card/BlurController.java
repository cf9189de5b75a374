/*
 * Fades one BlurView in and out using a nesting counter, after attach has bound the view to an
 * activity. attach stores the view and installs a new u.a.a.a built over the activity's root
 * layout and window background. show and hide then share blurCount, so only the first show and the
 * last matching hide animate. reset drops the view, which makes show and hide do nothing until
 * attach runs again.
 */
package app.card;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import eightbitlab.com.blurview.BlurView;

public final class BlurController {

    public BlurView blurView;
    /**
     * Net number of show calls minus hide calls. attach leaves it unchanged, and only reset sets
     * it back to zero.
     */
    public int blurCount;

    public final void attach(Activity activity, BlurView blurView) {
        this.blurView = blurView;
        Window window = activity.getWindow();
        v.s.b.f.b(window, "activity.window");
        View decorView = window.getDecorView();
        v.s.b.f.b(decorView, "activity.window.decorView");
        Drawable background = decorView.getBackground();
        ViewGroup rootView = (ViewGroup) activity.findViewById(16908290);

        // Replace the view's blur controller with one blurring the content root
        u.a.a.a blurController = new u.a.a.a(blurView, rootView, blurView.b);
        // The controller held before is destroyed before the new one takes its place.
        blurView.a.destroy();
        blurView.a = blurController;
        blurController.n = background;
        blurController.d = new u.a.a.h(activity);
        blurController.a = 10.0f;
        blurController.o = true;
    }

    public final void hide() {
        BlurView blurView;
        if (this.blurView != null) {
            // For example, after two shows the count is 2. The first hide gives 1 and does
            // nothing, and the second gives 0 and starts the 600 ms fade out.
            int count = this.blurCount - 1;
            this.blurCount = count;
            if (count < 1 && (blurView = this.blurView) != null && blurView != null) {
                blurView.animate().alpha(0.0f).setDuration(600).withEndAction(new Runnable() {

                    @Override
                    public final void run() {
                        // Runs only after the fade to alpha 0 has finished. It reads the field
                        // again because reset may have cleared it in the meantime.
                        BlurView blurView = BlurController.this.blurView;
                        if (blurView != null) {
                            r.j.b.f.b0(blurView, false);
                        }
                    }
                }).start();
                return;
            }
            return;
        }
    }

    public final void show() {
        BlurView blurView;
        if (this.blurView != null) {
            // Only a count that lands at 1 or below animates. A second show raises the count to 2
            // without animating.
            int count = this.blurCount + 1;
            this.blurCount = count;
            if (count < 2 && (blurView = this.blurView) != null && blurView != null) {
                blurView.animate().alpha(1.0f).setDuration(600).withStartAction(new Runnable() {

                    @Override
                    public final void run() {
                        BlurView blurView = BlurController.this.blurView;
                        if (blurView != null) {
                            r.j.b.f.b0(blurView, true);
                        }
                        BlurView blurView2 = BlurController.this.blurView;
                        if (blurView2 != null) {
                            // Alpha is forced to 0 as the animation starts, so the fade always
                            // runs from fully transparent to opaque, whatever alpha the view had
                            // before.
                            blurView2.setAlpha(0.0f);
                        }
                    }
                }).start();
                return;
            }
            return;
        }
    }

    public final void reset() {
        this.blurView = null;
        this.blurCount = 0;
    }
}
