/*
 * Decides whether a newer app build should be offered, picks an update route from the server's
 * comma-separated channel codes, and opens the update screen with the options it builds; it also
 * finds, installs and clears downloaded APKs. downloadApp compares the server version with a fixed
 * code, then checks codes 1 to 5 against installed market packages, and falls back to code 6 for a
 * direct update. Downloaded files live under CACHE_APK_PATH, named by version number, which is
 * where checkApkIsDownload, getInstallIntent and clearCache look.
 */
package com.garlanix.tg.parent.ui.update.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.garlanix.tg.parent.common.utils.AppUtils;
import com.garlanix.tg.parent.common.utils.NumberUtils;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.ui.update.activity.VersionUpdateActivity2;
import com.garlanix.tg.parent.ui.update.model.UpdateAppInfoVo;
import com.garlanix.tg.update.VersionOptions;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpdateHelper {


    // APK缓存文件路径
    public static final String CACHE_APK_PATH = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "apk";

    /**
     * 检查是否下载完成
     */
    public static File checkApkIsDownload(String savePath) {
        // Only existence is checked, not size or contents; a missing file yields null, which
        // getInstallIntent treats as nothing to install.
        File apkFile = new File(savePath);
        return apkFile.exists() ? apkFile : null;
    }

    /**
     * 清除缓存
     */
    public static void clearCache() {
        try {
            File apkFile = new File(CACHE_APK_PATH);
            if (apkFile.exists() && apkFile.isDirectory()) {
                // Deletes every entry in the folder except names ending in .temp; any exception is
                // caught below and only printed.
                for (File file : apkFile.listFiles()) {
                    if (file.exists() && !file.getName().endsWith(".temp")) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 生成文件uri
     */
    public static Uri convert(Context context, File apkFile) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = context.getPackageName() + ".file.fileProvider";
            uri = FileProvider.getUriForFile(context, authority, apkFile);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        return uri;
    }


    public static void downloadApp(Activity activity, UpdateAppInfoVo appInfoVo, boolean isHint) {
        // Defaults isDirectDownload to false.
        downloadApp(activity, appInfoVo, isHint, false);
    }

    /**
     * @param isHint         是否提示版本信息
     * @param isDirectDownload 是否直接从网络下载安装
     */
    public static void downloadApp(Activity activity, UpdateAppInfoVo appInfoVo, boolean isHint, boolean isDirectDownload) {
        if (appInfoVo == null) {
            return;
        }
        /*判断服务器版本是否比当前版本新*/
        if (!hasNewerVersion(20260723, String.valueOf(appInfoVo.getVersionNum()))) {//已是最新版本
            if (isHint)
                DialogFactory.createCommonDialog(activity).setMessage("已经是最新版本,无需更新");
        } else {
            // A newer version with no channel codes is handled the same as no update.
            if (appInfoVo.getDitch() == null || appInfoVo.getDitch().equals("")) {
                if (isHint)
                    DialogFactory.createCommonDialog(activity).setMessage("已经是最新版本,无需更新");
                return;
            }

            // After splitting, codes must match exactly, e.g. "1,6" gives "1" and "6".
            String[] ditch = appInfoVo.getDitch().split(",");
            if (ditch != null && ditch.length != 0) {
                String type = "去应用市场更新";
                boolean marketINstall = false;
                //获取应用商店的市场
                for (int i = 0; i < ditch.length; i++) {
                    if (ditch[i].equals("1") && !marketINstall) {
                        marketINstall = isAvilible(activity, "com.huawei.appmarket");
                    }
                    if (ditch[i].equals("2") && !marketINstall) {
                        marketINstall = isAvilible(activity, "com.xiaomi.market");
                    }
                    if (ditch[i].equals("3") && !marketINstall) {
                        marketINstall = isAvilible(activity, "com.bbk.appstore");
                    }
                    if (ditch[i].equals("4") && !marketINstall) {
                        marketINstall = isAvilible(activity, "com.oppo.market");
                    }
                    if (ditch[i].equals("5") && !marketINstall) {
                        marketINstall = isAvilible(activity, "com.tencent.android.qqdownloader");
                    }
                }
                // Code 6 is checked only when no listed market is installed; it switches the label
                // to the update-now text and lets the screen open.
                if (!marketINstall) {
                    for (int i = 0; i < ditch.length; i++) {
                        if (ditch[i].equals("6")) {
                            type = "立即更新";
                            marketINstall = true;
                        }
                    }

                }
                // With neither an installed market nor code 6, the result is reported as up to
                // date.
                if (!marketINstall) {
                    if (isHint)
                        DialogFactory.createCommonDialog(activity).setMessage("已经是最新版本,无需更新");
                    return;
                }
                // The save path ties the download to CACHE_APK_PATH, e.g. versionNum 12 becomes
                // .../apk/12.apk.
                VersionOptions.Builder builder = new VersionOptions.Builder();
                builder.setTitle(AppUtils.getAppName(activity) + "版本更新")
                        .setDesc(appInfoVo.getVersionDesc())
                        .setAppUrl(appInfoVo.getAppUrl())
                        .setSavePath(CACHE_APK_PATH + File.separator
                                + appInfoVo.getVersionNum() + ".apk");
                //添加强制更新
                if (appInfoVo.isForce() == 2) {
                    builder.setForceUpdate();
                }

                // Everything the update screen gets travels as extras: the built options, version
                // code, raw channel string, chosen label, direct-download flag and the whole
                // model.
                Intent intent = new Intent(activity, VersionUpdateActivity2.class);
                intent.putExtra("extra_version_options", builder.build());
                intent.putExtra("extra_version_code", appInfoVo.getVersionCode());
                intent.putExtra("phone_model",appInfoVo.getDitch());
                intent.putExtra("type",type);
                intent.putExtra("extra_is_direct_download", isDirectDownload);
                intent.putExtra("extra_update_model", appInfoVo);
                activity.startActivity(intent);
            }

        }

    }

    private static boolean isAvilible(Context context, String packageName) {
        // Builds a list of every installed package name and tests membership; the list is rebuilt
        // on each call, so downloadApp queries the package manager once per matching code it
        // checks.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * 根据服务器版本号，判断是否需要更新
     */
    public static boolean hasNewerVersion(int code, String version) {
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        // Dots are stripped before parsing, e.g. "1.0.1" becomes 101, so hasNewerVersion(100,
        // "1.0.1") is true and hasNewerVersion(101, "1.0.1") is false.
        return code < NumberUtils.parseInt(version.replace(".", ""));
    }

    /**
     * 获取安装应用界面的intent
     */
    public static Intent getInstallIntent(Context context, String savePath) {

        File apkFile = checkApkIsDownload(savePath);
        Intent intent = null;
        if (apkFile != null) {
            intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets the intent start from a non-activity context; on N and later the read
            // grant lets the installer open the content URI that convert makes.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            //设置data和type属性
            intent.setDataAndType(convert(context, apkFile), "application/vnd.android.package-archive");
        }
        return intent;
    }

    /**
     * 安装APK
     *
     * @param savePath 自定义的存储路径
     */
    public static boolean installAPK(Context context, String savePath) {
        // Returns true only when an install intent existed and startActivity didn't throw; a
        // missing file or a failed launch both give false.
        boolean isInstall = false;
        //通过Intent安装APK文件
        try {
            Intent intent = getInstallIntent(context, savePath);
            if (intent != null) {
                context.startActivity(intent);
                isInstall = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isInstall;
    }
}
