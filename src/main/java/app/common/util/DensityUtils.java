/*
 * Converts between dp, sp and pixels and reads screen size. Methods without a Context use the
 * system Resources, and those with a Context use that context's Resources. The dp2px, dip2px and
 * sp2px methods only forward to the matching dpToPx or spToPx.
 */
package app.common.util;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtils {


    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10dp at density
     * 2.75 gives 27.5 + 0.5 = 28.0, so 28. Negative results truncate toward zero instead.
     */
    public static int dpToPx(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dpValue) {
        return dpToPx(dpValue);
    }

    /** dp to px with the context's display density, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        return dpToPx(context, dpValue);
    }

    /** sp to px with the context's font scale, rounded to the nearest pixel. */
    public static int spToPx(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return spToPx(context, spValue);
    }



    /**
     * Both sizes come from the system display metrics, in pixels, with no Context needed.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * px值转换成dp
     */
    public static float pxToDp(int pxValue) {
        // Unlike the conversions to pixels, the result is not rounded: 300px at density 2.0 gives
        // 150.0.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (pxValue / scale);
    }
}
