/*
 * Bitmap helpers: decode app resources without density scaling, fetch a URL as a center-cropped
 * bitmap through Glide, build a resource URI, and measure text width.
 */
package com.garlanix.tg.parent.common.palette.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextPaint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.parent.common.base.BaseApplication;

/**
 * {@link Bitmap}工具类
 */

public class BitmapLoader {

    public static Bitmap decodeResource(Context context, int resId) {
        return decodeResourceWithOptions(context, resId, false);
    }

    public static Bitmap decodeResourceWithOptions(Context context, int resId, boolean mutable) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Equal source and target densities keep BitmapFactory from scaling, so the bitmap has the
        // resource's own pixel size.
        options.inDensity = 1;
        options.inTargetDensity = 1;
        options.inScreenDensity = 1;
        options.inMutable = mutable;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    public static Bitmap loadUrlBitmap(String img, int w, int h) throws Exception {
        // override and centerCrop make Glide scale the image to cover w by h and crop the excess;
        // get blocks until the load completes or throws.
        return (Bitmap) ((RequestBuilder) ((RequestBuilder) Glide.with(BaseApplication.getInstance())
                .asBitmap()
                .load(img)
                .override(w, h))
                .centerCrop())
                .submit(w, h)
                .get();
    }

    public static Uri resourceUri(Context context, int resourceId) {
        Resources resources = context.getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + resources.getResourcePackageName(resourceId)
                + '/' + resources.getResourceTypeName(resourceId)
                + '/' + resources.getResourceEntryName(resourceId));
    }

    public static float measureTextWidth(String text, float textSize) {
        // A fresh paint with only the size set, so the width reflects the default typeface.
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

}
