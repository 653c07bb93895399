/*
 * Converts between dp and pixels using the display density, and reads the default display's size
 * in pixels through the window service. Each conversion rounds to the nearest whole number and
 * returns the input cast to int if the density cannot be read.
 */
package com.garlanix.tg.parent.utils.phoneNumber;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕工具类
 */
public class ScreenUtil {

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px
     */
    public static int dipToPx(Context context, float dpValue) {
        // Same rounding as BaseUIConfig.dipToPx.
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
            return (int) dpValue;
        }
    }

    public static int getScreenHeight(Context activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        // With no window service both size getters return 0, so callers get 0 rather than an
        // exception.
        if (wm == null) {
            return 0;
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getScreenWidth(Context activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDip(Context context, float pxValue) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // For example, 1080 px at density 2.75 gives 392.7 + 0.5, which truncates to 393.
            return (int) (pxValue / scale + 0.5f);
        } catch (Exception e) {
            return (int) pxValue;
        }
    }
}
