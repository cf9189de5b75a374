/*
 * A one-argument Kotlin function object that, when invoked with the cancellation cause, passes its
 * resolver, observer and pre-draw listener to r.x.f.x and returns Unit; ViewSizeResolverImpl
 * registers it through invokeOnCancellation.
 */
package app.size;

import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Removes the pre-draw listener when the continuation is cancelled.
 */
public final class PreDrawCancelListener extends Lambda implements Function1<Throwable, Unit> {


    public final ViewTreeObserver observer;


    public final PreDrawListener listener;

    public final ViewSizeResolver resolver;

    @Override
    public Unit invoke(Throwable it) {
        r.x.f.x(this.resolver, this.observer, this.listener);
        return Unit.INSTANCE;
    }

    public PreDrawCancelListener(ViewTreeObserver observer, PreDrawListener listener, ViewSizeResolver resolver) {
        // 1 is the function's arity, matching Function1.
        super(1);
        this.observer = observer;
        this.listener = listener;
        this.resolver = resolver;
    }
}
