/*
 * Draws three fixed-size segments in a row. The first `level` segments are filled, each with its
 * own color resource, and the rest are outlined with a stroke paint. Sizes come from dp values
 * converted once in initPaints, which every constructor calls. updateLevel stores the level and
 * schedules a redraw through postInvalidate.
 */
package com.garlanix.tg.parent.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.common.util.DensityUtils;

import com.garlanix.tg.parent.R;

/**
 * 密码强度
 */
public class PasswordLevelView extends View {
    private Paint fillPaint;
    private Paint strokePaint;

    /**
     * The default of -1 outlines all three segments; a level of 3 or more fills them all.
     */
    private int level = -1;

    private int strokeWidth;
    private int segmentWidth;
    private int segmentHeight;
    private int segmentSpacing;

    public PasswordLevelView(Context context) {
        super(context);
        initPaints();
    }

    public PasswordLevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public PasswordLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private Rect getSegmentRect(int i) {
        Rect rect = new Rect();
        // Outlined segments are inset by strokeWidth on every side; filled ones cover the whole
        // segmentWidth by segmentHeight box.
        rect.set(level - 1 < i ? strokeWidth : 0, level - 1 < i ? strokeWidth : 0,
                segmentWidth - (level - 1 < i ? strokeWidth : 0), segmentHeight - (level - 1 < i ? strokeWidth : 0));
        return rect;
    }

    private Paint getSegmentPaint(int i) {
        // Segment i is filled when i < level; e.g. level 2 fills segments 0 and 1 and outlines
        // segment 2.
        if (level - 1 < i) {
            return strokePaint;
        }
        if (i == 0) {
            fillPaint.setColor(getResources().getColor(R.color.color_660064F4));
        } else if (i == 1) {
            fillPaint.setColor(getResources().getColor(R.color.color_990064F4));
        } else {
            fillPaint.setColor(getResources().getColor(R.color.color_0064F4));
        }
        return fillPaint;
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(getResources().getColor(R.color.color_1a0064F4));
        // A stroke width of 0 draws a one-pixel hairline on Android.
        strokeWidth = DensityUtils.dpToPx(0f);
        strokePaint.setStrokeWidth(strokeWidth);

        segmentWidth = DensityUtils.dpToPx(60f);
        segmentHeight = DensityUtils.dpToPx(18f);
        segmentSpacing = DensityUtils.dpToPx(0f);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float dx = 0;
        for (int i = 0; i < 3; i++) {
            // Translations add up on the canvas: the first is 0 and each later one is segmentWidth
            // plus spacing. With 60 dp segments and no spacing, the segments start at 0, 60 and
            // 120 dp.
            canvas.translate(dx, 0);
            canvas.drawRect(getSegmentRect(i), getSegmentPaint(i));
            dx = segmentWidth + segmentSpacing;
        }
    }

    public void updateLevel(int level) {
        this.level = level;
        // postInvalidate lets this method be called from any thread.
        postInvalidate();
    }

}
