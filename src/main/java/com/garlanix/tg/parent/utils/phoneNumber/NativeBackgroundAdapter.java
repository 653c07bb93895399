package com.garlanix.tg.parent.utils.phoneNumber;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;

/**
 * Gives the auth page's custom container its background: the colour at once, then the image read
 * from the app's assets (folder/fileName) on the executor, through the shared cache. A missing image
 * leaves the colour.
 */
public class NativeBackgroundAdapter {
    private final ImageCache imageCache;
    private final ExecutorService executor;
    private final Activity activity;
    private final String folder;
    private final String fileName;

    public NativeBackgroundAdapter(ImageCache imageCache, ExecutorService executor, Activity activity,
                                   String folder, String fileName) {
        this.imageCache = imageCache;
        this.executor = executor;
        this.activity = activity;
        this.folder = folder;
        this.fileName = fileName;
    }

    public void loadBackground(final ViewGroup container, String color) {
        if (container == null) {
            return;
        }
        // The colour shows at once, so the container is never blank while the image loads. An
        // unknown colour string makes parseColor throw IllegalArgumentException.
        container.setBackgroundColor(Color.parseColor(color));
        final String path = folder + "/" + fileName;
        // A cached bitmap is set right here on the caller's thread, with no task queued.
        Bitmap cached = imageCache.get(path);
        if (cached != null) {
            container.setBackground(new BitmapDrawable(activity.getResources(), cached));
            return;
        }
        // Asset reading and decoding stay off the main thread.
        executor.execute(() -> {
            Bitmap bitmap = null;
            // The stream closes either way. Any failure, whether a missing asset or unreadable
            // data, leaves bitmap null.
            try (InputStream in = activity.getAssets().open(path)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // no such asset: the colour stays
            }
            // decodeStream also returns null for data it cannot decode, so the colour stays then
            // too.
            if (bitmap == null) {
                return;
            }
            imageCache.put(path, bitmap);
            final Bitmap loaded = bitmap;
            // The view may only be changed on the UI thread.
            activity.runOnUiThread(() -> container.setBackground(new BitmapDrawable(activity.getResources(), loaded)));
        });
    }
}
