// Stand-in for the 7moor IM SDK (com.moor.imkf): the SDK is not served (a customer-service IM
// service). The SDK's file download: fetches the URL with
// OkHttp into the file on a worker thread and reports to the listener on the main thread.
package com.moor.imkf.lib.http.donwload;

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

public class MoorDownLoadUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void loadFile(final String url, final File file, final IMoorOnDownloadListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onDownloadStart);
        new Thread(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IllegalStateException("HTTP " + response.code());
                }
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            final int progress = (int) (done * 100 / total);
                            main.post(() -> listener.onDownloading(progress));
                        }
                    }
                }
                main.post(() -> listener.onDownloadSuccess(file.getAbsolutePath()));
            } catch (Exception e) {
                file.delete();
                main.post(listener::onDownloadFailed);
            }
        }, "moor-download").start();
    }
}
