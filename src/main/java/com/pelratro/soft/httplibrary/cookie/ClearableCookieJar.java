package com.pelratro.soft.httplibrary.cookie;

import okhttp3.CookieJar;

/**
 * Cookie jar whose in-memory cache can be reloaded from, or wiped together with, its persistent
 * store.
 */
public interface ClearableCookieJar extends CookieJar {

    /**
     * Reloads the session cookie cache from the persistor.
     */
    void reloadFromPersistor();

    /**
     * Clears the whole cookie library (session and persistent ones).
     */
    void clear();
}
