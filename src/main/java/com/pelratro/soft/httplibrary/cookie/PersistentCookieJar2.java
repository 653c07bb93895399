/*
 * Cookie jar that keeps an in-memory CookieCache mirrored to a CookiePersistor. The constructor
 * and reloadFromPersistor fill the cache from storage, and responses write to both. Requests read
 * only the cache, pruning expired entries from both as they go.
 */
package com.pelratro.soft.httplibrary.cookie;

import com.pelratro.soft.httplibrary.cookie.cache.CookieCache;
import com.pelratro.soft.httplibrary.cookie.persistence.CookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

@Deprecated
public class PersistentCookieJar2 implements ClearableCookieJar {

    private CookieCache cache;
    private CookiePersistor persistor;

    public PersistentCookieJar2(CookieCache cache, CookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;

        this.cache.addAll(persistor.load());
    }

    private static boolean isExpired(Cookie cookie) {
        // Expiry is a millisecond timestamp; a cookie whose expiresAt equals the current time is
        // not yet expired.
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    @Override
    public void reloadFromPersistor() {
        cache.clear();
        cache.addAll(persistor.load());
    }

    @Override
    public synchronized void clear() {
        cache.clear();
        persistor.clear();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> removedCookies = new ArrayList<>();
        List<Cookie> matchedCookies = new ArrayList<>();

        Iterator<Cookie> it = cache.iterator();
        while (it.hasNext()) {
            Cookie currentCookie = it.next();

            if (isExpired(currentCookie)) {
                removedCookies.add(currentCookie);
                // Removing through the iterator lets the loop drop entries from the cache while
                // walking it.
                it.remove();

            } else if (currentCookie.matches(url)) {
                matchedCookies.add(currentCookie);
            }
        }

        // Expired cookies are removed from storage once, after the loop, in one batch.
        persistor.removeAll(removedCookies);

        return matchedCookies;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        persistor.save(cookies);
    }
}
