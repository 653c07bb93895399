/*
 * Decodes an image file with BitmapFactory's default options, so the bitmap is read at the file's
 * full pixel size.
 */
package com.garlanix.tg.parent.ui.newstore.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

/**
 * 图片文件解码
 */
public class BitmapUtil {

    /**
     * 从文件路径解码图片；路径为空或无法解码时为 null
     */
    public static Bitmap decodeBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
