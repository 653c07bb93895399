/*
 * Lazily builds one process-wide Retrofit with Gson conversion and RxJava call adapters over an
 * OkHttp client with persistent cookies, the params and header interceptors and two-second
 * timeouts; getRetrofit creates it on first call and returns the cached instance afterwards.
 */
package com.garlanix.tg.parent.network.retrofit;

import com.garlanix.tg.parent.storage.AppSettings;
import com.pelratro.soft.httplibrary.cookie.PersistentCookieJar;
import com.pelratro.soft.httplibrary.interceptor.HeaderInterceptor;
import com.pelratro.soft.httplibrary.interceptor.ParamsInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DefaultRetrofit {
    /**
     * Values are seconds, as passed with TimeUnit.SECONDS.
     */
    private static final int READ_TIMEOUT = 2;
    private static final int WRITE_TIMEOUT = 2;
    private static final int CONNECT_TIMEOUT = 2;
    private static Retrofit retrofit;

    private static OkHttpClient createHttpClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        builder.cookieJar(new PersistentCookieJar());

        builder.addInterceptor(new ParamsInterceptor());
        builder.addInterceptor(new HeaderInterceptor());
        // With retry off, a failed connection surfaces at once as an error instead of OkHttp
        // quietly trying another route.
        builder.retryOnConnectionFailure(false);

        return builder.build();
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient okHttpClient = createHttpClient();
            // The base URL is read from AppSettings only here, so a later change to it does not
            // reach the cached instance.
            retrofit = new Retrofit.Builder().
                    baseUrl(AppSettings.getAppUrl())
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
