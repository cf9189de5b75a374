package app.size;

import android.view.ViewTreeObserver;

import kotlinx.coroutines.CancellableContinuation;

/**
 * A ViewTreeObserver.OnPreDrawListener that resumes the continuation once the view's size
 * can be resolved.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {


    public final ViewTreeObserver observer;

    public final CancellableContinuation continuation;

    public final ViewSizeResolver resolver;

    /**
     * Check whether the view is ready to be measured every time the ViewTreeObserver's draw pass
     * is dispatched.
     */
    @Override
    public boolean onPreDraw() {
        // Checked on every pre-draw pass until a size is found.
        PixelSize size = r.x.f.f0(resolver, false);

        if (size != null) {
            r.x.f.x(this.resolver, this.observer, this);
            continuation.c(size);
        }

        // Always returns true so the pending draw pass is never cancelled while waiting.
        return true;
    }

    public PreDrawListener(ViewTreeObserver observer, CancellableContinuation continuation, ViewSizeResolver resolver) {
        super();
        this.observer = observer;
        this.continuation = continuation;
        this.resolver = resolver;
    }
}
