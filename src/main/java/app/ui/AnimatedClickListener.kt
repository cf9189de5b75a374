/*
 * Shrinks the view to 94% over 80 ms, then restores it over another 80 ms. With afterAnimation,
 * the wrapped listener runs from the second end action, about 160 ms after the tap; otherwise it
 * runs right after the animation starts.
 */
package app.ui

import android.view.View

/**
 * Wraps a click listener with a short press animation of the tapped view; the click is handed on
 * when the animation ends, or at once without afterAnimation.
 */
class AnimatedClickListener(
    private val listener: View.OnClickListener,
    private val afterAnimation: Boolean,
) : View.OnClickListener {
    override fun onClick(v: View) {
        v.animate().scaleX(0.94f).scaleY(0.94f).setDuration(80).withEndAction {
            v.animate().scaleX(1f).scaleY(1f).setDuration(80).withEndAction {
                if (afterAnimation) listener.onClick(v)
            }.start()
        }.start()
        if (!afterAnimation) listener.onClick(v)
    }
}
