/*
 * Draws a circular dial and keeps track of where its dots sit, so that a ClockCallback can lay
 * bubbles over them. Setters only store values. Repaints come from refresh or invalidate, and
 * onDraw works out every position from the view's current size, the progress share and the
 * animated fraction `shown`. positionOf computes dot places, placeDots caches them in dotViews,
 * and dispatchDots sends them to the callback once the view has a width, and again after every
 * size change. Each frame onDraw records touchRect, which onTouchEvent reads before the lazily
 * built gesture detector decides what the touch means.
 */
package com.torritor.time.main.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import app.clock.preset.ClockCallback;
import app.clock.preset.ClockTouchListener;
import app.clock.preset.GestureDetectorProvider;
import app.clock.preset.ScaledBitmapProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The dial of a page: a progress ring with its pointer, a ring of numbers (the highlighted one is
 * tappable), tick lines and a dot per entry. Tapping a dot shows its bubble: the dots and their
 * changes go to the ClockCallback, which draws the bubbles.
 */
public class ClockView extends View {
    /** Where the highlighted number is drawn; a tap there calls onTouchRectClick. */
    public final RectF touchRect = new RectF();
    public Function0<Unit> onTouchRectClick;
    /** The place of each dot now shown, looked up by the dot itself. */
    public final Map<Dot, DotView> dotViews = new HashMap<>();
    public final GestureDetector.OnGestureListener gestureListener = new ClockTouchListener(this);

    /**
     * Built by its provider on the first touch, not when the view is inflated.
     */
    private final Lazy<GestureDetector> gestureDetector;
    /**
     * Loaded on the first draw; onDraw uses its size to centre it on the pointer's tip.
     */
    private final Lazy<Bitmap> pointerHead;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Read once at construction; every dp size below is multiplied by it, so 12 dp is 24 px at
     * density 2.
     */
    private final float density = getResources().getDisplayMetrics().density;

    /**
     * Never null, because setDots turns null into an empty array, so the loops over it need no
     * check.
     */
    private Dot[] dots = new Dot[0];
    /**
     * onDraw reads its length, so it must not be set to null; setDisplayNumbers keeps the caller's
     * array as given.
     */
    private DisplayNumber[] displayNumbers = new DisplayNumber[0];
    private ClockCallback callback;
    private boolean showLines;
    private int lineCount;
    /**
     * Its setter keeps it at 1 or more, so the modulo in onDraw never divides by zero.
     */
    private int lineSkipNumber = 1;
    private float numberTextSize = 30f;
    private int numberProgress;
    private float progress;
    private float max = 1f;
    /**
     * NaN stands for unset; onDraw then aims the pointer at the end of the progress arc.
     */
    private float pointerAngle = Float.NaN;
    private String progressHintText;
    private boolean editingNumber;
    /** The share of the progress drawn, 0 to 1; it grows to 1 when refresh animates. */
    private float shown = 1f;
    /**
     * Kept so that the next refresh can cancel a grow animation still running.
     */
    private ValueAnimator animator;

    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = LazyKt.lazy(new GestureDetectorProvider(this, context));
        pointerHead = LazyKt.lazy(new ScaledBitmapProvider(context));
    }

    /**
     * Dot has no equals or hashCode, so dotViews keys it by identity: two dots with equal values
     * get separate entries, and only the same instance finds its place.
     */
    public static class Dot {
        public final int index;
        public final float angle;
        public final int color;
        public final String text;
        /** Whether the dot's bubble shows: a tap on the dot shows it, a tap on the bubble hides it. */
        public final boolean visible;
        public final int alpha;

        public Dot(int index, float angle, int color, String text, boolean visible, int alpha) {
            this.index = index;
            this.angle = angle;
            this.color = color;
            this.text = text;
            this.visible = visible;
            this.alpha = alpha;
        }

        /** A copy of this dot with its bubble shown or hidden. */
        public Dot withVisible(boolean visible) {
            return new Dot(index, angle, color, text, visible, alpha);
        }
    }

    /** Where a dot is drawn. */
    public static class DotView {
        public final RectF bounds;

        public DotView(RectF bounds) {
            this.bounds = bounds;
        }

        public float getX() {
            return bounds.centerX();
        }

        public float getTop() {
            return bounds.top;
        }

        public float getHeight() {
            return bounds.height();
        }
    }

    /** A label of the number ring; the ones up to numberProgress are drawn as passed. */
    public static class DisplayNumber {
        public final int number;
        public final String text;
        public final boolean highlighted;

        public DisplayNumber(int number, String text, boolean highlighted) {
            this.number = number;
            this.text = text;
            this.highlighted = highlighted;
        }

        public DisplayNumber(int number) {
            this(number, String.valueOf(number), false);
        }
    }

    /** A day of the week on the ring; the highlighted one is the first day of the week. */
    public static class DayLabel extends DisplayNumber {
        public DayLabel(int number, String text, boolean highlighted) {
            super(number, text, highlighted);
        }

        public DayLabel(int number, String text) {
            super(number, text, false);
        }
    }

    /** An age on the ring; the highlighted one is the maximum age. */
    public static class Number extends DisplayNumber {
        public Number(int number, boolean highlighted) {
            super(number, String.valueOf(number), highlighted);
        }
    }

    public Dot[] getDots() {
        return dots;
    }

    /** Shows these dots; the callback gets them and then the place of each. */
    public void setDots(Dot[] dots) {
        // Cloned so that later writes to the caller's array neither change the dial nor leave
        // dotViews keyed by dots that are no longer shown.
        this.dots = dots == null ? new Dot[0] : dots.clone();
        // Places are computed before the callback hears of the dots, so its onDotUpdated calls
        // find them in dotViews.
        placeDots();
        if (callback != null) {
            callback.onDotsChanged(this.dots);
        }
        // Sends nothing while the view has no width; onSizeChanged sends the places later.
        dispatchDots();
        invalidate();
    }

    /** Puts dot in place of the one at index; the callback learns when its bubble shows or hides. */
    public void updateDot(int index, Dot dot) {
        // index must lie within the current dots. The old instance's place is dropped, because its
        // key no longer belongs to the array.
        Dot old = dots[index];
        dotViews.remove(old);
        dots[index] = dot;
        DotView view = positionOf(dot);
        dotViews.put(dot, view);
        if (callback != null) {
            callback.onDotUpdated(view, dot);
            // Only a change of visible is reported, so swapping in a dot with the same visibility
            // sends onDotUpdated alone.
            if (old.visible != dot.visible) {
                callback.onDotEnabledChanged(index, dot.visible);
            }
        }
        invalidate();
    }

    public DotView positionOf(Dot dot) {
        // Angle 0 is the top and angles grow clockwise, because 90 is taken off before the
        // screen's cosine and sine, whose y grows downward. Example: a 400 by 300 px view at
        // density 2 has radius 142, so dots sit on radius 114; angle 90 puts the centre at
        // 314,150, inside a 48 px square.
        float size = 12 * density;
        float r = radius() - 14 * density;
        double a = Math.toRadians(dot.angle - 90);
        float x = getWidth() / 2f + (float) (r * Math.cos(a));
        float y = getHeight() / 2f + (float) (r * Math.sin(a));
        return new DotView(new RectF(x - size, y - size, x + size, y + size));
    }

    public void setOnDotPopDrawListener(ClockCallback callback) {
        this.callback = callback;
    }

    public Function0<Unit> getOnEditNumberClickListener() {
        return onTouchRectClick;
    }

    public void setOnEditNumberClickListener(Function0<Unit> listener) {
        onTouchRectClick = listener;
    }

    /** Whether a finger is on the highlighted number. */
    public boolean isEditingNumber() {
        return editingNumber;
    }

    public DisplayNumber[] getDisplayNumbers() {
        return displayNumbers;
    }

    public void setDisplayNumbers(DisplayNumber[] numbers) {
        displayNumbers = numbers;
        invalidate();
    }

    public boolean getShowLines() {
        return showLines;
    }

    public void setShowLines(boolean showLines) {
        this.showLines = showLines;
    }

    public int getLineCount() {
        return lineCount;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    /** Every lineSkipNumber-th tick line is drawn longer. */
    public int getLineSkipNumber() {
        return lineSkipNumber;
    }

    public void setLineSkipNumber(int lineSkipNumber) {
        // 0 and negative values become 1, which makes every tick line long.
        this.lineSkipNumber = Math.max(1, lineSkipNumber);
    }

    public float getNumberTextSize() {
        return numberTextSize;
    }

    public void setNumberTextSize(float size) {
        numberTextSize = size;
    }

    public int getNumberProgress() {
        return numberProgress;
    }

    public void setNumberProgress(int numberProgress) {
        this.numberProgress = numberProgress;
    }

    /** Pages give the progress and its maximum as whole or fractional numbers. */
    public java.lang.Number getProgress() {
        return progress;
    }

    public void setProgress(java.lang.Number progress) {
        this.progress = progress.floatValue();
    }

    public java.lang.Number getMax() {
        return max;
    }

    public void setMax(java.lang.Number max) {
        this.max = max.floatValue();
    }

    /** The pointer's angle in degrees; until set, the pointer follows the progress. */
    public float getPointerAngle() {
        return pointerAngle;
    }

    public void setPointerAngle(float angle) {
        pointerAngle = angle;
    }

    public String getProgressHintText() {
        return progressHintText;
    }

    public void setProgressHintText(String text) {
        progressHintText = text;
    }

    public void refresh(boolean refreshTime) {
        refresh(refreshTime, true);
    }

    /**
     * Redraws the dial with the values set. With refreshTime the progress is drawn again from zero
     * (the first show); with animation it grows to its value, else it jumps there.
     */
    public void refresh(boolean refreshTime, boolean animation) {
        // Cancelled first, so the old animation stops writing shown while the new one runs.
        if (animator != null) {
            animator.cancel();
        }
        // Without refreshTime the growth resumes from the fraction already drawn, so a refresh in
        // mid-animation does not jump back; if it had finished, from is 1 and nothing visibly
        // moves.
        float from = refreshTime ? 0f : shown;
        if (animation) {
            // Over 600 ms each frame stores the animated fraction and repaints, so both the arc
            // and the pointer grow.
            animator = ValueAnimator.ofFloat(from, 1f).setDuration(600);
            animator.addUpdateListener(a -> {
                shown = (float) a.getAnimatedValue();
                invalidate();
            });
            // Set before start so that the very next draw already uses the starting fraction.
            shown = from;
            animator.start();
        } else {
            shown = 1f;
        }
        // The dot places are sent again on every refresh, even when no dot changed.
        dispatchDots();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Dot places depend on width and height, so they are rebuilt and sent again on each size
        // change. This is also the first dispatch for dots set before layout.
        placeDots();
        dispatchDots();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // True only when the press starts inside the touchRect of the last draw. It stays true
            // through moves until the finger lifts or the gesture is cancelled.
            editingNumber = touchRect.contains(event.getX(), event.getY());
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            editingNumber = false;
        }
        // The detector's answer is returned; if it does not consume ACTION_DOWN, Android sends
        // this view no further events of that gesture.
        return gestureDetector.getValue().onTouchEvent(event);
    }

    private float radius() {
        // Half the smaller side less 4 dp, which keeps the outer half of the 6 dp ring stroke
        // inside the view. A 300 px height at density 2 gives 150 − 8 = 142.
        return Math.min(getWidth(), getHeight()) / 2f - 4 * density;
    }

    private void placeDots() {
        // Cleared first so that dots no longer shown leave no stale entries.
        dotViews.clear();
        for (Dot dot : dots) {
            dotViews.put(dot, positionOf(dot));
        }
    }

    /** Hands the callback the place of each dot, once the view has its size. */
    private void dispatchDots() {
        // With width 0 every place would be computed around the view's corner, so dispatch waits
        // for onSizeChanged.
        if (callback == null || getWidth() == 0) {
            return;
        }
        for (Dot dot : dots) {
            callback.onDotUpdated(dotViews.get(dot), dot);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        int accent = Color.rgb(0x2A, 0xD6, 0xB8);

        // One Paint serves every step, so each step sets the style, width, colour and size it
        // needs; moving a step can change what the next one inherits.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * density);
        paint.setColor(Color.LTGRAY);
        RectF ring = new RectF(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(ring, 0, 360, false, paint);
        // The share of max, capped at one full turn, times shown. Progress 3 of max 4 with shown
        // 0.5 gives 0.75 × 360 × 0.5 = 135 degrees; progress 5 of 4 is capped at 360; a max of 0
        // or below draws no arc.
        float sweep = max > 0 ? Math.min(1f, progress / max) * 360f * shown : 0f;
        paint.setColor(accent);
        canvas.drawArc(ring, -90, sweep, false, paint);

        if (showLines && lineCount > 0) {
            paint.setStrokeWidth(density);
            paint.setColor(Color.GRAY);
            for (int i = 0; i < lineCount; i++) {
                float length = (i % lineSkipNumber == 0 ? 10 : 5) * density;
                double a = Math.toRadians(i * 360f / lineCount - 90);
                float cos = (float) Math.cos(a);
                float sin = (float) Math.sin(a);
                // Every line ends 8 dp inside the ring, so the long ones reach further toward the
                // centre.
                float inner = r - 8 * density - length;
                canvas.drawLine(cx + inner * cos, cy + inner * sin, cx + (inner + length) * cos,
                        cy + (inner + length) * sin, paint);
            }
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(numberTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Cleared each frame, so with no highlighted number a tap matches nothing; with several
        // highlighted, the last one drawn wins.
        touchRect.setEmpty();
        float numberRadius = r - 24 * density - numberTextSize / 2;
        for (int i = 0; i < displayNumbers.length; i++) {
            DisplayNumber number = displayNumbers[i];
            // Numbers are spread evenly clockwise from the top; with 12 of them, index i sits at i
            // × 30 degrees.
            double a = Math.toRadians(i * 360f / displayNumbers.length - 90);
            float x = cx + numberRadius * (float) Math.cos(a);
            // Lowering the baseline by a third of the text size centres the text roughly on its
            // point.
            float y = cy + numberRadius * (float) Math.sin(a) + numberTextSize / 3;
            // Highlighted numbers take the accent. Otherwise numbers up to numberProgress are
            // drawn dark and the rest light.
            paint.setColor(number.highlighted ? accent : number.number <= numberProgress ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawText(number.text, x, y, paint);
            if (number.highlighted) {
                // The tap area is the text's width plus 8 dp on each side, from one text size
                // above the baseline to half a size below it.
                float half = paint.measureText(number.text) / 2 + 8 * density;
                touchRect.set(x - half, y - numberTextSize, x + half, y + numberTextSize / 2);
            }
        }

        // With no angle set the pointer takes sweep, so it tracks the arc's end, growth animation
        // included.
        float pointer = Float.isNaN(pointerAngle) ? sweep : pointerAngle;
        double a = Math.toRadians(pointer - 90);
        // The tip stops 8 dp inside the ring, where the tick lines end.
        float px = cx + (r - 8 * density) * (float) Math.cos(a);
        float py = cy + (r - 8 * density) * (float) Math.sin(a);
        paint.setStrokeWidth(2 * density);
        paint.setColor(accent);
        canvas.drawLine(cx, cy, px, py, paint);
        Bitmap head = pointerHead.getValue();
        canvas.drawBitmap(head, px - head.getWidth() / 2f, py - head.getHeight() / 2f, null);

        for (Dot dot : dots) {
            DotView view = dotViews.get(dot);
            // Alpha is set after the colour because setColor replaces it; it goes back to 255
            // below so the centre text is opaque.
            paint.setColor(dot.color);
            paint.setAlpha(dot.alpha);
            canvas.drawCircle(view.getX(), view.bounds.centerY(), 5 * density, paint);
        }
        paint.setAlpha(255);

        paint.setColor(Color.DKGRAY);
        paint.setTextSize(16 * density);
        // The percentage of max, rounded and not scaled by shown. Progress 1 of 3 shows 33%; a max
        // of 0 or below shows 0%.
        canvas.drawText(Math.round(max > 0 ? progress * 100 / max : 0) + "%", cx, cy + 6 * density, paint);
        if (progressHintText != null) {
            paint.setTextSize(12 * density);
            canvas.drawText(progressHintText, cx, cy + 26 * density, paint);
        }
    }
}
