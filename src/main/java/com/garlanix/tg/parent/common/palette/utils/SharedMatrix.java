/*
 * Hands out one lazily created Matrix shared by every caller, reset on each obtain.
 */
package com.garlanix.tg.parent.common.palette.utils;

import android.graphics.Matrix;

/**
 * {@link Matrix}工具类
 */

public class SharedMatrix {

    private static Matrix matrix;

    public static Matrix obtain() {
        if (matrix == null) {
            matrix = new Matrix();
        }
        matrix.reset();
        return matrix;
    }

}
