/*
 * Wraps another OkHttp request body so bytes written during upload are counted and reported to an
 * IUploadCallback on the given Handler's thread. writeTo routes the delegate's output through a
 * counting ProgressSink, which posts progress at most once per refreshTime milliseconds plus at
 * completion, and posts write failures before rethrowing them.
 */
package com.garlanix.tg.parent.network.upload;

import android.os.Handler;
import android.os.SystemClock;

import com.garlanix.tg.parent.network.callback.IUploadCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    protected final RequestBody body;
    protected Handler handler;
    protected int refreshTime;
    private IUploadCallback callback;

    public ProgressRequestBody(Handler handler, RequestBody delegate, IUploadCallback callback, int refreshTime) {
        this.body = delegate;
        this.callback = callback;
        this.handler = handler;
        this.refreshTime = refreshTime;
    }

    @Override
    public long contentLength() {
        // An IOException yields -1, which OkHttp treats as unknown length and which also keeps the
        // completion check in ProgressSink from ever matching.
        try {
            return body.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

        BufferedSink bufferedSink = Okio.buffer(new ProgressSink(sink));

        body.writeTo(bufferedSink);

        // Flushing pushes the buffered tail through ProgressSink, so the final write and its
        // completion report happen before writeTo returns.
        bufferedSink.flush();

    }


    protected final class ProgressSink extends ForwardingSink {

        private long bytesWritten = 0;
        private long totalBytes = 0;
        /**
         * Starting at 0 makes the first write report at once, since elapsedRealtime counts from
         * boot.
         */
        private long lastUpdateTime = 0;

        public ProgressSink(Sink delegate) {
            super(delegate);
            totalBytes = contentLength();
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {

            try {
                super.write(source, byteCount);
            } catch (IOException e) {
                e.printStackTrace();
                if (callback != null) {
                    handler.post(() -> callback.onError(e));
                }
                throw e;
            }


            bytesWritten += byteCount;

            // report progress at most once per refreshTime, and always on completion
            if (callback != null) {
                long current = SystemClock.elapsedRealtime();
                long deltaMillis = current - lastUpdateTime;
                // Example: refreshTime 200 with writes at 1000, 1100 and 1250 ms reports at 1000
                // and 1250; the last write also reports whenever bytesWritten reaches totalBytes.
                if (deltaMillis >= refreshTime || bytesWritten == totalBytes) {
                    // Copied to a final local because bytesWritten keeps changing before the
                    // posted lambda runs.
                    final long progress = bytesWritten;
                    handler.post(() -> callback.onProgress(progress, totalBytes));
                    lastUpdateTime = current;
                }
            }

        }
    }


}
