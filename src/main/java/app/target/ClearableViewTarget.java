package app.target;

import android.view.View;

/**
 * A ViewTarget that can be cleared.
 */
public interface ClearableViewTarget<T extends View> extends ViewTarget<T> {

    /**
     * Called when this target should be cleared.
     */
    void onClear();


}
