package com.garlanix.tg.parent.utils.phoneNumber;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of decoded page backgrounds, keyed by their asset path. It holds up to an eighth of
 * the app's heap.
 */
public class ImageCache {
    private final Application application;
    private final LruCache<String, Bitmap> memoryCache;

    public ImageCache(Application application) {
        this.application = application;
        // The budget is in kilobytes: a 256 MB heap gives 256 * 1024 / 8 = 32768 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        memoryCache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Counted in KB so each entry's size is in the same unit as the budget.
                return value.getByteCount() / 1024;
            }
        };
    }

    public Application getApplication() {
        return application;
    }

    public Bitmap get(String key) {
        return memoryCache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        // LruCache rejects null keys and values, so those are dropped here.
        if (key != null && bitmap != null) {
            memoryCache.put(key, bitmap);
        }
    }
}
