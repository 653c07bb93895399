/*
 * Renders images from a list of drawable elements onto a template or a blank bitmap, saves each as
 * a JPEG and adds it to the media store. It also downloads and compresses remote images.
 * init(context) must run first, and the entry points report "your must init" to their listener
 * otherwise. renderImage runs one job at a time on a single-thread executor and reports to the
 * shared listener on that thread. renderWithListener and compressImage run on the RxJava io
 * scheduler and call their own listener on the main thread. The compressing flag is the state that
 * renderImage shares with its background task.
 */
package com.garlanix.tg.parent.common.palette;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextPaint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.garlanix.tg.parent.common.palette.element.IElement;
import com.garlanix.tg.parent.common.palette.utils.BitmapLoader;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.image.utils.ImageCompressUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaletteManager {

    private static final String TAG = "e";

    private static volatile PaletteManager instance;

    private Context context;

    /**
     * True only while renderInBackground is running; renderImage drops any request made while it
     * is set.
     */
    private boolean compressing;

    /**
     * Created lazily by ensureExecutor. With a single thread, queued renders run one after another
     * in submit order.
     */
    private ExecutorService executor;


    /**
     * getListener uses this when no listener is set, so renderImage results are at least logged.
     */
    private IPaletteListener defaultListener = new LogPaletteListener();

    private IPaletteListener listener = null;

    private PaletteManager() {

    }

    public static PaletteManager getInstance() {
        if (instance == null) {
            synchronized (PaletteManager.class) {
                if (instance == null) {
                    instance = new PaletteManager();
                }
            }
        }
        return instance;
    }

    private String renderAndSave(PaletteOptions options) throws Exception {
        Bitmap bitmap;
        // A non-zero templateRes wins over the size. 0 means a blank bitmap of width by height,
        // and both must be above zero or createBitmap throws IllegalArgumentException.
        if (options.templateRes != 0) {
            bitmap = BitmapLoader.decodeResourceWithOptions(context, options.templateRes, true);
        } else {
            bitmap = Bitmap.createBitmap(options.width, options.height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // All elements share one paint object, so any setting an element leaves on it carries into
        // the next element's draw.
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        // Elements draw in list order, so later ones paint over earlier ones.
        for (IElement element : options.elements) {
            element.draw(canvas, paint);
        }
        String picName = options.fileName;
        // For example, folder "out" and name "card.jpg" give "out/card.jpg". An unset fileName
        // makes the path end in "null".
        String paletteFilePath = options.outputFolder + File.separator + picName;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 默认jpg格式，可以指定压缩质量   100 为不压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] result = baos.toByteArray();
        // writeBytesToFile prints write errors instead of throwing them, so the steps below still
        // run after a failed write.
        PaletteManager.writeBytesToFile(paletteFilePath, result);
        //保存完毕释放资源
        bitmap.recycle();
        baos.close();
        // insertImage copies the saved file into the system image store with picName as its title.
        // The broadcast then asks the media scanner to index the file at its own path.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), paletteFilePath, picName, null);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(paletteFilePath));
        context.sendBroadcast(intent);
        return paletteFilePath;
    }

    private void ensureExecutor() {
        // The executor is rebuilt when it is missing or shut down, so submit always reaches a live
        // executor.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * Passes the file through onNext and never calls onCompleted. A null or missing file, and any
     * exception, both go to onError.
     */
    private void compressToFile(String filePath, Subscriber<? super File> subscriber) {
        try {
            File file = loadAndCompress(filePath);
            if (file != null && file.exists()) {
                subscriber.onNext(file);
            } else {
                subscriber.onError(new Throwable("compress failure"));
            }
        } catch (Exception e) {
            subscriber.onError(e);
            e.printStackTrace();
        }
    }

    private void renderInBackground(PaletteOptions options) {
        // The flag is set on the executor thread when the task starts, not at submit time. A
        // second renderImage call made before the first task starts is therefore still queued.
        compressing = true;
        try {
            String result = renderAndSave(options);
            // Listener callbacks here run on the executor thread, not the main thread.
            getListener().success(result);
        } catch (Exception e) {
            e.printStackTrace();
            getListener().onFailure(e.getMessage());
        } finally {
            // The flag is cleared after a failure too, so one failed render does not block later
            // ones.
            compressing = false;
        }
    }

    private void renderToSubscriber(PaletteOptions options, Subscriber<? super String> subscriber) {
        try {
            String result = renderAndSave(options);
            subscriber.onNext(result);
        } catch (Exception e) {
            subscriber.onError(e);
            e.printStackTrace();
        }
    }

    private File loadAndCompress(String url) throws Exception {
        // get() blocks until Glide delivers a 300 by 300 center-cropped bitmap, so this must run
        // off the main thread; compressToFile runs it on the io scheduler.
        Bitmap bitmap = (Bitmap) ((RequestBuilder) Glide.with(context).asBitmap().load(url).transform(new CenterCrop())).submit(300, 300).get();
        // createTempFile creates the file on disk at once. It throws IllegalArgumentException for
        // a prefix shorter than three characters, and compressToFile's catch passes that to
        // onError.
        File tempFile = File.createTempFile(StringUtils.getFileName(url), ".jpg");
        ImageCompressUtil.compressBitmap(bitmap, 32 * 1024 * 1024, tempFile.getAbsolutePath());
        return tempFile;
    }


    private static void writeBytesToFile(String file, byte[] bytes) {
        // A one-byte array is rejected with IllegalArgumentException, which propagates to the
        // caller of renderAndSave.
        if (bytes != null && bytes.length == 1) {
            throw new IllegalArgumentException("invalid image content");
        }
        File target = new File(file);
        // Missing parent folders are created first; writing out/new/a.jpg creates out/new. Paths
        // built by renderAndSave always contain a separator, so the parent file is not null there.
        if (!target.getParentFile().exists()) {
            target.getParentFile().mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(target);
            fos.write(bytes);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed again in finally, so it is released even when write throws;
            // closing an already closed stream has no effect.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A null listener returns with no work and no callback. The lock covers only these checks and
     * the subscribe call; compression runs on the io scheduler, so calls can overlap.
     */
    public synchronized void compressImage(final String path, final IPaletteListener listener) {
        if (listener == null) {
            return;
        }
        if (this.context == null) {
            listener.onFailure("your must init");
            return;
        }
        if (StringUtils.isEmpty(path)) {
            listener.onFailure("invalid compress url");
            return;
        }
        // Only onNext or onError ever reaches the listener, and it arrives on the main thread.
        Observable.<File>create(subscriber -> compressToFile(path, subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(File file) {
                        listener.success(file.getAbsolutePath());
                    }
                });
    }

    public synchronized void renderImage(final PaletteOptions options) {
        // A render already in progress makes this request drop silently, with no listener
        // callback.
        if (compressing) {
            return;
        }
        if (this.context == null) {
            getListener().onFailure("your must init");
            return;
        }

        if (options == null) {
            getListener().onFailure("empty palette options hint");
            return;
        }

        ensureExecutor();
        // getListener() is read only when the task finishes, so setListener calls made while it
        // waits still take effect.
        executor.submit(() -> renderInBackground(options));
    }

    /**
     * Unlike renderImage, this method neither checks nor sets compressing and does not use the
     * executor, so it can run alongside a renderImage job.
     */
    public void renderWithListener(final PaletteOptions options, final IPaletteListener listener) {
        if (listener == null) {
            return;
        }
        if (this.context == null) {
            listener.onFailure("your must init");
            return;
        }

        if (options == null) {
            listener.onFailure("empty palette options hint");
            return;
        }
        Observable.<String>create(subscriber -> renderToSubscriber(options, subscriber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(String file) {
                        listener.success(file);
                    }
                });
    }


    /**
     * Falls back to the logging listener while none is set, or after setListener(null).
     */
    public IPaletteListener getListener() {
        return listener == null ? defaultListener : listener;
    }

    public void init(Context context) {
        // Keeps the application context, so passing an Activity does not keep that Activity alive.
        this.context = context.getApplicationContext();
    }

    public void setListener(IPaletteListener listener) {
        this.listener = listener;
    }
}
