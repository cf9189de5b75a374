/*
 * A SizeResolver tied to a view of type T, which exposes that view and a subtract-padding flag.
 */
package app.size;

import android.view.View;

public interface ViewSizeResolver<T extends View> extends SizeResolver {

    int ZERO = 0;


    boolean isSubtractPadding();

    T getView();

}
