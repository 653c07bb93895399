/*
 * Holds the guide picture and video addresses of a course as plain bean fields; being
 * Serializable, it can be passed whole in an intent or bundle.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import java.io.Serializable;

/**
 * 上课指导: the class-guide picture and video of an online course.
 */
public class ClassGuideModel implements Serializable {

    private String imgUrl;
    private String videoUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

}
