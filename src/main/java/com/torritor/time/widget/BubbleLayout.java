/*
 * Paints a speech-bubble background behind a FrameLayout's children. The constructor adds the
 * tail's height to the bottom padding, so children stay inside the box. onDraw rebuilds one path
 * on every draw from a rounded rectangle and a downward triangle, then fills it with the paint
 * that setBubbleColor recolours.
 */
package com.torritor.time.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A speech bubble around its child: a rounded box in the bubble colour with a tail at the bottom
 * middle, which points at what the bubble tells of (a dot on the dial, a card).
 */
public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * The tail size in pixels is 6dp, so 12px at density 2. It is also the corner radius and half
     * the tail's base width.
     */
    private final float tail = 6 * getResources().getDisplayMetrics().density;

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + (int) tail);
        paint.setColor(0xFF2AD6B8);
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight() - tail;
        path.reset();
        path.addRoundRect(new RectF(0, 0, w, h), tail, tail, Path.Direction.CW);
        // With a 200px-wide view and a 12px tail, the base runs from x 88 to 112 on the box's
        // bottom edge and the tip is at x 100, at the view's bottom.
        path.moveTo(w / 2 - tail, h);
        path.lineTo(w / 2, h + tail);
        path.lineTo(w / 2 + tail, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
