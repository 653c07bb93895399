/*
 * Shows one custom toast at a time from an inflated layout with text and an optional icon. Each
 * request cancels the current toast, builds a new one and posts a delayed cancel; the static toast
 * and showing flag let that delayed cancel skip newer toasts and let showToast drop a repeat of
 * the text already on screen. Calls must come from a thread with a Looper, because displayToast
 * creates a Handler there.
 */
package com.garlanix.tg.parent.common.widget.dialog;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.utils.AppContextUtils;
import com.garlanix.tg.parent.common.utils.ResourceUtils;

public class ToastHelper {

    private final static int NO_ICON = -1;
    private static Toast toast;
    private static boolean showing = false;

    private static void fillToastView(View toastRoot, String text,@DrawableRes int icResId) {
        TextView toastDesc = (TextView) toastRoot.findViewById(R.id.toast_desc);
        toastDesc.setText(text);
        ImageView toastImage = (ImageView) toastRoot.findViewById(R.id.toast_image);
        // With NO_ICON the image view is left in whatever state the layout gives it.
        if (icResId != NO_ICON) {
            toastImage.setVisibility(View.VISIBLE);
            toastImage.setBackgroundResource(icResId);
        }
        // Text measured wider than the dp_240 dimension gets its width capped to that value so it
        // wraps; narrower text keeps the layout's width.
        float contentTextWidth = toastDesc.getPaint().measureText(text);
        float maxContentWidth = AppContextUtils.getApplication().getResources().getDimension(R.dimen.dp_240);
        if(contentTextWidth > maxContentWidth){
            ViewGroup.LayoutParams vp = toastDesc.getLayoutParams();
            vp.width = (int) maxContentWidth;
            toastDesc.setLayoutParams(vp);
        }
    }

    public static void showShortToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        final View toastRoot = View.inflate(AppContextUtils.getApplication(), R.layout.view_toast, null);
        fillToastView(toastRoot, msg, NO_ICON);
        // Passes LENGTH_LONG, which displayToast maps to 3500 ms, and sets no tag, so showToast
        // never treats these toasts as duplicates.
        showView(toastRoot, Toast.LENGTH_LONG);
    }

    private static void displayToast(int duration) {
        // Example: LENGTH_SHORT (0) becomes 2000 ms, LENGTH_LONG (1) becomes 3500 ms, a negative
        // value becomes 2000 ms, and any other positive value is used as milliseconds.
        if (duration == Toast.LENGTH_SHORT) {
            duration = 2000;
        } else if (Toast.LENGTH_LONG == duration) {
            duration = 3500;
        } else if (duration < 0) {
            duration = 2000;
        }
        if (duration > 0) {
            toast.show();
            showing = true;
            final Toast shownToast = toast;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Only the toast this runnable was posted for is cancelled; if a newer one
                    // replaced it, the newer toast and the showing flag are left as they are.
                    if (toast != null && toast == shownToast) {
                        toast.getView().setTag("");
                        toast.cancel();
                        showing = false;
                    }
                }
            }, duration);
        }
    }

    /**
     * Shows a request's error message; an empty one shows nothing.
     */
    public static void showErrorMessage(String msg) {
        showToast(msg);
    }

    public static void showToastRes(@StringRes int res, Object... formatArgs) {
        showToast(ResourceUtils.getString(res, formatArgs));
    }

    private static void showView(View toastLayout, int duration) {
        createToast(toastLayout, duration);
    }

    public static void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        View toastRoot = View.inflate(AppContextUtils.getApplication(), R.layout.view_toast, null);
        // The same text as the toast still marked showing returns without restarting it.
        if (toast != null && showing && text.equals(toast.getView().getTag())) {
            return;
        }
        toastRoot.setTag(text);
        fillToastView(toastRoot, text, NO_ICON);
        createToast(toastRoot, Toast.LENGTH_SHORT);
    }

    private static void createToast(View toastRoot, int duration) {
        // Cancels the previous toast first so only one is on screen; the earlier delayed cancel
        // still fires but leaves the newer toast alone.
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(AppContextUtils.getApplication());
        // Offset 200 pixels up from the bottom edge.
        toast.setGravity(Gravity.BOTTOM, 0, 200);
        toast.setView(toastRoot);
        displayToast(duration);
    }
}
