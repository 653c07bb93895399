package com.garlanix.tg.parent.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose height follows its width by a ratio (height / width); with no ratio set
 * it measures as a plain RelativeLayout.
 */
public class ScaleRelativeLayout extends RelativeLayout {

    private float scale;

    public ScaleRelativeLayout(Context context) {
        super(context);
    }

    public ScaleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScale(float scale) {
        this.scale = scale;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default 0, or any negative scale, leaves measuring to RelativeLayout.
        if (scale > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height is width times scale, truncated and exact: width 1080 with scale 0.5625 gives
            // 607.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * scale), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
