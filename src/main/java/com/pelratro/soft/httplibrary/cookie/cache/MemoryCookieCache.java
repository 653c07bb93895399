/*
 * Holds cookies in memory as a HashSet of CookieIdentity wrappers, so at most one cookie is kept
 * for each combination of name, domain, path, secure flag and host-only flag. addAll replaces
 * matching entries with the incoming cookies, and the iterator unwraps each stored identity back
 * into its Cookie.
 */
package com.pelratro.soft.httplibrary.cookie.cache;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Cookie;

/**
 * 基于内存的缓存
 */
public class MemoryCookieCache implements CookieCache {

    private Set<CookieIdentity> cookies = new HashSet<>();

    @Override
    public void addAll(Collection<Cookie> newCookies) {
        for (CookieIdentity cookie : CookieIdentity.wrapAll(newCookies)) {
            // HashSet.add leaves an existing equal element in place, so removing first is what
            // lets the newer cookie, with its new value or expiry, replace the stored one.
            cookies.remove(cookie);
            cookies.add(cookie);
        }
    }

    @Override
    public void clear() {
        cookies.clear();
    }

    @Override
    public Iterator<Cookie> iterator() {
        return new CookieIterator();
    }

    private class CookieIterator implements Iterator<Cookie> {

        /**
         * Wraps the set's own iterator, so iteration order is unspecified and adding to or
         * clearing the cache mid-iteration can make it throw ConcurrentModificationException. Its
         * remove deletes from the cache itself.
         */
        private Iterator<CookieIdentity> delegate = cookies.iterator();

        public CookieIterator() {
        }

        @Override
        public Cookie next() {
            return delegate.next().getCookie();
        }

        @Override
        public boolean hasNext() {
            return delegate.hasNext();
        }

        @Override
        public void remove() {
            delegate.remove();
        }
    }
}
