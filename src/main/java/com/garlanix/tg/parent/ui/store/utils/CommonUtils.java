/*
 * Reads the screen size in pixels from the resources' display metrics.
 */
package com.garlanix.tg.parent.ui.store.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸等通用方法
 */
public class CommonUtils {

    /**
     * 屏幕的宽高（像素）
     */
    public static Point getDisplaySize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width goes in x and height in y, as the current configuration reports them.
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
