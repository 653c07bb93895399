/*
 * Describes one uploaded image in the comment body, serialized under the keys height, link and
 * width.
 */
package com.garlanix.tg.parent.ui.comment.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.common.upload.model.UploadModel;

public class ImageModel {
    @SerializedName("height")
    private int mHeight;
    @SerializedName("link")
    private String mLink;
    @SerializedName("width")
    private int mWidth;

    /**
     * Copies the current height, width and upload URL of model, so later changes to the
     * UploadModel are not reflected. A null model throws NullPointerException.
     */
    public ImageModel(UploadModel model) {
        mHeight = model.getHeight();
        mWidth = model.getWidth();
        mLink = model.getUploadUrl();
    }

    public int getHeight() {
        return mHeight;
    }

    public String getLink() {
        return mLink;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public void setWidth(int width) {
        mWidth = width;
    }
}
