package com.garlanix.tg.parent.common.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * The app's cache folders: one root (external cache when there is one) with a sub-folder per
 * use (poster, record, voice, log…), created on demand.
 */
public class CacheDirManager {

    private static final CacheDirManager INSTANCE = new CacheDirManager();
    /**
     * Null until init or the first folder request, when root() fills it.
     */
    private File root;

    public static CacheDirManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir gives null when shared storage is unavailable. In that case the
        // internal cache is used.
        root = dir != null ? dir : context.getCacheDir();
    }

    private synchronized File root() {
        if (root == null) {
            // Falls back to the application from Utils when nobody called init.
            init(Utils.getApp());
        }
        return root;
    }

    private static String mkdirs(File dir) {
        if (!dir.exists()) {
            // The path is returned whether or not the folders could be made.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** The root cache folder. */
    public String getDirPath() {
        return mkdirs(root());
    }

    public String getDirPath(String name) {
        return mkdirs(new File(root(), name));
    }

    public String getCacheDir() {
        return getDirPath();
    }

    public String getCacheDir(String name) {
        return getDirPath(name);
    }

    /** The root folder with a trailing separator, ready for a file name. */
    public String getDirectory() {
        // A root of "/x/cache" gives "/x/cache/".
        return getDirPath() + File.separator;
    }

    public String getRecordDir() {
        return getDirPath("record");
    }

    public String getVoiceDir() {
        return getDirPath("voice");
    }
}
