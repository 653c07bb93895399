/*
 * Adds two switches to ViewPager: noScroll blocks swiping by refusing touch events, and
 * switchAnimation chooses whether setCurrentItem(int) animates.
 */
package com.garlanix.tg.parent.ui.newstore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭手势滑动、可关闭切页动画的 ViewPager
 */
public class NoScrollViewPager extends ViewPager {

    private boolean noScroll = false;
    private boolean switchAnimation = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setSwitchAnimation(boolean switchAnimation) {
        this.switchAnimation = switchAnimation;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With noScroll on, super is not called, so the pager neither turns pages nor consumes the
        // touch.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Only the one-argument form follows switchAnimation; setCurrentItem(int, boolean) still
        // uses the caller's flag.
        super.setCurrentItem(item, switchAnimation);
    }
}
