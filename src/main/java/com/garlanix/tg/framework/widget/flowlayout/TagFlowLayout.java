/*
 * Lets the com.zhy tag layout measure as usual, then walks the measured children again to count
 * the lines they fill at the given width, storing the count for getLineCountNew.
 */
package com.garlanix.tg.framework.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签流式布局（com.zhy TagFlowLayout），另记下最近一次测量排出的行数
 */
public class TagFlowLayout extends com.zhy.view.flowlayout.TagFlowLayout {

    private int mLineCount;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With an UNSPECIFIED width every tag fits on one line; otherwise the room is the spec
        // size minus the left and right padding.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lines = 0;
        int lineWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE tags take no room, and with none visible the count stays 0.
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            if (lines == 0 || (lineWidth + w > maxWidth && lineWidth > 0)) {
                lines++;
                lineWidth = 0;
            }
            lineWidth += w;
        }
        mLineCount = lines;
    }

    /**
     * 最近一次测量时标签排成的行数；尚未测量时为 0
     */
    public int getLineCountNew() {
        return mLineCount;
    }
}
