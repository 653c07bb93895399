/*
 * Draws a password strength bar: four equal segments followed by the current level's label. The
 * first mIndex+1 segments take each level's color and the rest are gray. Space for the label is
 * reserved from the size of the DANGER text, measured once in the constructor. The measured height
 * is never less than the padding plus that text height. showLevel stores the level and redraws; a
 * null level draws all segments gray and no text.
 */
package com.garlanix.tg.parent.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 密码强度
 */
public class MyPasswordLevelView extends View {

    /**
     * Null until showLevel is called; onDraw then fills no segment and draws an empty label.
     */
    private Level level;

    // 文字与左侧色块之间的间距
    private int textOffset = 0;

    // 风险的文字宽度，用于预留文字区域
    private float textWidth;

    private float textHeight;

    private float textSize = 36;

    // 空的颜色（底色）
    private int emptyColor = Color.argb(255, 220, 220, 220);

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyPasswordLevelView(Context context) {
        this(context, null);
    }

    public MyPasswordLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPasswordLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 测量等级文字的高度和宽度
        measureLevelText();
    }

    // 测量等级文字的高度和宽度
    private void measureLevelText() {
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        // Only the DANGER label is measured; its width and height size the area reserved for every
        // label.
        paint.getTextBounds(Level.DANGER.mStrLevel, 0, Level.DANGER.mStrLevel.length(), bounds);
        textWidth = bounds.width();
        textHeight = bounds.height();
    }

    /**
     * mIndex equals each constant's position in values(), so onDraw can use mIndex+1 as the number
     * of filled segments.
     */
    public enum Level {
        DANGER("风险", Color.RED, 0), //0
        LOW("弱", Color.YELLOW, 1),   //1
        MID("中", Color.BLUE, 2),    //2
        STRONG("强", Color.GREEN, 3);  //3

        String mStrLevel; // 显示的文字
        int mLevelResColor;// 对应显示的颜色
        int mIndex; // 下标

        Level(String level, int colorRes, int index) {
            this.mStrLevel = level;
            this.mLevelResColor = colorRes;
            this.mIndex = index;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width left after horizontal padding, textOffset and the reserved text width is split
        // evenly over the four levels below. E.g. 400 px wide with no padding and 72 px of text
        // gives 82 px per segment.
        super.onDraw(canvas);
        // 设置分段的宽度
        float segmentWidth = (getWidth() - getPaddingLeft()
                - getPaddingRight() - textOffset - textWidth)
                / Level.values().length;
        // 记录高度
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // E.g. MID has index 2, so nowMax is 3: segments 0 to 2 take the DANGER, LOW and MID
        // colors and segment 3 is gray.
        int nowMax = level == null ? 0 : level.mIndex + 1;

        float offsetWidth = getPaddingLeft();
        for (int i = 0; i < Level.values().length; i++) {
            // 长方形的宽度起点
            if (i >= nowMax) {
                paint.setColor(emptyColor);
            } else {
                paint.setColor(Level.values()[i].mLevelResColor);
            }
            float left = offsetWidth;
            float right = offsetWidth + segmentWidth;
            canvas.drawRect(left, getPaddingTop(), right, getPaddingTop()
                    + height, paint);
            offsetWidth = right;
        }

        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        String text = level != null ? level.mStrLevel : "";
        Paint.FontMetrics m = paint.getFontMetrics();
        // Centers the text vertically. The baseline sits at mid-height plus half the
        // ascent-plus-descent span minus the descent.
        float y = getPaddingTop()
                + height / 2
                + ((Math.abs(m.ascent) + Math.abs(m.descent)) / 2 - Math
                .abs(m.descent));
        // The label starts right after the last segment, at the right edge of the bars plus
        // textOffset.
        canvas.drawText(text, offsetWidth + textOffset, y, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // These are the sizes from any earlier measure, kept when the spec gives no usable size.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // AT_MOST takes the full offered width instead of a wrapped one; height is taken from the
        // spec only when EXACTLY.
        if (widthSpecMode == MeasureSpec.EXACTLY || widthSpecMode == MeasureSpec.AT_MOST) {
            width = widthSpecSize;
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        }
        // Clamps the height so the padding and the label text always fit.
        if (height < (getPaddingTop() + getPaddingBottom() + textHeight)) {
            height = (int) (getPaddingTop() + getPaddingBottom() + textHeight);
        }
        setMeasuredDimension(width, height);
    }

    public void showLevel(Level level) {
        this.level = level;
        // invalidate must be called on the UI thread.
        invalidate();
    }
}
