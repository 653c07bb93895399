package com.garlanix.tg.parent.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Global-layout listener that watches the window's visible height and tells its listener when the
 * soft keyboard appears or goes away (more than a quarter of the screen hidden counts as shown).
 */
public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View view;
    private final OnKeyboardChangedListener listener;
    private boolean showing = false;

    public KeyboardLayoutListener(View view, OnKeyboardChangedListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        View root = view.getRootView();
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        int screenHeight = root.getHeight();
        int screenWidth = root.getWidth();
        int keyboardHeight = screenHeight - visible.bottom;
        // With a 2000 px root, more than 500 px hidden below the visible frame counts as a
        // keyboard. A root height of 0 before layout never does.
        boolean isShow = screenHeight > 0 && keyboardHeight > screenHeight / 4;
        // Only changes are reported, not every layout pass.
        if (isShow != showing) {
            showing = isShow;
            if (listener != null) {
                listener.onKeyboardChanged(isShow, isShow ? keyboardHeight : 0, screenWidth, screenHeight);
            }
        }
    }
}
