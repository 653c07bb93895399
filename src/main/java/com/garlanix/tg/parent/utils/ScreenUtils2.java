/*
 * Caches two sets of display metrics in static fields: the app's resource metrics, and the full
 * physical display size, which may include system bars. loadMetrics fills both. ensureMetrics
 * calls it only while the real metrics are still unset. Each getter returns null until loadMetrics
 * or a setter has run.
 */
package com.garlanix.tg.parent.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

/**
 * 手机屏幕宽高的Dpi信息获取的工具类，用了一些取高度的方法:
 * 需要手工的去计算高度的工具累
 */

public class ScreenUtils2 {



    @Nullable
    private static DisplayMetrics windowMetrics;
    @Nullable
    private static DisplayMetrics realMetrics;

    /**
     *
     * 处于菜单以内的 Dpi ，如果其中就包含了菜单的宽高，则用下方的包含菜单的Dpi信息：real dp
     * @return Dpi of the screen without the menu: window dp
     */
    @Deprecated
    public static DisplayMetrics getWindowMetrics() {
        return windowMetrics;
    }

    /**
     * The window entry holds the object returned by getDisplayMetrics itself. The real entry gets
     * its own copy via setTo, so overwriting the copy's width and height leaves the resource
     * metrics untouched.
     */
    public static void loadMetrics(Context context) {
        final Resources resources = context.getResources();
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        ScreenUtils2.setWindowMetrics(displayMetrics);

        final DisplayMetrics realMetricsTmp = new DisplayMetrics();
        realMetricsTmp.setTo(displayMetrics);

        WindowManager wmgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wmgr == null) throw new AssertionError();
        Display defaultDisplay = wmgr.getDefaultDisplay();
        // On API 17 and newer, the display fills the copy directly. Older releases look up
        // getRawWidth and getRawHeight by reflection, which replace only the two pixel sizes and
        // keep density and the other fields from the resource copy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            defaultDisplay.getRealMetrics(realMetricsTmp);
        } else {
            // for 16 and less
            try {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                realMetricsTmp.widthPixels = (Integer) mGetRawW.invoke(defaultDisplay);
                realMetricsTmp.heightPixels = (Integer) mGetRawH.invoke(defaultDisplay);
            } catch (InvocationTargetException e) {
                // Any reflection failure is rethrown unchecked. The real entry stays unset, but
                // the window entry has already been stored.
                throw new RuntimeException("Error getting real dimensions for API level < 17", e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Error getting real dimensions for API level < 17", e);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Error getting real dimensions for API level < 17", e);
            }
        }
        setRealMetrics(realMetricsTmp);
    }

    public static void ensureMetrics(Context context) {
        // Only the real entry is checked, so a window entry set alone through its setter does not
        // prevent a reload.
        if (ScreenUtils2.getRealMetrics() != null) return;
        loadMetrics(context);
    }

    /**
     * @return Dpi of the screen including the menu
     */
    public static DisplayMetrics getRealMetrics() {
        return realMetrics;
    }

    /**
     * 包含菜单的屏幕宽高信息，通过
     * {@link Display#getRealMetrics(DisplayMetrics)} 获取
     */
    public static void setRealMetrics(DisplayMetrics realMetrics) {
        ScreenUtils2.realMetrics = realMetrics;
    }

    public static void setWindowMetrics(DisplayMetrics windowMetrics) {
        ScreenUtils2.windowMetrics = windowMetrics;
    }
}
