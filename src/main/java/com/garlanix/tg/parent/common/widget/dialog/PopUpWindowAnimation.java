/*
 * Maps each popup animation choice to a style resource that PopupWindowHelper passes to
 * setAnimationStyle; POP_UP_SCALE reuses the style the dialogs in this package apply on show.
 */
package com.garlanix.tg.parent.common.widget.dialog;

import com.garlanix.tg.parent.R;

public enum PopUpWindowAnimation {

    ALPHA(R.style.popupWindow_animation_alpha), POP_FROM_BOTTOM(R.style.popupWindow_animation),
    POP_FROM_TOP(R.style.popupWindow_animation_top2bottom), SCALE(R.style.popupWindow_animation_scale),
    POP_UP_SCALE(R.style.window_anima_scale);

    private int animResId;

    PopUpWindowAnimation(int animResId) {
        this.animResId = animResId;
    }

    public int getAnimResId() {
        return animResId;
    }
}
