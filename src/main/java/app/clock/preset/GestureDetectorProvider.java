/*
 * Zero-argument function that builds a GestureDetector wired to the clock view's gesture listener.
 */
package app.clock.preset;

import android.content.Context;
import android.view.GestureDetector;

import com.torritor.time.main.view.ClockView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GestureDetectorProvider extends Lambda<GestureDetector> implements Function0<GestureDetector> {
    public final Context context;
    public final ClockView clockView;
    public GestureDetectorProvider(ClockView clockView, Context context) {
        super(0);
        this.clockView = clockView;
        this.context = context;
    }

    @Override
    public final GestureDetector invoke() {
        // Each call creates a new detector, and the listener is read from clockView at call time,
        // not at construction.
        return new GestureDetector(context, clockView.gestureListener);
    }
}
