/*
 * Carries the identifiers and PC address for playing a course item: a business id and type, the
 * course and chapter ids, the PC URL and a uuidCode. It has no @SerializedName, so JSON keys must
 * equal the field names. Every field is a String, and any missing key leaves null. Being
 * Serializable with only String fields, it can be written whole.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import java.io.Serializable;

public class OnlineCoursePCBean implements Serializable {
    private String buzzId;
    private String buzzType;
    private String courseChapterId;
    private String courseId;
    private String pcUrl;
    private String uuidCode;

    public String getBuzzId() {
        return buzzId;
    }

    public void setBuzzId(String buzzId) {
        this.buzzId = buzzId;
    }

    public String getBuzzType() {
        return buzzType;
    }

    public void setBuzzType(String buzzType) {
        this.buzzType = buzzType;
    }

    public String getCourseChapterId() {
        return courseChapterId;
    }

    public void setCourseChapterId(String courseChapterId) {
        this.courseChapterId = courseChapterId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getPcUrl() {
        return pcUrl;
    }

    public void setPcUrl(String pcUrl) {
        this.pcUrl = pcUrl;
    }

    public String getUuidCode() {
        return uuidCode;
    }

    public void setUuidCode(String uuidCode) {
        this.uuidCode = uuidCode;
    }
}
