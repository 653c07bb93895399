/*
 * Layout that watches for the soft keyboard and reports it to two optional listeners. On every
 * global layout, checkKeyboardState compares the window's visible bottom with the root height
 * minus the navigation bar. From that it decides whether the keyboard is hidden or shown and
 * measures its height. onLayout separately tracks the largest bottom seen and reports the first
 * layout and any shrink. A height change clears laidOut, so the next onLayout starts tracking
 * again. The layout also passes only the bottom system inset to its children and can block touches
 * to them.
 */
package com.garlanix.tg.parent.common.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import java.lang.reflect.Method;

public class KeyBoardRelativeLayout extends RelativeLayout {
    private static final String TAG = KeyBoardRelativeLayout.class.getSimpleName();
    /**
     * The state codes are negative and distinct; keyboardState starts at KEYBOARD_STATE_INIT.
     */
    public static final int KEYBOARD_START_SHOW_AFTER = -4;
    public static final int KEYBOARD_STATE_HIDE = -2;
    public static final int KEYBOARD_STATE_INIT = -1;
    public static final int KEYBOARD_STATE_SHOW = -3;
    private boolean canScroll = true;
    private boolean layoutFlag;
    private boolean keyboardStable;
    private boolean laidOut;
    private int keyboardState = -1;
    private int[] systemInsets = new int[4];
    OnKeyBoardChangeListener mOnKeyBoardChangeListener;
    OnKeyBoardHeightListener mOnKeyBoardHeightListener;
    private int bottomHeight = 0;
    private int keyboardHeight = 0;
    private int maxHeight;

    public KeyBoardRelativeLayout(Context context) {
        this(context, null, 0);
    }

    public KeyBoardRelativeLayout(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyBoardRelativeLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getViewTreeObserver().addOnGlobalLayoutListener(() -> checkKeyboardState(context));
    }

    private void checkKeyboardState(Context context) {
        Rect r = new Rect();
        getWindowVisibleDisplayFrame(r);
        int virtualBarHeigh = getVirtualBarHeigh(context);
        // Example: a root height of 2340 and a bar of 132 give sh 2208; a visible bottom of 1400
        // then gives a keyboard height of 808.
        int sh = getRootView().getHeight() - virtualBarHeigh;
        int height = sh - r.bottom;
        if (sh == r.bottom) {
            // Hidden is reported once per transition, and the height listener is not called while
            // the keyboard is hidden.
            if (keyboardState != KEYBOARD_STATE_HIDE) {
                keyboardState = KEYBOARD_STATE_HIDE;
                if (mOnKeyBoardChangeListener != null) {
                    mOnKeyBoardChangeListener.onKeyboardStateChanged(keyboardState);
                }
            }
            return;
        }
        if (mOnKeyBoardHeightListener != null) {
            // The height listener fires only on a new value, and before the state callback.
            // Clearing laidOut makes the next onLayout record a new maxHeight and send
            // KEYBOARD_STATE_INIT.
            if (keyboardHeight != height) {
                keyboardHeight = height;
                laidOut = false;
                mOnKeyBoardHeightListener.onKeyboardHeightChanged(height);
            }
        }

        if (mOnKeyBoardChangeListener != null) {
            // keyboardState becomes SHOW only when a change listener is set, and SHOW is reported
            // once until the next hide.
            if (keyboardState != KEYBOARD_STATE_SHOW) {
                keyboardState = KEYBOARD_STATE_SHOW;
                mOnKeyBoardChangeListener.onKeyboardStateChanged(keyboardState);
            }
        }
    }

    public int getBottomHeight() {
        return bottomHeight;
    }

    /**
     * Returns the real display height, read through getRealMetrics called by reflection, minus the
     * usable height; for example, 2340 minus 2208 gives 132. Any exception leaves the result at 0.
     */
    public int getVirtualBarHeigh(Context context) {
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            systemInsets[0] = insets.getSystemWindowInsetLeft();
            systemInsets[1] = insets.getSystemWindowInsetTop();
            systemInsets[2] = insets.getSystemWindowInsetRight();
            // From API 20, the left, top and right insets are stored and then removed, so super
            // applies only the bottom one. Older versions return the insets unchanged.
            insets = insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom());
            insets = super.onApplyWindowInsets(insets);
        }
        return insets;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When canScroll is false every touch is intercepted, so children stop receiving touch
        // events.
        return !canScroll;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        bottomHeight = b;
        Log.d(TAG, "left: " + l + " top :" + t + " right:" + r + " bottom:" + b);
        if (!laidOut) {
            laidOut = true;
            maxHeight = b;
            if (mOnKeyBoardChangeListener != null) {
                mOnKeyBoardChangeListener.onKeyboardStateChanged(KEYBOARD_STATE_INIT);
            }
        } else {
            // Stable means the bottom equals the largest bottom seen so far; maxHeight only grows
            // at this step.
            keyboardStable = maxHeight == b;
            maxHeight = maxHeight < b ? b : maxHeight;
        }

        // A shrink below the recorded maximum fires KEYBOARD_START_SHOW_AFTER and lowers
        // maxHeight. With a max of 2000 and b of 1200, the event fires and max becomes 1200, so
        // the next layout at 1200 is stable and fires nothing.
        if (!keyboardStable && maxHeight > b) {
            maxHeight = b;
            if (mOnKeyBoardChangeListener != null)
                mOnKeyBoardChangeListener.onKeyboardStateChanged(KEYBOARD_START_SHOW_AFTER);
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setOnKeyBoardChangerListener(OnKeyBoardChangeListener onkeyBoardChangeListener) {
        this.mOnKeyBoardChangeListener = onkeyBoardChangeListener;
    }

    public void setOnKeyBoardHeightListener(OnKeyBoardHeightListener onKeyBoardHeightListener) {
        mOnKeyBoardHeightListener = onKeyBoardHeightListener;
    }


    public interface OnKeyBoardHeightListener {
        void onKeyboardHeightChanged(int height);
    }

    public interface OnKeyBoardChangeListener {
        void onKeyboardStateChanged(int state);
    }
}
