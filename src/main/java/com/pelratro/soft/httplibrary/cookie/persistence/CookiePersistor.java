/*
 * Contract for durable cookie storage: save and removeAll take batches, load returns what is
 * stored and clear empties it.
 */
package com.pelratro.soft.httplibrary.cookie.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Cookie持久化接口
 */
public interface CookiePersistor {

    void save(Collection<Cookie> cookies);

    List<Cookie> load();

    void clear();

    void removeAll(Collection<Cookie> cookies);
}
