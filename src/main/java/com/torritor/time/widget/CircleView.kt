/*
 * Draws one anti-aliased filled circle centred in the view. setFullColor recolours the paint and
 * invalidates so the view repaints.
 */
package com.torritor.time.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A filled circle in the colour of the editor's chosen icon. */
class CircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setFullColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The radius is half the shorter side, so a 40×30 view gets a circle of radius 15 that
        // fits inside it.
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)
    }
}
