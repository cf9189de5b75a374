/*
 * Gesture listener that decides on each touch-down whether the clock view consumes the touch. A
 * hit in the view's touch rectangle fires its click callback. Otherwise the first not-yet-visible
 * dot under the finger is marked visible through ClockView.updateDot, with haptic and sound
 * feedback.
 */
package app.clock.preset;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;

import app.storage.KeyValueStore;
import app.storage.PreferenceStore;

import com.torritor.time.main.view.ClockView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClockTouchListener extends GestureDetector.SimpleOnGestureListener {
    public final ClockView clockView;
    public ClockTouchListener(ClockView view) {
        super();
        clockView = view;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "e");
            throw null;
        } else {
            boolean handled = false;
            // The touch rectangle takes priority over dots and consumes the touch even when no
            // click callback is set.
            if (clockView.touchRect.contains(event.getX(), event.getY())) {
                Function0<Unit> onClick = clockView.onTouchRectClick;
                if (onClick != null) {
                    onClick.invoke();
                }
                handled = true;
            }

            if (!handled) {
                ClockView.Dot[] dots = clockView.getDots();
                if (dots != null && dots.length != 0) {
                    // index counts every dot, including those skipped for lacking a view or
                    // bounds, so it stays the dot's position in getDots() when passed to
                    // updateDot.
                    int index = 0;
                    for (ClockView.Dot dot : dots) {
                        ClockView.DotView dotView = clockView.dotViews.get(dot);
                        if (dotView != null) {
                            RectF bounds = dotView.bounds;
                            // Dots that are already visible are passed over, so a revealed dot
                            // cannot be clicked again and the scan goes on to later dots.
                            if (bounds != null && bounds.contains(event.getX(), event.getY()) && !dot.visible) {
                                StringBuilder message = new StringBuilder("on dot click name = ");
                                message.append(dot.text);
                                timber.log.Timber.d(message.toString());
                                KeyValueStore prefs = PreferenceStore.get("default");
                                // Haptics follow the stored vibration_switch preference, which
                                // defaults to on, and ignore the view's own haptic setting; the
                                // click sound plays either way.
                                if (prefs.getBoolean("vibration_switch", true)) {
                                    clockView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
                                            HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
                                }

                                clockView.playSoundEffect(SoundEffectConstants.CLICK);
                                // copy of the dot with only the clicked flag set
                                clockView.updateDot(index, dot.withVisible(true));
                                handled = true;
                                break;
                            }
                        }
                        ++index;
                    }
                }
                // Returning false reports the down event as unhandled to the gesture detector when
                // neither the rectangle nor any dot was hit.
                if (!handled) {
                    return false;
                }
            }
            return true;
        }
    }
}
