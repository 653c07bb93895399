/*
 * Reads and writes string values in the app-private SharedPreferences file named in the
 * constructor; callers supply their own default for a missing key.
 */
package com.garlanix.tg.parent.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in one named SharedPreferences file (e.g. "debugUrl", "changeColor").
 */
public class PreferenceHelper {

    private final SharedPreferences preferences;

    public PreferenceHelper(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, while the new value can be read at once through
        // this preferences object.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public String getValue(String key, String defaultValue) {
        return getString(key, defaultValue);
    }
}
