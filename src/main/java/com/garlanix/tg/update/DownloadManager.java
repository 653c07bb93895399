/*
 * download is the only entry point: it sets the busy flag and hands run to a new thread. run
 * streams the response body into a temp file, posting a percent each time it changes, then swaps
 * the temp file in for the target. Listeners are read when each post is delivered on the main
 * looper, so listeners set after the start still get later events. The flag is cleared before the
 * completion or failure is posted, so a callback can start another download.
 */
package com.garlanix.tg.update;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an app update (VersionOptions' address) to its save path on a worker thread, into a
 * ".temp" file renamed when complete; reports progress in percent and the finished path (or the
 * failure) on the main thread. One download runs at a time.
 */
public class DownloadManager {

    public interface OnDownloadCompleteListener {
        void onComplete(String path);
    }

    public interface OnDownloadProgressListener {
        void onProgress(int percent);

        void onFailure(String message);
    }

    /**
     * Eager singleton: every caller shares one client, one pair of listeners and one busy flag.
     */
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnDownloadCompleteListener completeListener;
    private OnDownloadProgressListener progressListener;
    /**
     * Volatile, so the worker thread's reset is seen by main-thread callers of isDownloading and
     * download.
     */
    private volatile boolean downloading;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void setOnDownloadCompleteListener(OnDownloadCompleteListener listener) {
        completeListener = listener;
    }

    public void setOnDownloadProgressListener(OnDownloadProgressListener listener) {
        progressListener = listener;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void download(VersionOptions options) {
        // A call while a download runs is dropped with no callback of any kind.
        if (downloading) {
            return;
        }
        downloading = true;
        new Thread(() -> run(options), "app-update-download").start();
    }

    private void run(VersionOptions options) {
        File target = new File(options.getSavePath());
        // Writing to a side file leaves an existing target untouched until the whole body has been
        // read.
        File temp = new File(options.getSavePath() + ".temp");
        try {
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            // execute blocks this worker thread; try-with-resources closes the response on every
            // path.
            try (Response response = client.newCall(new Request.Builder().url(options.getAppUrl()).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // A non-2xx status or a missing body becomes a failure: a 404 reports
                    // "下载失败(404)".
                    throw new IllegalStateException("下载失败(" + response.code() + ")");
                }
                // contentLength is -1 when the server sends no length.
                long total = body.contentLength();
                long done = 0;
                int lastPercent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // The long arithmetic avoids overflow: 1,000,000 of 2,000,000 bytes gives
                        // 50. With unknown length this stays at 0 until the final 100.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Posting only on change sends at most 101 progress events, not one per 8
                        // KB chunk.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            main.post(() -> {
                                if (progressListener != null) progressListener.onProgress(percent);
                            });
                        }
                    }
                }
            }
            if (target.exists()) {
                // The old file is removed so the rename can take its name.
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IllegalStateException("保存失败");
            }
            // Cleared before posting, so isDownloading is false by the time onComplete runs.
            downloading = false;
            main.post(() -> {
                if (progressListener != null) progressListener.onProgress(100);
                if (completeListener != null) completeListener.onComplete(target.getAbsolutePath());
            });
        } catch (Exception e) {
            // Removes any partial temp file; the target survives failures that happen before it is
            // deleted.
            temp.delete();
            downloading = false;
            // Exceptions without a message get a generic text.
            String message = e.getMessage() == null ? "下载失败" : e.getMessage();
            main.post(() -> {
                if (progressListener != null) progressListener.onFailure(message);
            });
        }
    }
}
