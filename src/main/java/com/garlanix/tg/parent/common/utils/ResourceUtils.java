/*
 * Reads colors, dimensions, drawables, strings and string arrays from the application's resources,
 * which come from AppContextUtils.getApplication(), and reads asset files through a given Context.
 * The string lookups catch any exception, log it under TAG, and return an empty string or null as
 * a fallback. The color, dimension and drawable lookups let exceptions reach the caller.
 */
package com.garlanix.tg.parent.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.ArrayRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class ResourceUtils {

    private final static String TAG = "q0";

    /**
     * 获取资源文件内颜色值
     */
    public static int getColor(int resourceId) {
        return ContextCompat.getColor(AppContextUtils.getApplication(), resourceId);
    }

    public static float getDimension(int resourceId) {
        // Returns the dimension already converted to pixels for the current display metrics, as a
        // float; callers round it themselves.
        return getResources().getDimension(resourceId);
    }

    /**
     * 获取drawable
     */
    public static Drawable getDrawable(int resourceId) {
        return ContextCompat.getDrawable(AppContextUtils.getApplication(), resourceId);
    }

    /**
     * 获取assets资源文件
     */
    public static String readAssetFile(Context context, String fileName) {
        String content = "";
        BufferedReader br = null;
        InputStreamReader inputReader = null;
        try {
            // Any failure to open or read the asset, such as a missing file, is logged, and
            // whatever lines were read so far are returned.
            inputReader = new InputStreamReader(
                    context.getResources().getAssets().open(fileName));
            br = new BufferedReader(inputReader);
            String line;
            while ((line = br.readLine()) != null) {
                // readLine drops line terminators, so lines are joined with no separator: a file
                // with lines "a" and "b" yields "ab".
                content += line;
            }
        } catch (Exception e) {
            Log.e("error!", e.getMessage(), e);
        } finally {
            try {
                // Closing the BufferedReader also closes the reader it wraps, so the second close
                // has no further effect.
                if (br != null)
                    br.close();
                if (inputReader != null)
                    inputReader.close();
            }catch (IOException e){
                LogUtils2.logError(TAG,e.getMessage());
            }
        }
        return content;
    }

    /**
     * 获取Resources
     */
    public static Resources getResources() {
        return AppContextUtils.getApplication().getResources();
    }

    public static String getString(int id, Object... formatArgs) {
        try {
            // formatArgs are applied as with String.format; a missing id or bad arguments are
            // caught below and give an empty string.
            return AppContextUtils.getApplication().getResources().getString(id, formatArgs);
        } catch (Exception e) {
            LogUtils2.logError(TAG, e.getMessage());
        }
        return "";
    }

    @Nullable
    public static String[] getStringArray(@ArrayRes int id){
        try {
            return AppContextUtils.getApplication().getResources().getStringArray(id);
        } catch (Exception e) {
            LogUtils2.logWarn(TAG, e.getMessage());
        }
        // null means the lookup failed, which the @Nullable annotation signals to callers.
        return null;
    }
}
