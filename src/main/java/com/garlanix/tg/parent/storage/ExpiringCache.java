/*
 * Each value sits under its key, and its expiry time in epoch milliseconds sits under the key plus
 * "#expires". Each cache name has its own SharedPreferences file; instances are not cached, but
 * the same name always reaches the same file.
 */
package com.garlanix.tg.parent.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Named string cache whose entries may carry a lifetime in seconds; an expired entry reads as
 * null and is dropped.
 */
public class ExpiringCache {

    private static final String EXPIRY_SUFFIX = "#expires";

    private final SharedPreferences preferences;

    private ExpiringCache(Context context, String cacheName) {
        preferences = context.getApplicationContext().getSharedPreferences("expiring_cache_" + cacheName, Context.MODE_PRIVATE);
    }

    public static ExpiringCache get(Context context, String cacheName) {
        return new ExpiringCache(context, cacheName);
    }

    public static ExpiringCache of(Context context, String cacheName) {
        return get(context, cacheName);
    }

    /**
     * Kept until it is overwritten.
     */
    public void put(String key, String value) {
        // Removing the expiry stops an earlier timed put from expiring this value.
        preferences.edit().putString(key, value).remove(key + EXPIRY_SUFFIX).apply();
    }

    /**
     * 1000L keeps the product a long; e.g. 60 seconds put at time T ms stores an expiry of T +
     * 60000.
     */
    public void put(String key, String value, int saveTimeSeconds) {
        preferences.edit().putString(key, value)
                .putLong(key + EXPIRY_SUFFIX, System.currentTimeMillis() + saveTimeSeconds * 1000L).apply();
    }

    public String getAsString(String key) {
        long expires = preferences.getLong(key + EXPIRY_SUFFIX, 0L);
        // A stored expiry of 0, or none at all, means the entry has no lifetime.
        if (expires > 0 && System.currentTimeMillis() > expires) {
            preferences.edit().remove(key).remove(key + EXPIRY_SUFFIX).apply();
            return null;
        }
        return preferences.getString(key, null);
    }

    public String get(String key) {
        return getAsString(key);
    }
}
