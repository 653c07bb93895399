package app.common.util;

import android.content.res.Resources;

public class DensityUtils {


    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 10dp at density 2.75 gives
     * 28.
     */
    public static int dpToPx(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }



    /**
     * System resources give the whole display, without regard to any window or configuration.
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
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (pxValue / scale);
    }
}
