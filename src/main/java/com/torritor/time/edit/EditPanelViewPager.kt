/*
 * Shows two panels that only code can switch, and sizes itself to the taller one.
 */
package com.torritor.time.edit

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * The editor's two panels, the entry and the icon editor. Only the editor's buttons change the
 * panel, so that the icon editor opens only where the editor lets it: a swipe does nothing. It is
 * as tall as its tallest panel, for a sheet that wraps its content.
 */
class EditPanelViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    /**
     * Both handlers return false, so no touch starts a drag or scrolls the pages, and touches
     * still reach the panels' own views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    override fun onTouchEvent(ev: MotionEvent): Boolean = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // An unspecified height lets each panel report its natural height; with panels of 300
            // and 480 px, the pager is measured at exactly 480.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            height = maxOf(height, child.measuredHeight)
        }
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }
}
