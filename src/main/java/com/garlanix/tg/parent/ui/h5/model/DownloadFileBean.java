/*
 * Stores the details of one download as a mutable record: source and local addresses, ids, title,
 * type codes, status, progress, sizes and a date. Every value moves in and out through plain
 * getters and setters, and no setter checks or adjusts its argument. No accessor derives one field
 * from another. The class is serializable, so a whole record can be handed on with standard Java
 * serialization.
 */
package com.garlanix.tg.parent.ui.h5.model;

import java.io.Serializable;

/**
 * Every field is an int, long or String and none is transient, so default Java serialization
 * writes them all as they are.
 */
public class DownloadFileBean implements Serializable {

    /**
     * Fields are package-private and have no initializers, so numbers start at 0 and strings at
     * null until a setter runs.
     */
    int downloadType;
    String downUrl;
    String id;
    long size;
    int status;
    String title;
    int type;
    String typeStr;
    long date;
    /**
     * Stored exactly as given; nothing here computes it from downloadSize and totalSize, so
     * whoever sets these three keeps them consistent.
     */
    int progress;
    long downloadSize;
    long totalSize;
    String contentId;
    String imgUrl;
    /**
     * Held as a String rather than a boolean, and the class sets no rule for which values it may
     * take.
     */
    String isDownloadAgain;
    String localFileUrl;

    public String getContentId() {
        return contentId;
    }

    public long getDate() {
        return date;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsDownloadAgain() {
        return isDownloadAgain;
    }

    public String getLocalFileUrl() {
        return localFileUrl;
    }

    public int getProgress() {
        return progress;
    }

    public long getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public int getType() {
        return type;
    }

    public String getTypeStr() {
        return typeStr;
    }


    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsDownloadAgain(String isDownloadAgain) {
        this.isDownloadAgain = isDownloadAgain;
    }

    public void setLocalFileUrl(String localFileUrl) {
        this.localFileUrl = localFileUrl;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

}
