/*
 * Builds a Retrofit DownloadApi over an OkHttp client. Its network interceptor reports each
 * response's Content-Type to the listener and wraps the body in ProgressBody, so reading the body
 * reports the bytes read. downloadPatch runs the request and the action on io threads. Because the
 * action consumes the body, the progress callbacks fire on that io thread, and the subscriber then
 * receives the result on the main thread.
 */
package com.downloader;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Retrofit client of the update server (DownloadApi): reports the answer's content type and the
 * progress of the body to the listener while the action writes it out off the main thread; the
 * subscriber hears the end on the main thread.
 */
public class DownloadHttpClient {

    private final DownloadApi mApi;

    public DownloadHttpClient(String baseUrl, DownloadProgressListener listener) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    // The Content-Type goes to the listener before any byte of the body is read; a
                    // response without that header falls back to an empty string.
                    Response response = chain.proceed(chain.request());
                    listener.getHeader(response.header("Content-Type", ""));
                    return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
                })
                .build();
        mApi = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(DownloadApi.class);
    }

    /**
     * The order matters: doOnNext comes before the switch to the main thread, so the action that
     * writes the body out never blocks the UI, while the subscriber's callbacks run on the main
     * thread.
     */
    public void downloadPatch(String url, String oldApkMd5, Subscriber subscriber, Action1<ResponseBody> action) {
        mApi.downloadPatch(oldApkMd5, url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(action)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadProgressListener listener;
        private BufferedSource source;

        ProgressBody(ResponseBody body, DownloadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Created once and cached, so repeated source() calls share one stream and one running
            // byte count.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long read = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        // At the end of the stream read returns -1, which adds nothing and reports
                        // done. For example, reads of 8192 and 1808 bytes report 8192, then 10000,
                        // then 10000 again with done true.
                        read += n != -1 ? n : 0;
                        listener.update(read, body.contentLength(), n == -1);
                        return n;
                    }
                });
            }
            return source;
        }
    }
}
