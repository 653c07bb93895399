/*
 * Holds one course picture: an id, its address and an int width and height. Width and height stay
 * 0 when never set, so a reader must treat 0 as an unknown size; being Serializable, the whole
 * picture can pass in an intent or bundle.
 */
package com.garlanix.tg.parent.ui.mooc.model;

import java.io.Serializable;

/**
 * 课程图片: one picture of a course (banner or introduction), with its pixel size when known.
 */
public class CoursePictureModelList implements Serializable {

    private String id;
    private String url;
    private int width;
    private int height;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
