package app.target;

import android.view.View;

/**
 * A Target that is bound to a View.
 */
public interface ViewTarget<T extends View> extends Target {

    /**
     * The view this target is bound to.
     */
    T getView();


}
