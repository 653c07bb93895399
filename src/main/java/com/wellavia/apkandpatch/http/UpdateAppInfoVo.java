package com.wellavia.apkandpatch.http;

import java.io.Serializable;

/**
 * An app package the updater downloads: app name, version code and text, and for a checked
 * download the whole package's size and MD5 and the size of a patch (0 when none).
 */
public class UpdateAppInfoVo implements Serializable {

    private String appName;
    private String versionCode;
    private String versionDesc;
    private String appUrl;
    /**
     * Boxed, unlike fileSize, so it can be null as well as 0; unboxing a null here throws.
     */
    private Long patchSize;
    /**
     * Size of the whole package in bytes; 0 until set.
     */
    private long fileSize;
    /**
     * Expected in the form MD5Utils.getMD5 returns: 32 lower-case hex digits.
     */
    private String md5;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public Long getPatchSize() {
        return patchSize;
    }

    public void setPatchSize(Long patchSize) {
        this.patchSize = patchSize;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
