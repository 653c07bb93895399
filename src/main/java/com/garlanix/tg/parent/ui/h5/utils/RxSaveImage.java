/*
 * The download and both media store writes run inside download on an RxJava io thread. Exactly one
 * toast comes back on the main thread: the saved message on success, or the failure message for
 * any exception thrown. The image is first written to the app's own Pictures folder, external if
 * available and internal otherwise, and then registered with the media store. Below Android 10 the
 * media store entry points at that file path. From Android 10 on, a new media store entry is
 * created and filled from the file.
 */
package com.garlanix.tg.parent.ui.h5.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Saves a web image into the phone's picture gallery: downloads it off the main thread into
 * Pictures/, adds it to the media store, and tells the user how it went.
 */
public class RxSaveImage {

    /**
     * One client is shared by every save, so the calls reuse its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void saveImageToGallery(Activity activity, String url, String name) {
        // A null or empty url fails at once with the failure toast, and nothing is started.
        if (url == null || url.isEmpty()) {
            ToastHelper.showToast("保存失败");
            return;
        }
        // fromCallable sends any exception from download, such as a non-successful HTTP response,
        // to the error callback.
        Observable.fromCallable(() -> download(activity, url, name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> ToastHelper.showToast("图片已保存到相册"),
                        e -> ToastHelper.showToast("保存失败"));
    }

    private static File download(Activity activity, String url, String name) throws Exception {
        String fileName = fileName(name, url);
        // getExternalFilesDir returns null when shared storage is unavailable; a Pictures folder
        // under internal files is used instead.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // This fails only when the folder is missing and cannot be created; an existing folder
        // passes.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("no picture folder");
        }
        // A file with the same name is overwritten, since FileOutputStream truncates it.
        File file = new File(dir, fileName);
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            // Any unsuccessful status, for example 404, throws with its code, so the user sees the
            // failure toast.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        // The MIME type is guessed from the suffix that fileName guarantees; for example, cat.png
        // gives image/png.
        values.put(MediaStore.Images.Media.MIME_TYPE, URLConnection.guessContentTypeFromName(fileName));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            return file;
        }
        // from Android 10 the media store takes no file path (_data): it gets a copy in Pictures/
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The bytes just downloaded are streamed from the app's file into the entry the insert
        // created.
        try (InputStream in = new FileInputStream(file); OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /** The last path segment of the name (or URL), without its query, ending in an image suffix. */
    private static String fileName(String name, String url) {
        // A null or empty name falls back to the url. The parsed path drops the query, so a url
        // ending in /img/cat.PNG?w=200 gives cat.PNG.
        String source = name == null || name.isEmpty() ? url : name;
        String last = Uri.parse(source).getLastPathSegment();
        if (last == null || last.isEmpty()) {
            // Current time in milliseconds is used when the source has no path segment, such as a
            // bare host.
            last = String.valueOf(System.currentTimeMillis());
        }
        String lower = last.toLowerCase();
        // The suffix test ignores case, so cat.PNG is kept as is, banner becomes banner.jpg, and
        // banner.webp becomes banner.webp.jpg.
        if (!(lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".gif"))) {
            last = last + ".jpg";
        }
        return last;
    }
}
