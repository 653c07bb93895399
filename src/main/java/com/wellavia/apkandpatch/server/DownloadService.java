/*
 * Downloads an update with OkHttp for a bound client and uses the response Content-Type to decide
 * whether it got a patch or a full APK, then either merges the patch with the installed APK or
 * installs directly. onBind reads the URL, directory and name extras, shows a progress
 * notification and asks DownloadClient for the file, passing the installed APK's MD5. onResponse
 * streams the body into a temporary file, and progress reported to update drives both the client
 * callback and the notification. When update sees done, setFileAndName renames the temporary file
 * by type; the patch branch then runs mergerPatch on an IO thread, and mergerResult installs the
 * result or falls back to a full download.
 */
package com.wellavia.apkandpatch.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import androidx.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.downloader.PatchUtils;
import com.wellavia.apkandpatch.R;
import com.wellavia.apkandpatch.http.DownloadClient;
import com.wellavia.apkandpatch.http.DownloadProgressListener;
import com.wellavia.apkandpatch.receiver.ProgressBroadCast;
import com.wellavia.apkandpatch.utils.ApkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DownloadService extends Service implements ProgressBroadCast.ChangeNotifcationState, Callback, DownloadProgressListener {
    private Context mContext;
    public static final String DOWNLOAD_URL = "DOWNLOAD_URL";
    public static final String SDCARD = "sdcard";
    public static final String APP_NAME = "APPNAME";
    /**
     * Target directory from the SDCARD extra; if it is null, onBind stops the service.
     */
    private String sdcard = null;
    private String appName;
    private String url;
    private DownloadClient mDownloadClient;
    private static final int WHAT_SUCCESS = 0;
    private static final int WHAT_FAIL = 1;
    private static final int WHAT_FAIL_UNKNOWN = 2;
    private static final String TAG = "OKHTTP";

    /**
     * Copy of the original URL, kept for the full-APK fallback in mergerResult.
     */
    private String newUrl = null;
    private String downloadPath = "";
    /**
     * Values of type, set in onResponse from the Content-Type header.
     */
    private static final int PATCH = 1001;
    private static final int APK = 1002;
    /**
     * Stays 0 until a response with a non-blank Content-Type arrives, and 0 matches neither PATCH
     * nor APK.
     */
    private int type;
    private NotifyUpdate mUpdate;
    private String MD5;
    /**
     * Output path of the merged APK; only the PATCH case in setFileAndName sets it.
     */
    private String newApkPath = "";
    /**
     * Built in onBind as sdcard/download.tmp, and each response overwrites it.
     */
    private String tmpPath = null;                                 //下载过程中的临时文件

    /**
     * progress is a whole percentage, and total and readBytes are byte counts.
     */
    public interface NotifyUpdate {
        void update(int progress, long total, long readBytes);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Log.e(DownloadService.class.getSimpleName(), "it is service ");
        mDownloadClient = new DownloadClient(this);
    }

    public void setUpdate(NotifyUpdate update) {
        this.mUpdate = update;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand: ");
        // START_REDELIVER_INTENT asks the system to restart the service with the last intent if it
        // is killed; the download itself starts only from onBind.
        return Service.START_REDELIVER_INTENT;
    }

    private void startDownload() {
        // Only shows the progress notification; the network request is started separately in
        // onBind.
        ProgressNotification.getInstance().setNotification(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        startDownload();
        url = intent.getStringExtra(DOWNLOAD_URL);
        newUrl = url;
        sdcard = intent.getStringExtra(SDCARD);
        appName = intent.getStringExtra(APP_NAME);
        // Built before the null check; when sdcard is null the service stops just below, so this
        // path is not used.
        tmpPath = sdcard + File.separator + "download.tmp";      //临时下载地址
        Log.e(TAG, "onBind: url==>" + sdcard);
        if (sdcard == null) {
            Toast.makeText(this, "下载路径为空", Toast.LENGTH_SHORT).show();
            stopSelf();
            return null;
        }
        File file = new File(sdcard);
        // Creates the directory tree so the temporary file can be written into it.
        if (!file.exists()) {
            file.mkdirs();
        }
        MD5 = ApkUtils.getInstalledAPKMD5(this);
        Log.e(TAG, "md5==>" + MD5);
        // Passes the installed APK's MD5 and this service, which is both the OkHttp callback and
        // the progress listener.
        mDownloadClient.downloadPatchorAPk(url, MD5, this);
        return new DownloadBinder();
    }

    @Override
    public void delete(boolean flag) {
        // Called through the notification-state interface: it cancels the request, removes the
        // notification and stops the service.
        mDownloadClient.CannelCall();
        ProgressNotification.getInstance().canncelNotification(this);
        stopSelf();
    }

    @Override
    public void downloadContentType(String headers) {

    }


    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Override
    public void update(long totalBytesRead, long total, boolean done) {
        int progress;

        // done sets the percentage to 100 and triggers the finishing steps; mUpdate is used
        // without a null check, so setUpdate must be called before progress starts.
        if (done) {
            progress = 100;
            mUpdate.update(progress, total, totalBytesRead);
            // 完成进行安装
            setFileAndName(type);   //完成下载，修改名称
            if (type == PATCH) {        //补丁合并
                ApkUpdatePatchTask();
            } else {
                // Full APK: installs from the renamed path, cancels the call and stops the
                // service.
                ApkUtils.installAPK(mContext, downloadPath);
                mDownloadClient.CannelCall();
                stopSelf();
            }
        } else {
            // Integer percentage computed in long before the cast: 256000 of 1024000 bytes gives
            // 100*256000/1024000 = 25.
            progress = (int) (100 * totalBytesRead / total);
            mUpdate.update(progress, total, totalBytesRead);
        }
        // The notification gets the same percentage plus a "read/total" size text on every report.
        ProgressNotification.getInstance().changeProgress(progress, ApkUtils.byte2kb(totalBytesRead) + "/" + ApkUtils.byte2kb(total));


    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp callbacks run off the main thread, so the toast is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(this, "获取数据失败", Toast.LENGTH_LONG).show());
        if (!call.isCanceled())
            call.cancel();
        ProgressNotification.getInstance().canncelNotification(this);

    }

    /**
     * PATCH maps the temporary file to name.patch and sets name.apk as the merge output, and APK
     * maps it straight to name.apk; any other type leaves downloadPath as it was, so the rename
     * targets that earlier value.
     */
    private void setFileAndName(int type) {
        switch (type) {
            case PATCH:
                downloadPath = new File(sdcard, appName + ".patch").getAbsolutePath();   //下载下来的补丁的文件路径
                newApkPath = new File(sdcard, appName + ".apk").getAbsolutePath();        //合成完成的新的Apk文本路径
                break;
            case APK:
                downloadPath = new File(sdcard, appName + ".apk").getAbsolutePath();  //文件路径

                break;
            default:
                break;
        }
        File file = new File(tmpPath);
        // If the rename fails, downloadPath names no file, and mergerPatch then returns WHAT_FAIL.
        file.renameTo(new File(downloadPath));

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // A non-2xx response goes to onFailure, so an error body is never written out as a
        // package.
        if (!response.isSuccessful()) {   //错误状态的内容不是安装包
            response.close();
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        String responseType = response.headers().get("Content-Type");
        // Only a non-blank Content-Type changes type: any value containing "patch" means PATCH,
        // and anything else means APK.
        if (responseType != null && !responseType.trim().equals("")) {
            type = responseType.contains("patch") ? PATCH : APK;
        }

        File file = new File(tmpPath);   //临时下载的文件
        InputStream in = response.body().byteStream();  //获取输入的流
        FileOutputStream fileOutputStream = null;
        try {
            // Any temporary file left from an earlier download is removed first.
            if (file != null && file.exists()) {
                file.delete();
            }

            Log.e(TAG, "file.mkdir " + file.exists());
            fileOutputStream = new FileOutputStream(file);
            // Copies the body in 1 KB chunks until read returns -1.
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, len);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            in.close();
        } catch (IOException e) {
            // I/O errors during the copy are printed and do not reach onFailure; finally closes
            // both streams either way.
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null)
                fileOutputStream.close();
            if (in != null)
                in.close();
        }

    }


    public void ApkUpdatePatchTask() {
        Log.e(TAG, "ApkUpdatePatchTask: ");
        // mergerPatch runs on the IO scheduler and its result is delivered on the main thread,
        // where mergerResult can show toasts and start the installer; exceptions go to onError,
        // which only logs them.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                Integer result;
                try {
                    result = mergerPatch();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                    result = WHAT_FAIL_UNKNOWN;
                }
                Log.e(TAG, "call: ");
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        Log.e(TAG, "onNext: ");
                        mergerResult(integer);
                    }
                });
    }


    /**
     * Fails early without package info, the source path or a patch path. PatchUtils.patch receives
     * the old APK, newApkPath and downloadPath in that order; a 0 result counts as success, after
     * which the file at downloadPath is deleted.
     */
    private Integer mergerPatch() throws Exception {
        PackageInfo packageInfo = ApkUtils.getInstalledApkPackageInfo(mContext);
        String oldApkSource = ApkUtils.getSourceApkPath(mContext);

        if (packageInfo == null || oldApkSource == null || downloadPath == null || downloadPath.trim().equals("")) {
            return WHAT_FAIL;
        }

        File file = new File(downloadPath);   //补丁路径
        if (file.isFile()) {
            int patchresult = PatchUtils.patch(oldApkSource, newApkPath, downloadPath);
            if (patchresult == 0) {
                file.delete();
                return WHAT_SUCCESS;
            }

        }

        return WHAT_FAIL;
    }

    /**
     * Success deletes downloadPath if it is still there, installs newApkPath when it is a file,
     * and stops the service. WHAT_FAIL shows a toast and requests the full APK from newUrl with
     * this as callback, so the whole response path runs again. WHAT_FAIL_UNKNOWN only shows a
     * toast and leaves the service running.
     */
    private void mergerResult(int result) {
        switch (result) {
            case WHAT_SUCCESS:
                File file = new File(downloadPath);  //补丁
                if (file.exists())
                    file.delete();
                //合并文件
                file = new File(newApkPath);
                if (file.isFile()) {
                    ApkUtils.installAPK(this, newApkPath);
                }
                mDownloadClient.CannelCall();
                stopSelf();
                break;
            case WHAT_FAIL:
                Toast.makeText(mContext, mContext.getString(R.string.download_fail),
                        Toast.LENGTH_LONG).show();
                mDownloadClient.downloadApk(newUrl, this);
                break;
            case WHAT_FAIL_UNKNOWN:
                Toast.makeText(mContext, mContext.getString(R.string.download_fail_unknown),
                        Toast.LENGTH_LONG).show();
                break;
        }
    }
}
