/*
 * Works out whether the soft keyboard is up, and how tall it is, on every global layout pass, then
 * tells each registered listener. The first visible frame's bottom is kept as the height with no
 * keyboard. Each later pass subtracts the current frame bottom from it, and listeners hear only
 * when that difference changes from the pass before. Subclasses share the result through
 * mSoftKeyboardPop.
 */
package com.garlanix.tg.parent.common.widget.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the window's visible height on each layout pass: when it shrinks the soft keyboard has
 * popped up (its height is the difference), when it grows back the keyboard has closed.
 */
public class SoftKeyboardSizeWatchLayout extends RelativeLayout {

    public interface OnResizeListener {
        void onKeyboardPop(int keyboardHeight);

        void onKeyboardClose();
    }

    protected boolean mSoftKeyboardPop;
    private final List<OnResizeListener> mListeners = new ArrayList<>();
    private int mScreenHeight;
    /**
     * -1 means no pass has been seen yet, so the first pass only records a height and reports
     * nothing.
     */
    private int mOldHeight = -1;

    public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            getWindowVisibleDisplayFrame(r);
            // Taken once, from the first pass; every later pass is measured against this value.
            if (mScreenHeight == 0) {
                mScreenHeight = r.bottom;
            }
            // Example: a kept bottom of 2000 and a current bottom of 1200 give 800 px, which goes
            // to onKeyboardPop; a bottom back at 2000 gives 0, which reports close.
            int keyboardHeight = mScreenHeight - r.bottom;
            // Passes with the same height fire nothing, but a change while the keyboard stays up
            // (800 to 850) fires onKeyboardPop again.
            if (mOldHeight != -1 && keyboardHeight != mOldHeight) {
                mSoftKeyboardPop = keyboardHeight > 0;
                // Loops over a copy so a listener may add listeners inside its callback.
                for (OnResizeListener listener : new ArrayList<>(mListeners)) {
                    if (mSoftKeyboardPop) {
                        listener.onKeyboardPop(keyboardHeight);
                    } else {
                        listener.onKeyboardClose();
                    }
                }
            }
            mOldHeight = keyboardHeight;
        });
    }

    public boolean isSoftKeyboardPop() {
        return mSoftKeyboardPop;
    }

    public void addOnResizeListener(OnResizeListener listener) {
        mListeners.add(listener);
    }
}
