/*
 * Lazily created singleton that reads, writes, clears and flushes cookies through one of two
 * WebView cookie engines: the com.tencent.smtt (X5) CookieManager when isX5Core returns true,
 * otherwise android.webkit.CookieManager. init must run first, since it stores the Context that
 * getCookie uses and creates the sync manager needed before Lollipop. Every write and clear ends
 * with syncCookies, which syncs on the calling thread before Lollipop and flushes on a background
 * pool from Lollipop on. getCookie and setCookie are synchronized on the instance.
 */
package com.pelratro.soft.httplibrary.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;

import com.pelratro.soft.httplibrary.util.AndroidVersionUtils;

public class WebViewCookieManager {
    private static final String TAG = "a";
    /**
     * Declared volatile so the double-checked locking in getInstance never exposes a half-built
     * instance to another thread.
     */
    private static volatile WebViewCookieManager instance;
    /**
     * Set by each init call and read by getCookie when it writes to preferences; it stays null
     * until init runs.
     */
    private Context context;

    private WebViewCookieManager() {
    }

    /**
     * Static flag that makes the sync-manager setup in init run at most once per process, even if
     * init is called again with another Context.
     */
    private static boolean initialized;

    public static WebViewCookieManager getInstance() {
        if (instance == null) {
            synchronized (WebViewCookieManager.class) {
                if (instance == null)
                    instance = new WebViewCookieManager();
            }
        }
        return instance;
    }

    /**
     * No-op callback used when removeAllCookies receives null, so the pre-Lollipop branches can
     * call it without a null check.
     */
    private static ValueCallback<Boolean> emptyCallback() {
        return new ValueCallback<Boolean>() {
            @Override
            public void onReceiveValue(Boolean value) {
                // nothing to do
            }
        };
    }

    private void syncCookies() {
        if (isX5Core()) {
            try {
                // Before Lollipop, the CookieSyncManager created in init syncs at once; from
                // Lollipop on, flush runs on AsyncTask's shared pool so the caller does not wait
                // for it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    com.tencent.smtt.sdk.CookieSyncManager.getInstance().sync();
                } else {
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                com.tencent.smtt.sdk.CookieManager.getInstance().flush();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception while syncing is printed and swallowed, so a write or clear still
                // returns normally.
                e.printStackTrace();
            }
        } else {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    android.webkit.CookieSyncManager.getInstance().sync();
                } else {
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                android.webkit.CookieManager.getInstance().flush();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized String getCookie(final String url) {
        if (isX5Core()) {
            String cookie = com.tencent.smtt.sdk.CookieManager.getInstance() == null ? null : com.tencent.smtt.sdk.CookieManager.getInstance().getCookie(url);
            if (cookie != null) {
                // When the cookie string has more than two ';'-separated parts, it is also saved
                // under "cookie" in the private "fake_db" preferences: "a=1; b=2; c=3" (3 parts)
                // is saved, but "a=1; b=2" (2 parts) is not.
                if (cookie.split(";").length > 2) {
                    SharedPreferences sp = context.getSharedPreferences("fake_db", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("cookie", cookie);
                    editor.commit();
                }
            }
            // The returned value is a fresh read from the engine, not the string checked above.
            return com.tencent.smtt.sdk.CookieManager.getInstance() == null ? null : com.tencent.smtt.sdk.CookieManager.getInstance().getCookie(url);
        } else {
            String cookie = android.webkit.CookieManager.getInstance() == null ? null : android.webkit.CookieManager.getInstance().getCookie(url);
            if (cookie != null) {
                if (cookie.split(";").length > 2) {
                    SharedPreferences sp = context.getSharedPreferences("fake_db", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("cookie", cookie);
                    editor.commit();
                }
            }
            return android.webkit.CookieManager.getInstance() == null ? null : android.webkit.CookieManager.getInstance().getCookie(url);
        }

    }

    public void init(Context context) {
        try {
            this.context = context;
            if (!initialized) {
                initialized = true;
                if (isX5Core()) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        com.tencent.smtt.sdk.CookieSyncManager.createInstance(context);
                    }
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        android.webkit.CookieSyncManager.createInstance(context);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every method in this class branches on this one check to pick its cookie engine.
     */
    public boolean isX5Core() {
        return AndroidVersionUtils.isBelowMarshmallow();
    }

    @SuppressWarnings("unused")
    public void clearCookies() {
        removeAllCookies(null);
    }

    public void removeAllCookies(@Nullable ValueCallback<Boolean> callback) {
        if (callback == null) {
            callback = emptyCallback();
        }

        if (isX5Core()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookie();
                syncCookies();
                // Before Lollipop, removal is synchronous, so the callback is invoked directly
                // with true when no cookies remain.
                callback.onReceiveValue(!com.tencent.smtt.sdk.CookieManager.getInstance().hasCookies());
            } else {
                // This X5 path passes null to the engine and neither passes nor calls the caller's
                // callback.
                com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookies(null);
                syncCookies();
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                android.webkit.CookieManager.getInstance().removeAllCookie();
                syncCookies();
                callback.onReceiveValue(!android.webkit.CookieManager.getInstance().hasCookies());
            } else {
                // The platform engine reports the result to the callback itself, asynchronously.
                android.webkit.CookieManager.getInstance().removeAllCookies(callback);
                syncCookies();
            }
        }
    }

    /**
     * 保存Cookies方法
     *
     * @param url
     * @param cookies
     */
    public synchronized void setCookie(String url, String cookies) {
        Log.e("setCookie", "保存当前用户cookies=====");
        if (isX5Core()) {
            com.tencent.smtt.sdk.CookieManager cookieManager = com.tencent.smtt.sdk.CookieManager.getInstance();
            // If the engine instance is null, both the write and the sync are skipped without any
            // error.
            if (cookieManager != null) {
                cookieManager.setCookie(url, cookies);
                syncCookies();
            }
        } else {
            android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
            if (cookieManager != null) {
                cookieManager.setCookie(url, cookies);
                syncCookies();
            }
        }

    }
}
