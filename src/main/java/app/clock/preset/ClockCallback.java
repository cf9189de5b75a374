/*
 * Receives clock dot changes: one dot's view update, a dot's enabled flag by index, or the whole
 * dot array.
 */
package app.clock.preset;

import com.torritor.time.main.view.ClockView;

public interface ClockCallback {
    void onDotUpdated(ClockView.DotView dotView, ClockView.Dot dot);

    void onDotEnabledChanged(int index, boolean enabled);

    void onDotsChanged(ClockView.Dot[] dots);
}
