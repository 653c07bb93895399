/*
 * Text element whose first line starts left of x by half the measured width of a separate string,
 * while every later line starts at x.
 */
package com.garlanix.tg.parent.common.palette.element.impl;

import android.graphics.Paint;

/**
 * 首行按占位文本宽度的一半向左偏移的文本元素
 */

public class CenteredTextElement extends TextElement {
    private String centerText;

    public CenteredTextElement(String centerText, String text, float textSize, int textColor, float x, float y, float width, float lineSpacing, int maxLine) {
        super(text, textSize, textColor, x, y, width, lineSpacing, maxLine);
        this.centerText = centerText;
    }

    @Override
    protected float lineX(int lineId, float initX, Paint paint) {
        // The width is measured at the element's text size, which draw has already set on the
        // paint; e.g. a centerText measuring 40 px moves line one to x - 20.
        if (lineId == 1) {
            return super.lineX(lineId, initX, paint) -  paint.measureText(centerText) / 2;
        } else {
            return super.lineX(lineId, initX, paint);
        }
    }
}
