/*
 * Fills a rounded rectangle from the stored edges, color and corner radius.
 */
package com.garlanix.tg.parent.common.palette.element.impl;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.garlanix.tg.parent.common.palette.element.IElement;

/**
 * 矩形
 */

public class RoundRectElement implements IElement {

    /**
     * 起始x,y坐标
     */
    private float left;
    private float top;

    /**
     * 结束x,y坐标
     */
    private float right;
    private float bottom;

    /**
     * 填充背景色
     */
    private int backgroundColor;

    /**
     * 圆角半径
     */
    private int radius;

    public RoundRectElement(float l, float t, float r, float b, int color, int radius) {
        left = l;
        right = r;
        top = t;
        bottom = b;
        backgroundColor = color;
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) throws Exception {
        // Changes the color of the shared paint, and that color stays set for whatever is drawn
        // next with it.
        paint.setColor(backgroundColor);
        RectF rf = new RectF();
        rf.left = left;
        rf.right = right;
        rf.top = top;
        rf.bottom = bottom;
        // The same radius is used on both axes, so corners are circular arcs; a radius of 0 gives
        // square corners.
        canvas.drawRoundRect(rf, radius, radius, paint);
    }
}
