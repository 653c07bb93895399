package com.garlanix.tg.parent.ui.update.model;

import java.io.Serializable;

/**
 * The newest app version the server offers: its number (20260723-style, compared with the
 * installed one), name, description, download address, the channels it is published in
 * ("ditch": 1 Huawei, 2 Xiaomi, 3 vivo, 4 OPPO, 5 Tencent store, 6 direct download) and whether
 * the update is forced (isForce 2).
 */
public class UpdateAppInfoVo implements Serializable {

    private String appName;
    /**
     * An int holds at most 2147483647, so eight-digit version numbers fit with room to spare.
     */
    private int versionNum;
    private String versionName;
    private String versionCode;
    private String versionDesc;
    private String appUrl;
    private String ditch;
    private int isForce;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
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

    public String getDitch() {
        return ditch;
    }

    public void setDitch(String ditch) {
        this.ditch = ditch;
    }

    /**
     * Returns the raw number, not a boolean. Only 2 means a forced update.
     */
    public int isForce() {
        return isForce;
    }

    public void setForce(int isForce) {
        this.isForce = isForce;
    }
}
