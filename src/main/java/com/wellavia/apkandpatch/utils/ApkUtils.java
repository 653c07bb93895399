/*
 * Gathers helpers for app updates: reading the installed version, code, source path and MD5,
 * comparing version strings, starting the system installer for a downloaded APK, and formatting
 * sizes, host addresses and files. Each method is static and stateless. The install path first
 * checks the file exists, then chooses a file or FileProvider address by Android version.
 */
package com.wellavia.apkandpatch.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

/**
 * apk辅助工具类
 */
public class ApkUtils {
    private static final String TAG = ApkUtils.class.getSimpleName();

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVerCode(Context context) {
        // Stays -1 when the package lookup fails.
        int verCode = -1;
        try {
            verCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }

    /**
     * 获取版本名称
     *
     * @return 当前应用的版本名称
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }


    /**
     * Returns the File only when something exists at that path, otherwise null.
     */
    public static File checkApkIsDownload(String fileDir) {
        File downloadfile = null;
        downloadfile = new File(fileDir);
        if (downloadfile.exists()) {
            return downloadfile;
        } else {
            return null;
        }
    }

    /**
     * 安装程序
     *
     * @param context
     * @param path
     */
    public static void installAPK(Context context, String path) {
        try {
            File file = checkApkIsDownload(path);
            if (file != null) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = Uri.parse("file://" + file.toString());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   // 7.0 以上系统需用FileProvider授权读取
                    // The authority is the package name plus ".file.fileProvider" and must match a
                    // provider declared in the manifest.
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".file.fileProvider", file);
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                i.setDataAndType(uri,
                        "application/vnd.android.package-archive");
                context.startActivity(i);
            }
        } catch (Exception e) {
            Log.e(TAG, "安装出错：" + e.getMessage());
        }
    }

    /**
     * 获取当前安装的程序的完整信息（包括签名）信息
     * @return
     */
    public static PackageInfo getInstalledApkPackageInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> apps = packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES);
        Iterator<PackageInfo> iter = apps.iterator();
        while (iter.hasNext()) {
            PackageInfo packageinfo = iter.next();
            String thisName = packageinfo.packageName;
            if (thisName.equals(context.getPackageName())) {
                return packageinfo;
            }
        }
        return null;
    }

    /**
     * 获取当前安装的程序的MD5
     * @return
     */
    public static String getInstalledAPKMD5(Context context){
        String installedAPKMD5 = "";
        try {
            PackageInfo installedApkPackageInfo = getInstalledApkPackageInfo(context);
            if(installedApkPackageInfo != null){
                String oldAPKSource = getSourceApkPath(context);
                installedAPKMD5 = MD5Utils.getMD5(oldAPKSource);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return installedAPKMD5;
    }

    /**
     * 判断是否应该进行更新 如果newestVersion高于currentVersion就进行更新，否则不需要更新
     * @param currentVersion 当前版本号（例如：1.1
     * @param newestVersion 最新版本号
     * @return
     */
    public static boolean isNewestVersion(String currentVersion, String newestVersion){
        // Dots are removed and the rest parsed as integers, so "1.1" against "1.2" compares 11
        // with 12 and returns true; a null or empty newestVersion returns false.
        boolean isNew = false;
        if(newestVersion != null && !"".equals(newestVersion)){
            String currentVersionStr = currentVersion.replace(".","");
            String newestVersionStr = newestVersion.replace(".","");
            if(Integer.parseInt(currentVersionStr) < Integer.parseInt(newestVersionStr)){
                isNew = true;
            }
        }
        return isNew;
    }

    /**
     * 取得这个apk文件的路径
     * @return
     */
    public static String getSourceApkPath(Context context) {
        String sourceDir = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), 0);
            sourceDir = appInfo.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return sourceDir;
    }



    /**
     * Divides by 1048576 and rounds up to two decimals; above 1 the result is in MB, otherwise it
     * is recomputed in KB. For example, 512000 gives 0.49, so "500.0KB" is returned.
     */
    public static String byte2kb(long size){
        BigDecimal filesize = new BigDecimal(size);
        //b转换成MB//1024*1024
        BigDecimal megabyte = new BigDecimal(1024*1024);
        float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        if (returnValue > 1)
            return (returnValue + "MB");
        //b转换成KB1024
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        return (returnValue + "KB");
    }



    /**
     * The scheme and host of an address with a trailing slash ("http://host:port/"), as a Retrofit
     * base address.
     */
    public static String getHostName(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getAuthority() + "/";
    }

    public static boolean isEmpty(String text) {
        // Whitespace-only text counts as empty.
        return text == null || text.trim().length() == 0;
    }

    public static void showToast(Context context, String message) {
        // Posting to the main looper lets callers on any thread show the toast.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }

    /** Writes the stream into the file (its folder is made when missing) and closes both. */
    public static void writeFile(InputStream in, File file) throws IOException {
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Copies in 8 KB chunks until read returns -1.
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** A byte count as B, KB or MB with two decimals. */
    public static String getDataSize(long size) {
        // For example, 1023 gives "1023B" and 1536 gives "1.50KB".
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024f) + "KB";
        }
        return format.format(size / 1024f / 1024f) + "MB";
    }
}
