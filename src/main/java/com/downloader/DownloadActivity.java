/*
 * Shows an app update's release notes in a square dialog and, when the user confirms, either
 * installs an already-downloaded full APK or passes the download to DownloadService. initView
 * reads the update info, target directory and URL from the launching intent. showVersionInfo then
 * chooses between a patch and a full package, based on the patch size. startService must set
 * downFilePath before the existence, size and MD5 checks, because all three read it. In every
 * button case the activity finishes right after handling the click.
 */
package com.downloader;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.downloader.util.MD5Utils;
import com.wellavia.apkandpatch.http.UpdateAppInfoVo;
import com.wellavia.apkandpatch.R;

import java.io.File;

public class DownloadActivity extends Activity implements View.OnClickListener{
    private static final String TAG = DownloadActivity.class.getSimpleName();
    /**
     * Intent extra keys that callers use to start this activity; the UPDATE_DEC extra must hold a
     * serialized UpdateAppInfoVo, since showVersionInfo reads it at once.
     */
    public static final String SDCARD = "SDCARD_DOWNLOAD";
    public static final String UPDATEDEC = "UPDATE_DEC";
    public static final String DOWNLOADURL = "DOWNLOAD_URL";
    private TextView mTvContent;
    private Button mBtnCannel,mBtnOk , mBtnClose;
    private ImageView mIvClose;

    private UpdateAppInfoVo mAppInfo;
    /**
     * patchOrAPK is set to "PATCH" or "APK" in showVersionInfo; downFilePath is only assigned in
     * startService.
     */
    private String apkDownloadDir,downFilePath,patchOrAPK,downloadUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dowload);
        initView();
    }

    private void initView(){
        Intent intent = getIntent();
        mAppInfo = (UpdateAppInfoVo) intent.getSerializableExtra(UPDATEDEC);
        apkDownloadDir = intent.getStringExtra(SDCARD);
        downloadUrl = intent.getStringExtra(DOWNLOADURL);
        mTvContent = (TextView) findViewById(R.id.tv_update_msg);
        /**可滚动*/
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBtnCannel = (Button) findViewById(R.id.btn_cannel);
        mBtnCannel.setOnClickListener(this);
        mBtnOk = (Button) findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
        mIvClose = (ImageView)findViewById(R.id.btn_update_close);
        mIvClose.setOnClickListener(this);
        mBtnClose = (Button) findViewById(R.id.btn_cannel);
        mBtnClose.setOnClickListener(this);
        showVersionInfo();
    }

    /**
     * 显示版本信息
     */
    private void showVersionInfo(){
        Long size = mAppInfo.getPatchSize();
        String versionDesc = mAppInfo.getVersionDesc();
        mTvContent.setText(versionDesc);
        // A patch size of 2048 selects "PATCH"; a patch size of null or 0 selects "APK", meaning
        // no incremental package is offered.
        if (size != null && size != 0) {
            /** 增量包*/
            patchOrAPK = "PATCH";
        } else {
            /** 完整包*/
            patchOrAPK = "APK";
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cannel) {//取消下载
            finish();
        } else if (id == R.id.btn_ok) {//马上下载
            startService();
            finish();
        } else if (id == R.id.btn_update_close) {//关闭
            finish();
        }
    }

    private void startService(){
        String versionCode =mAppInfo.getVersionCode();
        String appName = mAppInfo.getAppName();
        // The version is joined straight onto the app name, so dir "/d", name "Foo" and version
        // "12" give "/d/Foo12.apk".
        downFilePath=apkDownloadDir + "/" + appName + versionCode + ".apk";
        File newFile = checkApkIsDownLoad();
        // The && chain runs cheapest first: existence, then an exact size match, then MD5, so the
        // file is hashed only when it exists with the expected length. On any failed check the
        // whole download is handed to the service instead.
        if (newFile != null && checkIsUseFullApp() && checkMd5(mAppInfo.getMd5())) {  //已下载-则直接安装
            installAPK();
        }else{
            Intent intent = new Intent(this, DownloadService.class);
            // These extra keys are literal strings that the service must read under the same
            // names; they differ from this class's public key constants.
            intent.putExtra("downloadUrl", downloadUrl);
            intent.putExtra("apkDownloadDir", apkDownloadDir);
            intent.putExtra("mAppInfo", mAppInfo);
            intent.putExtra("patchOrAPK", patchOrAPK);
            startService(intent);
        }
    }

    /**
     * 检查下载的apk文件MD5值
     *
     * @param serverMd5 服务器下载Md5
     * @return Md5检验结果
     */
    private boolean checkMd5(String serverMd5) {
        String md5 = MD5Utils.getMD5(downFilePath);
        // Calling equals on the local hash means a null serverMd5 simply yields false and a fresh
        // download.
        if (md5.equals(serverMd5)) {
            return true;
        }
        return false;
    }

    /**
     * 校验当前路径下是否有下载安装包
     */
    private File checkApkIsDownLoad() {
        File apkfile = new File(downFilePath);
        if (!apkfile.exists()) {
            apkfile = null;
        }
        return apkfile;
    }

    /**
     * 检查是否是下载了(完整的)APK包
     */
    private boolean checkIsUseFullApp() {
        File apkfile = new File(downFilePath);
        // The length must equal the server's file size exactly, so a partly written file, which is
        // shorter, is not treated as complete.
        if (apkfile.exists() && apkfile.length() == mAppInfo.getFileSize()) {
            return true;
        }
        return false;
    }

    /**
     * 安装apk
     */
    private void installAPK() {
        try {
            File apkFile = checkApkIsDownLoad();
            if (apkFile != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A plain file URI is only kept below Android 7.0; from 7.0 on, exposing file URIs
                // to other apps throws, so a content URI with a temporary read grant replaces it.
                Uri uri = Uri.parse("file://" + apkFile.toString());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   // 7.0 以上系统需用FileProvider授权读取
                    // The authority is the package name plus a fixed suffix and has to match a
                    // FileProvider declared for this app.
                    uri = FileProvider.getUriForFile(this, getPackageName() + ".file.fileProvider", apkFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure is only logged, so the installer never opens and the user gets no
            // message.
            Log.e(TAG, "installAPK:" + e.getMessage(), e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //屏幕适配
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The dialog is a square sized from the shorter screen side: on a 1080x1920 portrait
        // screen, 1080*0.75 gives 810x810, and in landscape the height is used instead.
        if (dm.widthPixels > dm.heightPixels) {
            getWindow().setLayout((int) (dm.heightPixels * 0.75), (int) (dm.heightPixels * 0.75)); //设置宽高

        } else {
            getWindow().setLayout((int) (dm.widthPixels * 0.75), (int) (dm.widthPixels * 0.75)); //设置宽高
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
