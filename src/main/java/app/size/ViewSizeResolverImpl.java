/*
 * Resolves a view's size through r.x.f.f0, passing whether a layout is still pending. When that
 * gives null, it makes a cancellable continuation, adds a PreDrawListener that resumes it on a
 * later draw pass, and registers a PreDrawCancelListener so cancellation can detach that listener.
 * view and targetView hold the same object.
 */
package app.size;

import android.view.View;
import android.view.ViewTreeObserver;

import app.util.CompareUtils;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Resolves the size immediately if possible. Otherwise uses an OnPreDrawListener to wait
 * for the next draw pass.
 */
public final class ViewSizeResolverImpl implements ViewSizeResolver {


    public final View view;

    public final View targetView;

    public final boolean subtractPadding;

    @Override
    public Object resolveSize(Continuation continuation) {
        // A non-null result is returned at once, with no listener added and no suspension.
        Object size = r.x.f.f0(this, targetView.isLayoutRequested());
        if (size == null) {
            CancellableContinuationImpl cc = new CancellableContinuationImpl<>(CompareUtils.intercepted(continuation), 1);
            cc.p();
            // The same ViewTreeObserver instance goes to both listeners, so the observer the
            // listener was added to is the one later passed along with it.
            final ViewTreeObserver viewTreeObserver = targetView.getViewTreeObserver();
            PreDrawListener preDrawListener = new PreDrawListener(viewTreeObserver, cc, this);
            viewTreeObserver.addOnPreDrawListener(preDrawListener);
            // Remove the pre-draw listener if the request is cancelled
            cc.invokeOnCancellation(new PreDrawCancelListener(viewTreeObserver, preDrawListener, this));
            // Whatever cc.k() returns is handed back to the caller; the PreDrawListener later
            // calls continuation.c with the PixelSize it obtains.
            size = cc.k();
        }
        return size;
    }

    public ViewSizeResolverImpl(View view, boolean subtractPadding) {
        super();
        this.view = view;
        // targetView is the same object as view; getView and resolveSize both use targetView.
        this.targetView = this.view;
        this.subtractPadding = subtractPadding;
    }

    @Override
    public boolean isSubtractPadding() {
        return subtractPadding;
    }


    @Override
    public View getView() {
        return targetView;
    }

}
