/*
 * Detects the soft keyboard appearing or disappearing from changes in the visible height of an
 * Activity's window frame. The check runs on every global layout. The first layout only records a
 * baseline height. After that, a shrink or growth of more than 200 px against the baseline fires
 * onKeyboardShown or onKeyboardHidden with the difference and moves the baseline. listen keeps no
 * reference to the instance and the layout listener is never removed, so it lasts as long as the
 * decor view's tree observer.
 */
package com.garlanix.tg.parent.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 对Activity的输入法的状态监听
 */

public class SoftKeyBoardListener {
    private OnSoftKeyBoardChangeListener listener;
    private View decorView;
    /**
     * Zero means no baseline has been recorded yet.
     */
    int previousHeight;

    /**
     * 需要对Activity进行监听，则直接使用这里的静态方法即可
     */
    public static void listen(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setListener(onSoftKeyBoardChangeListener);
    }

    private void setListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public SoftKeyBoardListener(Activity activity) {
        //获取最外层window视图
        decorView = activity.getWindow().getDecorView();
        // The layout listener is added in the constructor, before listen sets the callback, so
        // checks with a null callback are expected.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> checkKeyboardVisibility());
    }

    private void checkKeyboardVisibility() {
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);

        //获取可见区域的高度
        int screenHeight = r.height();
        System.out.println("" + screenHeight);
        if (previousHeight == 0) {
            previousHeight = screenHeight;
            return;
        }
        if (previousHeight == screenHeight) {
            return;
        }
        // Example: the height drops from 1800 to 1000, a difference of 800, so
        // onKeyboardShown(800) fires. Changes of 200 or less leave the baseline unchanged, so
        // several small steps are each measured against the old value.
        if (previousHeight - screenHeight > 200) {
            //如果之前屏幕高度和当前屏幕高度差值大于200，则显示软键盘
            if (listener != null) {
                listener.onKeyboardShown(previousHeight - screenHeight);
            }
            previousHeight = screenHeight;
            return;
        }
        // The reverse case: growing from 1000 to 1800 calls onKeyboardHidden(800) and restores the
        // baseline.
        if (screenHeight - previousHeight > 200) {
            if (listener != null) {
                listener.onKeyboardHidden(screenHeight - previousHeight);
            }
            previousHeight = screenHeight;
        }
    }

    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }
}
