/*
 * Lazily builds one OkHttpClient on first request and hands the same instance to every later
 * caller, with 15-second connect and 30-second read and write timeouts.
 */
package com.pelratro.soft.httplibrary.http.client;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The shared OkHttp client for plain file requests (images, documents) made outside the Retrofit
 * APIs.
 */
public class HttpClientManager {

    /**
     * Volatile so a thread that sees a non-null value also sees the fully built client.
     */
    private static volatile OkHttpClient client;

    public static OkHttpClient getClient() {
        // The null check is repeated inside the lock so two threads that both saw null build only
        // one client.
        if (client == null) {
            synchronized (HttpClientManager.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
}
