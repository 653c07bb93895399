/*
 * encode and decode are inverses that split on the first '|'. The prefix rebuilds a URL from the
 * secure flag, domain and path. The rest is the cookie's toString text, which is parsed back
 * against that URL.
 */
package com.pelratro.soft.httplibrary.cookie.persistence;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie 与字符串互转，用于 SharedPrefsCookiePersistor：形如 "http://domain/path|Set-Cookie 行"
 */
public class SerializableCookie {

    public String encode(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie;
    }

    public Cookie decode(String encodedCookie) {
        int split = encodedCookie.indexOf('|');
        // Splits at the first '|', so a '|' later in the cookie text stays in the cookie text. The
        // input must contain '|', or substring throws.
        return Cookie.parse(HttpUrl.get(encodedCookie.substring(0, split)), encodedCookie.substring(split + 1));
    }
}
