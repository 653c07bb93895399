/*
 * Sets the Accept header to application/json on each request before passing it down the chain.
 */
package com.pelratro.soft.httplibrary.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 固定请求头：接口只接受 JSON 返回
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Accept value set earlier, so only one is sent.
        return chain.proceed(chain.request().newBuilder()
                .header("Accept", "application/json")
                .build());
    }
}
