/*
 * Keeps the pull-to-refresh layout from taking gestures that turn horizontal. On down, it records
 * the start point and clears the flag. Once a move goes past the system touch slop horizontally
 * and its horizontal distance exceeds the vertical one, it stops intercepting for the rest of that
 * gesture. Up or cancel resets the flag, and every other case goes to the base class's
 * interception logic.
 */
package com.garlanix.tg.parent.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private boolean horizontalSwipeDetected = false;
    private float downX = 0, downY = 0;

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        // Scaled touch slop in pixels, the minimum travel before a move counts as a swipe.
        touchSlop = vc.getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                horizontalSwipeDetected = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // get the horizontal and vertical distances travelled since the down event
                if (horizontalSwipeDetected) {
                    return false;
                }
                final float curX = ev.getX();
                final float curY = ev.getY();
                final float deltaX = Math.abs(curX - downX);
                final float deltaY = Math.abs(curY - downY);
                // E.g. with a slop of 8, a move of dx 20, dy 5 sets the flag; dx 6, dy 2 does not,
                // since it is within the slop; dx 20, dy 30 goes to the base class.
                if (deltaX > touchSlop && deltaX > deltaY) {
                    // horizontal swipe detected for the first time
                    // set the flag and let the event pass
                    horizontalSwipeDetected = true;
                    return false;
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // reset the flag
                horizontalSwipeDetected = false;
                break;
            default:
                break;
        }
        // let SwipeRefreshLayout decide whether to intercept the event
        return super.onInterceptTouchEvent(ev);
    }

}
