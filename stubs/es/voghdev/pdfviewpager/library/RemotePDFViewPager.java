// Stand-in for pdfviewpager (es.voghdev.pdfviewpager:library, not served): a ViewPager that first
// downloads the PDF at url into the app's cache (reporting to the listener), then shows the pages
// of the adapter the caller sets.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads url on a background thread with OkHttp into the app's cache, under the name fileNameOf
 * gives, and posts progress, success or failure to the listener on the main thread.
 */
public class RemotePDFViewPager extends ViewPager implements DownloadFile {

    private DownloadFile.Listener listener;

    public RemotePDFViewPager(Context context, String url, DownloadFile.Listener listener) {
        super(context);
        this.listener = listener;
        download(url, new File(context.getCacheDir(), fileNameOf(url)).getAbsolutePath());
    }

    public RemotePDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The file name the PDF of url is kept under. */
    public static String fileNameOf(String url) {
        String name = url == null ? "" : url.replaceAll("[?#].*$", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        return name.isEmpty() ? "document.pdf" : name;
    }

    @Override
    public void download(final String url, final String destinationPath) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                long total = response.body().contentLength();
                int done = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(destinationPath)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        final int progress = done;
                        main.post(() -> listener.onProgressUpdate(progress, (int) total));
                    }
                }
                main.post(() -> listener.onSuccess(url, destinationPath));
            } catch (Exception e) {
                main.post(() -> listener.onFailure(e));
            }
        }, "pdf-download").start();
    }
}
