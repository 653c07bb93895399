/*
 * Contract for an iterable store of OkHttp cookies that accepts a batch at a time and can be
 * emptied.
 */
package com.pelratro.soft.httplibrary.cookie.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 *
 * Cookie缓存接口
 */
public interface CookieCache extends Iterable<Cookie> {

    void addAll(Collection<Cookie> cookies);

    void clear();
}
