/*
 * Builds a Retrofit per factory instance with caller-chosen timeouts and the same Gson and RxJava
 * setup, persistent cookies and params and header interceptors as DefaultRetrofit. getRetrofit
 * builds the OkHttp client and Retrofit on first call and reuses them for that factory;
 * createDefault gives ten-second timeouts.
 */
package com.garlanix.tg.parent.network.retrofit;

import com.garlanix.tg.parent.storage.AppSettings;
import com.pelratro.soft.httplibrary.cookie.PersistentCookieJar;
import com.pelratro.soft.httplibrary.interceptor.HeaderInterceptor;
import com.pelratro.soft.httplibrary.interceptor.ParamsInterceptor;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    private Retrofit retrofit;
    private int connectTimeout;
    private int readTimeout;
    private int writeTimeout;

    /**
     * Timeouts are in seconds; each factory caches its own Retrofit, so two factories with the
     * same values still build two clients.
     */
    public RetrofitFactory(int connectTimeout, int readTimeOut, int writeTimeOut) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeOut;
        this.writeTimeout = writeTimeOut;
    }

    private OkHttpClient createHttpClient() {
        final String host = AppSettings.getAppUrl();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                if (host.contains("https") && host.equals(hostname)) {
                    return true;
                } else {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            }
        });
        // Timeouts are applied in the constructor's order of connect, read, write; passing 0 would
        // mean no timeout for OkHttp.
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout(readTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        builder.cookieJar(new PersistentCookieJar());


        builder.addInterceptor(new ParamsInterceptor());
        builder.addInterceptor(new HeaderInterceptor());
        // Failed connections are reported at once rather than retried on another route.
        builder.retryOnConnectionFailure(false);

        return builder.build();
    }

    public static RetrofitFactory createDefault() {
        return new RetrofitFactory(10, 10, 10);
    }

    public Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient okHttpClient = createHttpClient();
            // The base URL is taken from AppSettings once per factory; later changes need a new
            // factory.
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
