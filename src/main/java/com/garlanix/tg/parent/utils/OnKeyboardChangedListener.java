package com.garlanix.tg.parent.utils;

/**
 * Told when the soft keyboard opens or closes, with its height and the screen size in pixels.
 */
public interface OnKeyboardChangedListener {
    /**
     * keyboardHeight is 0 whenever isShow is false.
     */
    void onKeyboardChanged(boolean isShow, int keyboardHeight, int screenWidth, int screenHeight);
}
