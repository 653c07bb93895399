/*
 * Reports whether the device runs an API level below Marshmallow (API 23, Android 6.0) by
 * comparing SDK_INT with VERSION_CODES.M.
 */
package com.pelratro.soft.httplibrary.util;

import android.os.Build;

/**
 *
 * 安卓版本工具类
 **/
public class AndroidVersionUtils {

    /**
     * 版本<6.0
     *
     * @return true or false
     */
    public static boolean isBelowMarshmallow() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return false;
    }
}
