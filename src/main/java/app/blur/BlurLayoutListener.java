package app.blur;

import android.view.ViewTreeObserver;

/**
 * Sets the blur size once the target view has been laid out.
 */
public class BlurLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {


    public final BlurView2 blurView;

    public BlurLayoutListener(BlurView2 blurViewGroup) {
        blurView = blurViewGroup;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so it runs only once; later size changes must come through updateSize.
        blurView.targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        //Measure after the global layout is calculated
        int measuredWidth = blurView.targetView.getMeasuredWidth();
        int measuredHeight = blurView.targetView.getMeasuredHeight();

        //Set new blur bitmap and canvas size
        blurView.setSize(measuredWidth, measuredHeight);
    }
}
