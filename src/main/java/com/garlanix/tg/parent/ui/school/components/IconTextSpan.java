/*
 * Draws a rounded coloured badge with text in place of the spanned characters. getSize and draw
 * both call preparePaints first, so the paints always follow the overridable getters, and both
 * measure through getBgWidth, so the width reserved matches the badge drawn. The badge is the text
 * width plus padding on each side; getSize also reserves the right margin, which draw leaves
 * blank.
 */
package com.garlanix.tg.parent.ui.school.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

/**
 * A small label drawn in place of the spanned characters: white text on a rounded, coloured
 * background, with a gap after it. Sizes are in dp (text in sp); subclasses override the getters
 * to change the look.
 */
public class IconTextSpan extends ReplacementSpan {

    private final Context mContext;
    private final String mText;
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IconTextSpan(Context context, String text) {
        this.mContext = context;
        // A null text becomes empty, so measuring and drawing never see null; the badge is then
        // only its padding wide.
        this.mText = text == null ? "" : text;
    }

    protected int getTextSize() {
        return 10;
    }

    protected int getBgColor() {
        return 0xffff8a00;
    }

    protected int getTextColor() {
        return Color.WHITE;
    }

    protected int getRadius() {
        return 2;
    }

    protected int getRightMargin() {
        return 5;
    }

    protected int getHeight() {
        return 16;
    }

    /** Horizontal padding inside the label, in dp. */
    protected int getPadding() {
        return 4;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    private void preparePaints() {
        mBgPaint.setColor(getBgColor());
        mBgPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(getTextColor());
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, getTextSize(),
                mContext.getResources().getDisplayMetrics()));
    }

    private float getBgWidth() {
        // Example at density 2: text measuring 20px gives 20 + 2 * 8 = 36px.
        return mTextPaint.measureText(mText) + 2 * dp(getPadding());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        preparePaints();
        // Example at density 2 with a 36px badge: 36 + 10 = 46, cast down to int. fm is not
        // changed, so the line height comes from the surrounding text.
        return (int) (getBgWidth() + dp(getRightMargin()));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        preparePaints();
        float height = dp(getHeight());
        // Centres the badge in the line box: a 40px line with a 32px badge (16dp at density 2)
        // starts 4px below top.
        float bgTop = top + (bottom - top - height) / 2f;
        RectF rect = new RectF(x, bgTop, x + getBgWidth(), bgTop + height);
        float radius = dp(getRadius());
        canvas.drawRoundRect(rect, radius, radius, mBgPaint);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting the midpoint of ascent and descent puts the glyphs'
        // vertical centre on the rectangle's centre.
        float baseline = rect.centerY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(mText, x + dp(getPadding()), baseline, mTextPaint);
    }
}
