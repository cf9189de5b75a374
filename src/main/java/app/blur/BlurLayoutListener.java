package app.blur;

import android.view.ViewTreeObserver;

/**
 * Sets the blur size once the target view has been laid out.
 */
public class BlurLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {


    public final BlockingBlurController controller;

    public BlurLayoutListener(BlockingBlurController controller) {
        this.controller = controller;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so it runs only once; later size changes must come through updateSize.
        controller.targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        //Measure after the global layout is calculated
        int measuredWidth = controller.targetView.getMeasuredWidth();
        int measuredHeight = controller.targetView.getMeasuredHeight();

        //Set new blur bitmap and canvas size
        controller.setSize(measuredWidth, measuredHeight);
    }
}
