/*
 * Wraps InputMethodManager and ClipboardManager so keyboard and clipboard actions take one call;
 * each alias ends in hideKeyboard(View), showKeyboard or copyToClipboard. Hiding works through a
 * view's window token. For that reason the activity form first picks the focused view, or else the
 * window's decor view.
 */
package com.garlanix.tg.parent.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard show/hide, and copying text to the clipboard.
 */
public class KeyboardUtils2 {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            // hideSoftInputFromWindow acts on the window the token belongs to, so any attached
            // view of that window serves; a detached view has a null token and nothing is hidden.
            imm(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the keyboard of the activity's focused view (or its window). */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view still carries the window token, so the keyboard
            // can be closed anyway.
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view);
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hide(View view) {
        hideKeyboard(view);
    }

    /** Hides the keyboard of the activity on top. */
    public static void hide() {
        // A null top activity does nothing, through the null check in hideKeyboard(Activity).
        hideKeyboard(ActivityStackUtils.getTopActivity());
    }

    public static void showKeyboard(View view) {
        // showSoftInput opens the keyboard only for the view that holds focus, so the view is made
        // focusable and given focus first.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showSoftInput(View view) {
        showKeyboard(view);
    }

    /** Shows the keyboard for a view inside a dialog, keeping it open with the dialog's window. */
    public static void showSoftInput(View view, Dialog dialog) {
        if (dialog.getWindow() != null) {
            // ALWAYS_VISIBLE makes the keyboard show when the dialog window gains focus, which
            // covers a call made before the dialog is on screen.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        showKeyboard(view);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text replaces whatever was on the clipboard; "text" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void copyText(Context context, String text) {
        copyToClipboard(context, text);
    }
}
