/*
 * Downloads an app update, either a patch or a full APK, shows its progress in a notification, and
 * installs the result. onHandleIntent reads the target from the intent and calls resertDown, which
 * starts download; DownloadAction writes the response body to a file, and the subscriber's
 * onCompleted then runs downloadCompleted. A response header containing "patch" sets apkPatch, and
 * that flag decides whether the file is merged with the installed APK on a new thread or checked
 * and installed directly. A failed patch merge sets forceFullApk and restarts the download, so no
 * MD5 is sent and a full package is requested.
 */
package com.downloader;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import com.wellavia.apkandpatch.http.UpdateAppInfoVo;
import com.wellavia.apkandpatch.utils.ApkUtils;
import com.downloader.util.MD5Utils;
import com.wellavia.apkandpatch.R;

import java.io.File;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DownloadService extends IntentService {
    private static final String TAG = DownloadService.class.getSimpleName();
    /**
     * downFilePath is the file that was written (patch or APK) and newApkPath is the merge output;
     * both are set only by DownloadAction and read after completion.
     */
    private String newApkPath, downFilePath,downloadUrl, downloadFolder,versionCode;
    // 用于记录文件是增量包还是完整包
    private boolean apkPatch = false;
    // 增量包合并失败后，改为请求完整包
    private boolean forceFullApk = false;
    /**
     * Results of mergerPatch: WHAT_FAIL means the patch ran but the patch call or the MD5 check
     * failed, and WHAT_FAIL_UNKNOWN means the merge was never reached.
     */
    private static final int WHAT_SUCCESS = 1, WHAT_FAIL = -1, WHAT_FAIL_UNKNOWN = -2;
    private Context mContext;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private UpdateAppInfoVo mAppInfo;
    /**
     * Never assigned after zero, so any progress above 0 passes the check in update.
     */
    private int mCurrentProgress = 0;

    public DownloadService() {
        // IntentService uses this name for its worker thread.
        super("download");
    }

    public DownloadService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs on the IntentService worker thread; the version code read here also goes into the
        // notification title.
        mContext = this;
        if (intent != null) {
            downloadFolder = intent.getStringExtra("apkDownloadDir");
            downloadUrl = intent.getStringExtra("downloadUrl");
            mAppInfo = (UpdateAppInfoVo) intent.getSerializableExtra("mAppInfo");
            versionCode = mAppInfo.getVersionCode();
        }
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_logo)
                .setContentTitle("版本更新 v"+versionCode)
                .setContentText("下载中,请稍等...")
                .setAutoCancel(true);
        // Notification id 0 is shared by every notify and cancel call in this class.
        resertDown();
        Log.i(TAG, "Md5值：" + ApkUtils.getInstalledAPKMD5(mContext) + " vesionCode:" +ApkUtils.getVerName(mContext));
    }

    private void resertDown() {
        // Reposts the "downloading" notification before each attempt, including retries from
        // mergerResult.
        notificationManager.notify(0, notificationBuilder.build());
        download();
    }


    private void download() {
        DownloadProgressListener listener = new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                Download download = new Download();
                download.setTotalFileSize(contentLength);
                download.setCurrentFileSize(bytesRead);
                // Integer percentage, e.g. bytesRead 512000 of contentLength 2048000 gives
                // 51200000 / 2048000 = 25.
                final int progress = (int) ((bytesRead * 100) / contentLength);
                if (mCurrentProgress < progress) {
                    download.setProgress(progress);
                    sendNotification(download);
                }
            }

            @Override
            public void getHeader(String headers) {
                Log.i(TAG, "headers " + headers);
                // Any header text containing "patch" marks the body as a patch; this is read later
                // by DownloadAction and downloadCompleted.
                apkPatch = headers.contains("patch");
            }
        };
        final String baseUrl = ApkUtils.getHostName(downloadUrl);
        Subscriber subscriber = new Subscriber() {
            @Override
            public void onCompleted() {//执行增量包 合并
                Log.i(TAG, "subscriber onCompleted>>>>>>>>>>>>>>>>>>");
                downloadCompleted();
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onNext(Object o) {
            }
        };
        /** 获取本地算好的md5，后台服务会 进行匹对 下载增量包还是完整包*/
        String apkMd5 = forceFullApk ? null : ApkUtils.getInstalledAPKMD5(mContext);
        new DownloadHttpClient(baseUrl, listener).downloadPatch(downloadUrl, apkMd5, subscriber, new DownloadAction());
    }

    private void downloadCompleted() {//下载完毕后合并补丁
        Download download = new Download();
        download.setProgress(100);
        // Cancelling and then rebuilding with setProgress(0, 0, false) removes the progress bar
        // and shows the completed text.
        notificationManager.cancel(0);
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText("下载完成");
        notificationManager.notify(0, notificationBuilder.build());
        if (apkPatch) {
            apkUpdatePactchTask();
        }else if(checkIsUseFullApp() && checkMd5(downFilePath)) {
            ApkUtils.installAPK(mContext,downFilePath);
        }else {
            File apkfile = new File(downFilePath);
            if (apkfile.exists()) {
                apkfile.delete();
                ApkUtils.showToast(mContext, "抱歉,下载文件出错");
            }
        }
    }

    private void sendNotification(Download download) {
        notificationBuilder.setProgress(100, download.getProgress(), false);
        // Shows bytes as downloaded/total, formatted by ApkUtils.getDataSize.
        notificationBuilder.setContentText(ApkUtils.getDataSize(download.getCurrentFileSize()) + "/" + ApkUtils.getDataSize(download.getTotalFileSize()));
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * app 被系统清理到后台后，清理 消息通知
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        notificationManager.cancel(0);
    }

    /**
     * 下载完毕后回调处理，将下载内容写入文件
     */
    protected class DownloadAction implements Action1<ResponseBody> {
        @Override
        public void call(ResponseBody responseBody) {
            try {
                long contentLength = responseBody.contentLength();
                // An empty body writes no file, so downFilePath stays as it was.
                if (contentLength == 0) {
                    ApkUtils.showToast(mContext, "下载内容为空");
                } else {
                    String appName = mAppInfo.getAppName();
                    if (apkPatch) {
                        String nowAppVerCode =ApkUtils.getVerName(mContext);
                        // Patch name joins the app name, the installed version and the target
                        // version, e.g. "App", "1.0" and "2.0" give "App1.0-2.0.patch".
                        String pachFileName = appName + nowAppVerCode + "-" +versionCode;
                        downFilePath = getDownFilePath(pachFileName, "patch");
                        // Merged APK path uses the same name as a full download would, e.g.
                        // "App2.0.apk".
                        newApkPath = getDownFilePath(appName + versionCode + "", "apk");
                    } else {
                        downFilePath = getDownFilePath(appName + versionCode + "", "apk");
                    }
                    File apkFile = new File(downFilePath);
                    ApkUtils.writeFile(responseBody.byteStream(), apkFile);
                }
            } catch (Exception e) {
                Log.e(TAG, "download-APP:" + e.getMessage(), e);
            }
        }
    }

    public void apkUpdatePactchTask() {
        // Merging runs on a new thread and the result is handled on the main thread, where the
        // toasts and the install are started.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                subscriber.onNext(mergerPatch());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer result) {
                mergerResult(result);
            }
        });
    }

    private Integer mergerPatch() {
        try {
            // Without package info for the installed app there is no old APK to patch, and the
            // method falls through to WHAT_FAIL_UNKNOWN.
            PackageInfo packageInfo = ApkUtils.getInstalledApkPackageInfo(mContext);
            if (packageInfo != null) {
                String oldApkSource = ApkUtils.getSourceApkPath(mContext);
                if (!ApkUtils.isEmpty(downFilePath)) {
                    File patchFile = new File(downFilePath);
                    if (patchFile.isFile()) {
                        // Builds newApkPath from the installed APK plus the patch; a zero return
                        // is success, and the merged file must also match the server MD5.
                        int patchResult = PatchUtils.patch(oldApkSource, newApkPath, downFilePath);
                        return patchResult == 0 && checkMd5(newApkPath) ? WHAT_SUCCESS : WHAT_FAIL;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "mergerPatch:" + e.getMessage(), e);
        }
        return WHAT_FAIL_UNKNOWN;
    }

    /**
     * 合并补丁操作后的下一步先关处理
     */
    private void mergerResult(int result) {
        try {
            switch (result) {
                case WHAT_SUCCESS://成功
                    File patchFile = new File(downFilePath); //增量包
                    if (patchFile.exists()) {
                        // The patch file is deleted before the install, because only the merged
                        // APK is needed.
                        patchFile.delete();
                    }
                    File apkfile = new File(newApkPath);  //合并出来已安装新包
                    if (apkfile.isFile()) {
                        ApkUtils.installAPK(mContext,newApkPath);
                    }
                    break;
                case WHAT_FAIL://增量更新失败，执行重新下载更新
                    String failTip = "下载增量包了错，正在重新下载整包...";
                    ApkUtils.showToast(mContext, failTip);
                    // Set before the restart so that download sends no MD5 and a full package is
                    // requested.
                    forceFullApk = true;
                    resertDown();
                    break;
                case WHAT_FAIL_UNKNOWN://未知错误，执行重新下载更新
                    String unknownTip = "发生未知错误，正在重新下载包...";
                    ApkUtils.showToast(mContext, unknownTip);
                    // Restarts without setting forceFullApk, so the installed APK's MD5 is sent
                    // again.
                    resertDown();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "mergerResult:" + e.getMessage(), e);
        }
    }

    /**
     * 检查是否是下载了(完整的)APK包
     */
    private boolean checkIsUseFullApp() {
        File apkfile = new File(downFilePath);
        // Compares the file length on disk with the size reported in mAppInfo; a missing file
        // fails.
        if (apkfile.exists() && apkfile.length() == mAppInfo.getFileSize()) {
            return true;
        }
        return false;
    }

    /**
     * 检查安装包MD5值是否与服务器一致
     */
    private boolean checkMd5(String filePath) {
        String md5 = MD5Utils.getMD5(filePath);
        // A null MD5 from MD5Utils counts as a mismatch.
        return md5 != null && md5.equals(mAppInfo.getMd5());
    }

    private String getDownFilePath(String fileName, String ext) {
        // Joins folder, name and extension, e.g. "/sdcard/dl", "App2.0" and "apk" give
        // "/sdcard/dl/App2.0.apk".
        return downloadFolder + "/" + fileName + "." + ext;
    }
}
