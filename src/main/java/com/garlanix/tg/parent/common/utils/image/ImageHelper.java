package com.garlanix.tg.parent.common.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

/**
 * Glide loading of avatars and pictures: optionally round (circle) and optionally bypassing the
 * caches (for pictures whose URL stays the same when the image changes).
 */
public class ImageHelper {

    public static void loadImage(Context context, String url, ImageView imageView, boolean circle, boolean noCache) {
        RequestOptions options = new RequestOptions();
        if (circle) {
            // circleCrop scales and crops the image to a circle before it is shown.
            options = options.circleCrop();
        }
        if (noCache) {
            // Both the memory and the disk cache are skipped, so the picture is fetched again on
            // every load.
            options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        // Glide.with follows an Activity context's lifecycle, and it throws for an activity that
        // is already destroyed.
        RequestBuilder<Drawable> request = Glide.with(context).load(url).apply(options);
        request.into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, boolean circle) {
        loadImage(context, url, imageView, circle, false);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, false, false);
    }

    /** Loaded at width x height pixels, centre-cropped. */
    public static void loadImage(Context context, String path, ImageView imageView, int width, int height) {
        // override fixes the decode size in pixels, whatever the view's size.
        Glide.with(context).load(path).apply(new RequestOptions().override(width, height).centerCrop()).into(imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView, boolean circle, boolean noCache) {
        loadImage(context, url, imageView, circle, noCache);
    }

    public static void loadImageCacheAvatar(Context context, String url, ImageView imageView, boolean circle) {
        loadImage(context, url, imageView, circle, false);
    }

    public static void loadImageNoCacheAvatar(Context context, String url, ImageView imageView, boolean circle) {
        loadImage(context, url, imageView, circle, true);
    }

    /** The URL of a width x height thumbnail of an image on the app's image storage. */
    public static String getThumbnail(String url, int width, int height) {
        // A URL that already has a query is returned unchanged, so no second "?" is added.
        if (url == null || url.isEmpty() || url.contains("?")) {
            return url;
        }
        // For example, width and height 200 give url + "?imageView2/1/w/200/h/200".
        return url + "?imageView2/1/w/" + width + "/h/" + height;
    }
}
