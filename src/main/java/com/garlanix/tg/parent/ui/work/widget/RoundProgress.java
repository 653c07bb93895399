package com.garlanix.tg.parent.ui.work.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top in proportion to progress / max (the browse-task
 * countdown of the discover tab).
 */
public class RoundProgress extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int max = 100;
    private float progress;

    public RoundProgress(Context context) {
        this(context, null);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    /**
     * The animate flag is accepted for the callers' sake; the ring is redrawn at once.
     */
    public void setProgress(Number progress, boolean animate) {
        // Progress is clamped to 0..max, so 150 with a max of 100 is stored as 100.
        this.progress = Math.max(0f, Math.min(progress.floatValue(), max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke is inset on each side so the whole ring stays inside the view. A 4 dp
        // stroke at density 2 is 8 px wide with a 4 px inset.
        float inset = mPaint.getStrokeWidth() / 2;
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mPaint.setColor(Color.parseColor("#1A0064F4"));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        mPaint.setColor(Color.parseColor("#FF0064F4"));
        // An angle of -90 starts the arc at the top, and 25 of 100 sweeps 90 degrees. A max of 0
        // or less draws no arc instead of dividing by zero.
        canvas.drawArc(mOval, -90, max > 0 ? 360f * progress / max : 0, false, mPaint);
    }
}
