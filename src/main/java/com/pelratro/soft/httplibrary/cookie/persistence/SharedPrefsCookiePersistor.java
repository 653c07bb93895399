/*
 * Persists cookies in SharedPreferences as one string entry per cookie, with the value encoded by
 * SerializableCookie. Each entry's key is built by keyFor. save and removeAll derive keys the same
 * way, so removals hit the entries that save wrote. load decodes every entry in the preferences.
 * All edits are written with apply.
 */
package com.pelratro.soft.httplibrary.cookie.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

/**
 * 本地项目中的Cookie持久化SharedPreferences实现
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {

    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        // The Context constructor uses a private preferences file named "CookiePersistence". load
        // reads every entry in whatever preferences are given, so those preferences must hold only
        // encoded cookie strings.
        this(context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE));
    }

    public SharedPrefsCookiePersistor(SharedPreferences sharedPreferences) {
        this.preferences = sharedPreferences;
    }

    /**
     * The key is "https" or "http" from the secure flag, then "://", the domain, the path, "|" and
     * the name. A secure and a non-secure cookie with the same name, domain and path therefore get
     * separate entries.
     */
    private static String keyFor(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    @Override
    public void save(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();

        for (Cookie cookie : cookies) {
            // Only persistent cookies, those with an explicit expiry, are stored; session cookies
            // are skipped.
            if (cookie.persistent()) {
                editor.putString(keyFor(cookie),
                        new SerializableCookie().encode(cookie));
            }
        }

        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    @Override
    public List<Cookie> load() {

        List<Cookie> cookies = new ArrayList<>(preferences.getAll().size());

        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // The cast requires every stored value to be a String; any other type fails with
            // ClassCastException.
            String serializedCookie = (String) entry.getValue();
            Cookie cookie = new SerializableCookie().decode(serializedCookie);
            cookies.add(cookie);
        }

        return cookies;
    }

    @Override
    public void clear() {
        preferences.edit().clear().apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {

        SharedPreferences.Editor editor = preferences.edit();

        for (Cookie cookie : cookies) {
            editor.remove(keyFor(cookie));
        }

        editor.apply();
    }
}
