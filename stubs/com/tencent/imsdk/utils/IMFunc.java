package com.tencent.imsdk.utils;

import android.os.Build;

/** Stand-in for Tencent IM SDK (TIM v3/v4 API): device brand checks for vendor push. */
public class IMFunc {
    public static boolean isBrandXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.BRAND) || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
