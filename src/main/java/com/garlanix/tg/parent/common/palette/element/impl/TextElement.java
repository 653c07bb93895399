/*
 * Draws text in lines no wider than width, carrying the characters that don't fit over to the next
 * line until the rest fits or maxLines lines have been drawn. draw and drawLine work as a pair:
 * drawLine trims one line to fit and returns how many characters it cut, and draw takes that many
 * characters from the end of the text as the next line. lineX is the hook subclasses use to shift
 * single lines.
 */
package com.garlanix.tg.parent.common.palette.element.impl;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlanix.tg.parent.common.palette.element.IElement;

/**
 * 文本的页面元素。
 * 文本渲染可以指定大小、颜色、过长换行、自动换行(多行显示)以及超过指定文本，自动省略尾部并显示省略号等。
 */

public class TextElement implements IElement {

    /**
     * 文本内容
     */
    private String text;

    /**
     * 文本大小
     */
    private float textSize;

    /**
     * 文本颜色
     */
    private int textColor;

    /**
     * 文本绘制x坐标
     */
    private float x;

    /**
     * 文本绘制y坐标
     */
    private float y;

    /**
     * 文本过长换行的逻辑基于绘制文本的宽度限制
     */
    private float width;

    /**
     * 行间距
     */
    private float lineSpacing;

    /**
     * 最大的行数，如果超过最大行数则尾行显示省略号，前面的行则不做省略处理。
     */
    private int maxLines;

    public TextElement(String text, float textSize, int textColor, float x, float y, float width) {
        this(text, textSize, textColor, x, y, width, 0, Integer.MAX_VALUE);
    }

    public TextElement(String text, float textSize, int textColor, float x, float y) {
        this(text, textSize, textColor, x, y, Float.MAX_VALUE, 0, Integer.MAX_VALUE);
    }

    public TextElement(String text, float textSize, int textColor, float x, float y, float width, float lineSpacing, int maxLine) {
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
        this.x = x;
        this.y = y;
        this.width = width;
        this.lineSpacing = lineSpacing;
        this.maxLines = maxLine;
    }

    private int drawLine(Canvas canvas, String line, float initX, float currY, Paint paint, int lineId) {
        int overflowWord = 0;
        // Removes one character at a time from the end; e.g. if only "abcde" of "abcdefgh" fits,
        // overflowWord ends at 3.
        while (paint.measureText(line) > width) {
            line = line.substring(0, line.length() - 1);
            overflowWord++;
        }
        String finalText = line;
        // Only the last allowed line gets an ellipsis, and it replaces three kept characters. A
        // line with fewer than three characters left keeps none of them.
        if (lineId == maxLines && overflowWord > 0) {
            finalText = line.substring(0, Math.max(0, line.length() - 3)) + "...";
        }
        canvas.drawText(finalText, initX, currY, paint);
        return overflowWord;
    }

    protected float lineX(int lineId, float initX, Paint paint) {
        return initX;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        String text = this.text;
        for (int i = 1; i <= maxLines; i++) {
            // Line i sits at y + (textSize + lineSpacing) * i, so with y 0, size 20 and spacing 4
            // the first line is at 24 and the second at 48.
            int overflow = drawLine(canvas, text, lineX(i, x, paint), this.y + (paint.getTextSize() + lineSpacing) * i, paint, i);
            if (overflow == 0) {
                break;
            } else {
                // The cut characters are the tail of the current text, so they become the next
                // line, e.g. "fgh" in the example above.
                text = text.substring(text.length() - overflow);
            }
        }
    }
}
