/*
 * A Serializable holder of seven values: ecode and errorMsg, plus type, targetId, title, coverUrl
 * and status, each read and written through a plain getter and setter with no checks or defaults
 * beyond null and 0.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import java.io.Serializable;

/**
 * Serializable lets instances go into an Intent or Bundle as extras; with no serialVersionUID
 * declared, changing the fields changes the computed id and older serialized copies no longer
 * load.
 */
public class ClipBoardInfoBean implements Serializable {

    private String ecode;
    private String errorMsg;
    private int type;
    private String targetId;
    private String title;
    private String coverUrl;
    private int status;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getEcode() {
        return ecode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getStatus() {
        return status;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setEcode(String ecode) {
        this.ecode = ecode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
