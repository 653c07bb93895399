/*
 * Downloads an update through the system DownloadManager for a bound client, reports progress, and
 * on completion either installs the downloaded file or treats it as a patch, merges it with the
 * installed APK and installs the result. onBind reads the URL, file name and directory extras and
 * enqueues the first request. A receiver registered in onCreate matches broadcasts against
 * downloadId and calls queryComplete, while an RxJava interval polls queryProgress and pushes
 * snapshots to the NotifyUpdate callback. The shared fields url, fileName, downloadPath, apkPath
 * and patchPath are filled along that path, so queryComplete, renameFile and mergerPatch depend on
 * running in that order.
 */
package com.wellavia.apkandpatch.server;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.downloader.PatchUtils;
import com.wellavia.apkandpatch.R;
import com.wellavia.apkandpatch.utils.ApkUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 用DownloadManager策略
 */

public class Download2Service extends Service {
    /**
     * Intent extra keys read in onBind: the public directory to save into, the base file name, and
     * the download URL.
     */
    public static final String SDCARD ="sdcard";
    public static final String APP_NAME ="APPNAME";
    public static final String DOWNLOAD_URL ="DOWNLOAD_URL";

    private static  final String TAG ="OKHTTP";
    /**
     * Created and registered in onCreate and unregistered in onDestroy, so it lives as long as the
     * service.
     */
    private DownloadReceiver mReceiver;
    /**
     * Id returned by enqueue for the current request; the receiver and both queries filter by it,
     * and each re-enqueue replaces it, so broadcasts for earlier requests no longer match.
     */
    private long downloadId;
    /**
     * Client callback set through setUpdate; it may be null, and both places that use it check for
     * that.
     */
    private NotifyUpdate update;


    /**
     * Callback for the bound client: update receives one polled snapshot, and isComplete is called
     * at the start of each queryComplete whatever the download status is.
     */
    public interface NotifyUpdate {
        /**
         * @param progress  进度
         * @param speed     下载速度
         * @param precent   百分比
         */
        void update(float progress, String speed, String precent);
        void isComplete();
    }

    private String url;
    private String fileName;
    private String downloadPath;
    private String apkPath;
    private String patchPath;

    /**
     * Result codes returned by mergerPatch and dispatched in ApkUpdatePatchTask.
     */
    private static final int WHAT_SUCCESS = 0;
    private static final int WHAT_FAIL = 1;
    private static final int WHAT_FAIL_UNKNOWN = 2;
    /**
     * Polling subscription from progressListener, unsubscribed on the completion broadcast and in
     * onDestroy; startDownload overwrites it, so only the latest one is held.
     */
    private Subscription progressSubscribetion;
    /**
     * Bytes seen at the previous poll, used by caculateSpeed as the baseline for the next
     * interval; it starts at 0.
     */
    private long currentBytes;
    /**
     * Polling period in milliseconds and also the divisor in caculateSpeed, so the speed figure
     * assumes polls arrive this far apart.
     */
    private static final long INTERVAL_TIME=1500;
    private DownloadManager mManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The manager must exist before onBind enqueues, so it is fetched once here rather than
        // per request.
        mManager= (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
        mReceiver=
                      new DownloadReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(mReceiver,filter);

    }

    /**
     * 创建下载请求，只下载Apk或patch
     * @param url  下载地址
     * @param str  下载路径
     * @param isDownloadApk  是否下载整个Apk
     */
    public DownloadManager.Request  setDownloadRequest(String url, String str, boolean isDownloadApk) {
        // The file is always named fileName + ".apk", even when the server returns a patch;
        // queryComplete renames it afterwards.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(str, fileName + ".apk");
        request.setTitle("下载更新");
        request.setDescription("下载最新更新");
        // Only the patch-capable request (isDownloadApk false) sends the installed APK's MD5 as
        // the oldApkMd5 header; the full-APK retry after a failed merge omits it.
        if (!isDownloadApk) {
            request.addRequestHeader("oldApkMd5", ApkUtils.getInstalledAPKMD5(this));
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.allowScanningByMediaScanner();
        return request;
    }

    /**
     * Enqueues only when the system download provider is enabled, and on success starts a fresh
     * polling subscription; exceptions are printed and swallowed, leaving downloadId unchanged.
     */
    private void  startDownload(DownloadManager.Request request) {
        try {
            if(canDownload()) {
                downloadId = mManager.enqueue(request);
                progressSubscribetion = progressListener();
            }else{
                Toast.makeText(this,"无法下载，下载管理器出错！",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //进度监听
    private Subscription progressListener() {
       // The interval starts at 0, so the first poll is immediate and then repeats every 1500 ms;
       // each tick queries DownloadManager on the IO scheduler and is delivered on the main
       // thread, where the callback may touch the UI.
       return   Observable.interval(0,INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())      //IO线程查询下载进度
                .flatMap(new Func1<Long, Observable<NotifyEnity>>() {
                    @Override
                    public Observable<NotifyEnity> call(Long aLong) {
                        // queryProgress returns null unless the download is in the RUNNING state,
                        // so ticks while it is paused or pending yield null, which onNext skips.
                        return Observable.just(queryProgress());
                    }
                })  .observeOn(AndroidSchedulers.mainThread())       //回到主线程进行更新
                .subscribe(new Subscriber<NotifyEnity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        Toast.makeText(Download2Service.this,"下载失败，请稍后重新下载",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NotifyEnity notifyEnity) {
                        if (update!=null&&notifyEnity!=null){
                            update.update(notifyEnity.getProgress(),notifyEnity.getSpeed(),notifyEnity.getPrecent());
                        }
                    }
                });
    }

    /**
     * Checks the enabled state of the system downloads provider package: any of the three disabled
     * states, or an exception such as the package not being found, gives false, and every other
     * state gives true.
     */
    private boolean canDownload() {
        boolean result=false;
        try {
            int state = getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                  result=false;
            }else{
                 result=true;
            }
        } catch (Exception e) {
            result=false;
        }
         return  result;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind reads the extras again and enqueues a new request with isDownloadApk false, so
        // the first request always carries the MD5 header.
        url=intent.getStringExtra(DOWNLOAD_URL);
        Log.i(TAG, "url==>"+url);
        fileName=intent.getStringExtra(APP_NAME);
        downloadPath=intent.getStringExtra(SDCARD);
        startDownload(setDownloadRequest(url,downloadPath,false));
        return new DownloadBinder();
    }

    public class DownloadBinder extends Binder{
        public Download2Service getService() {
            return Download2Service.this;
        }
    }

    /**
     * 设置服务的回调
     * @param update   回调
     */
    public void setUpdate(NotifyUpdate update) {
        this.update=update;
    }
    /**
     * 下载完成，进行安装
     */
    private void queryComplete() {
         /*下载完成回调*/
         if (update!=null){
             // isComplete fires before the status is read, so it also fires for a notification
             // click while the download is still running or after it failed.
             update.isComplete();
         }

        // Reads the status of downloadId once: paused, pending and running do nothing, failure
        // opens the retry dialog, and success picks among direct install, patch merge and plain
        // install.
        Cursor cursor=null;
        try {
            DownloadManager.Query query=new DownloadManager.Query();
            query.setFilterById(downloadId);
            cursor=mManager.query(query);
            if (cursor!=null&&cursor.moveToFirst()){
                int columnIndex=cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int status=cursor.getInt(columnIndex);
                switch (status){
                    case DownloadManager.STATUS_PAUSED:   //暂停
                    case DownloadManager.STATUS_PENDING:  //等待
                    case DownloadManager.STATUS_RUNNING:  //开始运行
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:  //下载完成，进行安装
                        // A fileName contained in the literal "jtg_ent" skips the MIME check and
                        // installs the downloaded file directly.
                        if("jtg_ent".contains(fileName)){       //直接安装，不走补丁
                            // Built by string concatenation onto the external storage root, so
                            // downloadPath must begin with a separator for this to name the file
                            // DownloadManager wrote.
                            String path= Environment.getExternalStorageDirectory().getAbsolutePath() + downloadPath + "/" +fileName+".apk";
                            ApkUtils.installAPK(Download2Service.this, path);
                        }else{

                            // The MIME type reported for the finished download decides the branch:
                            // a type containing "patch" means the .apk-named file is really a
                            // patch.
                            String mimeType=mManager.getMimeTypeForDownloadedFile(downloadId);
                            if(mimeType!=null&&mimeType.toLowerCase().contains("patch")) {
                                // apkPath first names the downloaded file; after the rename it is
                                // reused by mergerPatch as the output path of the merged APK.
                                apkPath = new File(Environment.getExternalStoragePublicDirectory(downloadPath), fileName + ".apk").getAbsolutePath();   //下载下来的补丁路径
                                File file=new File(apkPath);
                                // Renaming to .patch frees the .apk name for the merge output; if
                                // the rename fails, no merge starts and the service stays alive.
                                if (renameFile(file,".patch")) {
                                    //补丁合成
                                    ApkUpdatePatchTask();
                                }

                            }else    {
                                String path= Environment.getExternalStorageDirectory().getAbsolutePath() + downloadPath + "/" +fileName+".apk";
                                ApkUtils.installAPK(Download2Service.this, path);
                          }

                        }
                        break;
                    case DownloadManager.STATUS_FAILED:   //下载失败
                        showFailedDialog();
                        break;
                }
            }
        } catch (Exception e) {
            // Exceptions, including those from installAPK, are only logged, and finally closes the
            // cursor in either case.
            Log.d(TAG, "queryComplete: "+e.getMessage(),e);
        }finally {
            if (cursor!=null){
                cursor.close();
            }
        }


    }

    private void showFailedDialog() {
        // Yes re-enqueues the same patch-capable request, and No dismisses the dialog and stops
        // the service.
        new AlertDialog.Builder(ActivityUtils.getTopActivity())   //服务没有窗口，对话框需显示在页面上
                .setTitle("下载错误提示")
                .setMessage("下载失败，是否重新下载")
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        stopSelf();
                    }
                })
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startDownload(setDownloadRequest(url,downloadPath,false));
                        dialog.dismiss();
                    }
                } )
                .create().show();
    }

    //修改文件名字
    private boolean renameFile(File file,String fileType) {
        // Keeps the parent directory and replaces the whole name with fileName + fileType, e.g.
        // /x/app.apk with ".patch" becomes /x/app.patch; patchPath is set only when File.renameTo
        // succeeds.
        String patchName=file.getParentFile().getAbsolutePath()+File.separator+fileName+fileType;
        boolean isReName=file.renameTo(new File(patchName));
        if (isReName){
            patchPath=patchName;   //修改之后的名字
            return  true;
        }else {
            return false;
        }
    }

    /**
     * The status filter limits results to a running download, so any other state returns null; one
     * row fills all three snapshot fields.
     */
    private NotifyEnity queryProgress() {
        NotifyEnity enity=null;
        DownloadManager.Query query=new DownloadManager.Query();
        query.setFilterById(downloadId).setFilterByStatus(DownloadManager.STATUS_RUNNING);
        Cursor cursor=mManager.query(query);
        if(cursor!=null&&cursor.moveToFirst()){
            int columnBytesIndex=cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            int columnTotalIndex=cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            long bytes_download=cursor.getLong(columnBytesIndex);
            long bytes_totla=cursor.getLong(columnTotalIndex);
            enity=new NotifyEnity();
            // setProgress receives the numeric percentage and setPrecent the size text, and onNext
            // passes them to update in that same order.
            enity.setProgress(caculatePercent(bytes_download,bytes_totla));
            enity.setPrecent(caculateProgress(bytes_download,bytes_totla));
            enity.setSpeed(caculateSpeed(bytes_download));
            Log.i(TAG, "call: "+enity.toString());
            cursor.close();
        }
         return enity;
    }
  //计算下载进度
    private String caculateProgress(long bytes_download, long bytes_totla) {
      return ApkUtils.byte2kb(bytes_download)+"/"+ApkUtils.byte2kb(bytes_totla);
    }
   //百分比
    private float caculatePercent(long bytes_download, long bytes_total) {
        // DownloadManager reports -1 as the total while the size is unknown, so any total that is
        // not positive shows 0.
        if (bytes_total <= 0) {
            return 0f;   //总大小未知
        }
        // The division is done in float before rounding: 512 of 2048 bytes gives 25.0, and 1 of 3
        // gives 33.333…, rounded half-up to 33.33.
        BigDecimal percent=new BigDecimal(100f*(bytes_download)/bytes_total);
        return percent.setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
    }
    // 计算下载速度
    private String caculateSpeed(long bytes_donwload) {
         // Bytes gained since the last poll, scaled to one second: 300000 new bytes over 1500 ms
         // gives 300000*1000/1500 = 200000 bytes/s; the first poll measures from 0.
         long speed=(bytes_donwload-currentBytes)*1000/INTERVAL_TIME;
         String speedStr=ApkUtils.byte2kb(speed)+"/s";
         // The baseline is updated after the calculation, so each call measures one interval.
         currentBytes=bytes_donwload;
          return  speedStr;
    }

    private void ApkUpdatePatchTask() {
        // Observable.just takes an already computed value, so mergerPatch runs synchronously on
        // the calling thread before any scheduler applies; only delivery of the result goes
        // through the main-thread scheduler.
        Observable.just(mergerPatch())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        Log.d(">>>>>", ">>>>>>>>>>>>>>>>>>>>>>>>>");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        switch (integer) {
                            // On success the merged file at apkPath is installed if it exists, and
                            // the service stops either way.
                            case WHAT_SUCCESS:    //合成成功,进行安装
                                File file=new File(apkPath);
                                if (file.exists()&&file.isFile()){
                                    ApkUtils.installAPK(Download2Service.this,apkPath);
                                }
                               stopSelf();
                                break;
                            case WHAT_FAIL:       //合成失败
                                Toast.makeText(Download2Service.this, getString(R.string.download_fail), Toast.LENGTH_LONG).show();
                                // Both failure cases fall back to a full APK download with
                                // isDownloadApk true, which drops the MD5 header.
                                startDownload(setDownloadRequest(url,downloadPath,true));
                                break;
                            case WHAT_FAIL_UNKNOWN:  //未知错误
                                Toast.makeText(Download2Service.this, getString(R.string.download_fail_unknown), Toast.LENGTH_LONG).show();
                                startDownload(setDownloadRequest(url,downloadPath,true));
                                break;
                        }
                    }
                });
    }

    /**
     * Needs the installed APK's package info and source path and fails without either.
     * PatchUtils.patch gets the old APK, the patch file and apkPath as output; a 0 result counts
     * as success and deletes the patch. A missing patch file or a non-zero result gives WHAT_FAIL,
     * and an exception gives WHAT_FAIL_UNKNOWN.
     */
    private int mergerPatch() {
        PackageInfo packageInfo = ApkUtils.getInstalledApkPackageInfo(this);
        String oldApkSource = ApkUtils.getSourceApkPath(this);

        if (packageInfo == null || oldApkSource == null) {
            return WHAT_FAIL;
        }

        try {
            // patch合并
            if (!TextUtils.isEmpty(patchPath)) {
                File file = new File(patchPath);
                if (file.isFile()) {
                    int patchresult = PatchUtils.patch(oldApkSource, patchPath, apkPath);
                    if (patchresult == 0) {
                        file.delete();
                        return WHAT_SUCCESS;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return WHAT_FAIL_UNKNOWN;
        }

        return WHAT_FAIL;
    }

    @Override
    public void onDestroy() {
         super.onDestroy();
         // Polling stops before the receiver is unregistered, so no further tick reaches the
         // callback once the service is torn down.
         if (progressSubscribetion!=null){
             progressSubscribetion.unsubscribe();
         }
         unregisterReceiver(mReceiver);
         Log.i(TAG, "it is destroy");
    }

    /**
     * 下载广播
     */
    private class DownloadReceiver
         extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts for other downloads, including earlier requests replaced by a re-enqueue,
            // are ignored by comparing against the current downloadId.
            long id=intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,-1);
            if (id==downloadId){
              /*下载完成*/
                if(intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)){
                   // Polling stops before completion is handled, so no further progress reaches
                   // the client.
                   if (progressSubscribetion!=null){
                       progressSubscribetion.unsubscribe(); //取消订阅
                   }
                  queryComplete();
                }
                /*点击通知栏*/
                if(intent.getAction().equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
                    // A notification click runs the same status check; while the download is still
                    // running, that means only isComplete fires.
                    queryComplete();
                }
            }
        }

    }

    /**
     * 实时进度的实体类
     */

    private class NotifyEnity {
        /**
         * progress holds the numeric percentage from caculatePercent, precent the
         * "downloaded/total" text from caculateProgress, and speed the per-second text from
         * caculateSpeed.
         */
        float progress;       //进度
        String precent;        //百分比
        String speed;          //速度
        private float getProgress() {
            return progress;
        }
        private void setProgress(float progress) {
            this.progress = progress;
        }

        private String getPrecent() {
            return precent;
        }

        private void setPrecent(String precent) {
            this.precent = precent;
        }

        private String getSpeed() {
            return speed;
        }

        private void setSpeed(String speed) {
            this.speed = speed;
        }

        @Override
        public String toString() {
            return "NotifyEnity{" +
                    "progress=" + progress +
                    ", precent='" + precent + '\'' +
                    ", speed='" + speed + '\'' +
                    '}';
        }
    }
}
