/*
 * OkHttp cookie jar that keeps no cookies of its own. It reads and writes them through the
 * WebViewCookieManager singleton, so HTTP requests and WebViews share one cookie store keyed by
 * URL.
 */
package com.pelratro.soft.httplibrary.cookie;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieJar implements CookieJar {

    private WebViewCookieManager cookieManager;

    public PersistentCookieJar() {
        this.cookieManager = WebViewCookieManager.getInstance();
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        //  用WebView的CookieManager管理cookies
        String urlString = url.toString();
        String cookiesString = cookieManager.getCookie(urlString);
        if (cookiesString != null && !cookiesString.isEmpty()) {
            // The manager returns a single "name=value; name2=value2" string; each ';' piece is
            // parsed on its own, and pieces that fail to parse are dropped.
            String[] cookieHeaders = cookiesString.split(";");
            List<Cookie> cookies = new ArrayList<>(cookieHeaders.length);
            for (String header : cookieHeaders) {
                Cookie cookie = Cookie.parse(url, header);
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
            return cookies;
        }
        return Collections.emptyList();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        //  用WebView的CookieManager管理cookies
        String urlString = url.toString();
        for (Cookie cookie : cookies) {
            // Each cookie is written separately in its Set-Cookie text form, so its attributes are
            // stored along with it.
            cookieManager.setCookie(urlString, cookie.toString());
        }
    }
}
