package com.garlanix.tg.parent.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * App-wide key-value cache kept in one SharedPreferences file. Strings are stored as they are,
 * other values as Gson JSON; get/getObject read them back with the caller's type.
 */
public class CacheManager {

    private static final String PREFS_NAME = "jtg_cache";
    private static final String DOWNLOAD_LIST_KEY = "h5_download_list";

    /**
     * volatile makes the double-checked locking in getInstance hand out a fully built instance.
     */
    private static volatile CacheManager instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private CacheManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    // Built from the application context, so the cache holds no activity.
                    instance = new CacheManager(Utils.getApp());
                }
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background; the new value is readable at once in memory.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    /**
     * A String is kept as it is; null removes the key; anything else is stored as JSON.
     */
    public void put(String key, Object value) {
        if (value == null) {
            remove(key);
        } else {
            // Strings skip Gson so they read back without quotes: "abc" is stored as abc, not as
            // "\"abc\"".
            putString(key, value instanceof String ? (String) value : gson.toJson(value));
        }
    }

    public void putObject(String key, Object value) {
        put(key, value);
    }

    /**
     * The stored text, as the caller's type (a String for values put as strings).
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        // Unchecked cast of the raw text: T must be String, or the caller fails with
        // ClassCastException where the result is assigned.
        return (T) getString(key);
    }

    public <T> T get(String key, Type type) {
        String json = getString(key);
        // A missing key gives null without parsing.
        return json == null ? null : gson.<T>fromJson(json, type);
    }

    public <T> T get(String key, Class<T> clazz) {
        return get(key, (Type) clazz);
    }

    public <T> T getObject(String key, Class<T> clazz) {
        return get(key, (Type) clazz);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * JSON list of the H5 file downloads (DownloadFileBean), or null when none was saved.
     */
    public String getDownloadListJson() {
        return getString(DOWNLOAD_LIST_KEY);
    }

    public String getDownloadList() {
        return getDownloadListJson();
    }

    public String getDownloadFilesJson() {
        return getDownloadListJson();
    }

    public String getDownloadFileJson() {
        return getDownloadListJson();
    }

    public void saveDownloadList(List<?> list) {
        // A null list removes the key; an empty list is stored as "[]".
        put(DOWNLOAD_LIST_KEY, list);
    }

    public void saveDownloadFiles(List<?> list) {
        saveDownloadList(list);
    }
}
