/*
 * Wraps an OkHttp Cookie so that hash-based collections treat two cookies as the same cookie when
 * their name, domain, path, secure flag and host-only flag all match. The cookie's value and
 * expiry take no part in the comparison. wrapAll turns a collection of cookies into a list of
 * wrappers in the collection's iteration order, and the memory cache builds the entries it stores
 * this way.
 */
package com.pelratro.soft.httplibrary.cookie.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Cookie标识，用来比较Cookie
 */
class CookieIdentity {

    private Cookie cookie;

    CookieIdentity(Cookie cookie) {
        this.cookie = cookie;
    }

    static List<CookieIdentity> wrapAll(Collection<Cookie> cookies) {
        List<CookieIdentity> wrappedCookies = new ArrayList<>(cookies.size());
        for (Cookie cookie : cookies) {
            wrappedCookies.add(new CookieIdentity(cookie));
        }
        return wrappedCookies;
    }

    Cookie getCookie() {
        return cookie;
    }

    @Override
    public boolean equals(Object other) {
        // Null and objects of any other type fail the instanceof check, so they are never equal to
        // an identity.
        if (!(other instanceof CookieIdentity)) return false;
        CookieIdentity that = (CookieIdentity) other;
        return that.cookie.name().equals(cookie.name())
                && that.cookie.domain().equals(cookie.domain())
                && that.cookie.path().equals(cookie.path())
                && that.cookie.secure() == cookie.secure()
                && that.cookie.hostOnly() == cookie.hostOnly();
    }

    @Override
    public int hashCode() {
        int hash = 17;
        // Hashes exactly the five fields that equals compares, so two equal identities always get
        // the same hash. Each step multiplies by 31 and adds the next field, and the booleans
        // count as 0 when true and 1 when false.
        hash = 31 * hash + cookie.name().hashCode();
        hash = 31 * hash + cookie.domain().hashCode();
        hash = 31 * hash + cookie.path().hashCode();
        hash = 31 * hash + (cookie.secure() ? 0 : 1);
        hash = 31 * hash + (cookie.hostOnly() ? 0 : 1);
        return hash;
    }
}
