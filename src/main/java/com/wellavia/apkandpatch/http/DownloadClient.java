/*
 * Starts one download at a time through an OkHttp client. A network interceptor reports the
 * Content-Type to the listener and wraps the response body so that each read reports cumulative
 * bytes. Starting a download cancels the one before it. The same object serves as progress
 * listener and OkHttp callback, so the response reaches it through enqueue.
 */
package com.wellavia.apkandpatch.http;

import android.content.Context;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Downloads an update package with OkHttp: with the installed package's MD5 in "oldApkMd5" the
 * server may answer with a patch, without it with the whole package. The listener sees the content
 * type and the progress as the body is read; the callback gets the response.
 */
public class DownloadClient {

    /**
     * Base client; each download derives a client from it that shares its connection pool and adds
     * the progress interceptor.
     */
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * The call in flight, or null when none has started or the last one was cancelled.
     */
    private Call mCall;

    public DownloadClient(Context context) {
    }

    /** The listener must also be the callback (the download service is both). */
    public <T extends Callback & DownloadProgressListener> void downloadPatchorAPk(String url, String md5, T listener) {
        // A null MD5 is sent as an empty oldApkMd5 header.
        start(new Request.Builder().url(url).header("oldApkMd5", md5 == null ? "" : md5).build(), listener);
    }

    public <T extends Callback & DownloadProgressListener> void downloadApk(String url, T listener) {
        start(new Request.Builder().url(url).build(), listener);
    }

    private <T extends Callback & DownloadProgressListener> void start(Request request, T listener) {
        // Cancels any earlier download first, so only the newest call can reach the listener.
        CannelCall();
        OkHttpClient client = mClient.newBuilder().addNetworkInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            // Called before any body bytes are read; an answer without Content-Type reports "".
            listener.downloadContentType(response.header("Content-Type", ""));
            // The wrapped body counts bytes only when the callback reads it.
            return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
        }).build();
        mCall = client.newCall(request);
        mCall.enqueue(listener);
    }

    public void CannelCall() {
        if (mCall != null && !mCall.isCanceled()) {
            mCall.cancel();
        }
        // Cleared even if the call had already finished or been cancelled, so a later CannelCall
        // does nothing.
        mCall = null;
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
            // Wrapped once and cached, so repeated source() calls share one byte count.
            if (source == null) {
                source = Okio.buffer(counting(body.source()));
            }
            return source;
        }

        private Source counting(Source in) {
            return new ForwardingSource(in) {
                long read = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    // The -1 end marker adds nothing. For a 10000-byte body read as 8192 then 1808
                    // bytes, the listener gets (8192, 10000, false), (10000, 10000, false), then
                    // (10000, 10000, true).
                    read += n != -1 ? n : 0;
                    // total is the body's contentLength, which OkHttp gives as -1 when the length
                    // is unknown.
                    listener.update(read, body.contentLength(), n == -1);
                    return n;
                }
            };
        }
    }
}
