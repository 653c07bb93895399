/*
 * A popup that inflates popup_tip at its content size, has a transparent background and closes
 * when touched outside.
 */
package com.garlanix.tg.parent.ui.mine.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garlanix.tg.parent.R;

/**
 * A small bubble under the nickname field asking the user to set a nickname.
 */
public class TipPopupWindow extends PopupWindow {

    public TipPopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_tip, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so outside touches can dismiss the popup; colour 0 keeps it
        // fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public void close() {
        // close can be called whether or not the popup is showing; it dismisses only a shown
        // popup.
        if (isShowing()) {
            dismiss();
        }
    }
}
