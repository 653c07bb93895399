package com.garlanix.tg.parent.common.widget.dialog;

/**
 * Toasts under the names the older screens call; the work is ToastHelper's.
 */
public class ToastUtil extends ToastHelper {

    /** ToastHelper.showShortToast already shows for the long duration. */
    public static void showLongToast(String msg) {
        // Both names therefore give one and the same toast.
        showShortToast(msg);
    }
}
