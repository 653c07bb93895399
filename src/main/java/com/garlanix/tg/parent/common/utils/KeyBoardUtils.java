package com.garlanix.tg.parent.common.utils;

import android.app.Activity;
import android.view.View;

/**
 * closeKeyBoard of the older screens; the work is KeyboardUtils2's.
 */
public class KeyBoardUtils {

    /**
     * Same as KeyboardUtils2.hideKeyboard, which does nothing for null.
     */
    public static void closeKeyBoard(Activity activity) {
        KeyboardUtils2.hideKeyboard(activity);
    }

    public static void closeKeyBoard(View view) {
        KeyboardUtils2.hideKeyboard(view);
    }
}
