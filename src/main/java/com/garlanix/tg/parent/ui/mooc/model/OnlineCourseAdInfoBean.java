/*
 * Serializable holder for one advertisement: id, title, image and thumbnail, link and content
 * URLs, a start and end time, exposure and click counts, and an auto-close switch with its time.
 * Every value, counts and times included, is kept as a String with no parsing, so a caller that
 * needs numbers or dates must convert them and handle null or non-numeric text itself.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import java.io.Serializable;

/**
 * Serializable lets the bean travel as an Intent or Bundle extra; with no serialVersionUID
 * declared, adding or removing fields changes the computed id and older serialized copies fail to
 * load.
 */
public class OnlineCourseAdInfoBean implements Serializable {

    private String autoCloseSwitch;
    private String contentUrl;
    /**
     * Start and end times are held as raw strings in whatever format the source supplies; nothing
     * here compares them.
     */
    private String endTime;
    private String id;
    private String imageUrl;
    private String linkUrl;
    private String startTime;
    private String title;
    private String thumb;
    /**
     * Exposure and click counts are text, so arithmetic on them needs parsing first.
     */
    private String exposureCount;
    private String clickCount;
    /**
     * autoCloseTime sits beside autoCloseSwitch; neither is read or applied inside this class.
     */
    private String autoCloseTime;

    public String getAutoCloseSwitch() {
        return autoCloseSwitch;
    }

    public String getAutoCloseTime() {
        return autoCloseTime;
    }

    public String getClickCount() {
        return clickCount;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExposureCount() {
        return exposureCount;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setAutoCloseSwitch(String autoCloseSwitch) {
        this.autoCloseSwitch = autoCloseSwitch;
    }

    public void setAutoCloseTime(String autoCloseTime) {
        this.autoCloseTime = autoCloseTime;
    }

    public void setClickCount(String clickCount) {
        this.clickCount = clickCount;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExposureCount(String exposureCount) {
        this.exposureCount = exposureCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
