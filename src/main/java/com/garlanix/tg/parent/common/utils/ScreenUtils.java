/*
 * Dims the activity window behind popups and converts dp to pixels; the conversion is left to
 * DensityUtils.
 */
package com.garlanix.tg.parent.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import app.common.util.DensityUtils;

public class ScreenUtils {

    /** Dims (alpha below 1) or restores (1) the activity's window behind a popup. */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Only exactly 1 restores the window; any other value, such as 0.5, keeps FLAG_DIM_BEHIND
        // on.
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Changes to the LayoutParams take effect only when setAttributes writes them back to the
        // window.
        activity.getWindow().setAttributes(lp);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
