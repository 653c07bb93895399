/*
 * Keeps one shared, ordered map of header names and values that any thread may change. Each
 * intercepted request is rebuilt with every entry whose value is non-null before it is sent on.
 */
package com.pelratro.soft.httplibrary.interceptor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共参数：addHeader 保存的键值作为请求头加到每个请求上（值为 null 的不发送）
 */
public class ParamsInterceptor implements Interceptor {

    /**
     * LinkedHashMap keeps headers in insertion order. Putting an existing key again changes its
     * value but keeps its place. Every access locks on this map.
     */
    private static final Map<String, String> params = new LinkedHashMap<>();

    public static void addHeader(String key, String value) {
        synchronized (params) {
            // A null value keeps the key in the map, but intercept sends nothing for it until a
            // real value replaces it.
            params.put(key, value);
        }
    }

    public static void removeParam(String key) {
        synchronized (params) {
            params.remove(key);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // Locked while iterating so a concurrent addHeader or removeParam cannot change the map
        // during the loop.
        synchronized (params) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    // header() replaces a same-named header already on the request, so these
                    // values win over the caller's.
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        return chain.proceed(builder.build());
    }
}
