package com.garlanix.tg.parent.common.utils;

/**
 * Folders for downloaded APKs and cropped images, under the cache folders of CacheDirManager.
 */
public class AppPathUtils {

    /**
     * Holds no state. The folder is created on each call.
     */
    private static final AppPathUtils INSTANCE = new AppPathUtils();

    public static AppPathUtils getInstance() {
        return INSTANCE;
    }

    public String getAPKDownloadDir() {
        return CacheDirManager.getInstance().getDirPath("apk");
    }

    public String getAppImgCache() {
        return CacheDirManager.getInstance().getDirPath("image");
    }
}
