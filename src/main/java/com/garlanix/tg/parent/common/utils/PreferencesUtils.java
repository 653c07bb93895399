/*
 * Keeps string values in the app-private SharedPreferences file named at construction, with
 * removal of one key or of the whole file's contents.
 */
package com.garlanix.tg.parent.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in one named SharedPreferences file; a missing key reads as null.
 */
public class PreferencesUtils {

    private final SharedPreferences preferences;

    public PreferencesUtils(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putValue(String key, String value) {
        // apply writes to disk in the background; the value can be read at once through getValue.
        preferences.edit().putString(key, value).apply();
    }

    public String getValue(String key) {
        return preferences.getString(key, null);
    }

    public void clear(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clearAll() {
        // Removes every key in this file, including keys written through other code using the same
        // file name.
        preferences.edit().clear().apply();
    }
}
