package com.garlanix.tg.parent.common.widget.keyboard;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Keyboard bar base: remembers the soft keyboard's height (a default until it has popped once) so
 * a function panel can take the keyboard's place at the same height.
 */
public abstract class AutoHeightLayout extends SoftKeyboardSizeWatchLayout implements SoftKeyboardSizeWatchLayout.OnResizeListener {

    private static final int DEFAULT_KEYBOARD_HEIGHT_DP = 260;

    protected int mSoftKeyboardHeight;
    /** Set while switching between the soft keyboard and a function panel. */
    protected boolean mToggleChange;

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dp to pixels, truncated: at density 3.0 this is 780 px.
        mSoftKeyboardHeight = (int) (DEFAULT_KEYBOARD_HEIGHT_DP * getResources().getDisplayMetrics().density);
        addOnResizeListener(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change reports the current height again, even when the keyboard height is
        // unchanged, so subclasses re-apply their panel sizes.
        onSoftKeyboardHeightChanged(mSoftKeyboardHeight);
    }

    @Override
    public void onKeyboardPop(int keyboardHeight) {
        // Only a new height is reported; the keyboard popping at the same height triggers nothing.
        if (mSoftKeyboardHeight != keyboardHeight) {
            mSoftKeyboardHeight = keyboardHeight;
            onSoftKeyboardHeightChanged(keyboardHeight);
        }
    }

    @Override
    public void onKeyboardClose() {
    }

    public abstract void onSoftKeyboardHeightChanged(int height);
}
