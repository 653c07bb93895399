/*
 * Both helpers look up the input method service from the given context and do nothing when it is
 * unavailable; only opening moves focus first.
 */
package com.garlanix.tg.parent.ui.video.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens and closes the soft keyboard for an input field.
 */
public class KeybordUtils {

    public static void openKeybord(EditText editText, Context context) {
        // Focus comes first so the keyboard attaches to this field; SHOW_IMPLICIT is a request the
        // system may decline.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
