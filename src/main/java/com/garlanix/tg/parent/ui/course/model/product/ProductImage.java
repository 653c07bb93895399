package com.garlanix.tg.parent.ui.course.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Product image with its sort index, status, title and pixel size; the size stays 0 when absent.
 */
public class ProductImage implements Serializable {
    /**
     * imgUrl : url
     * indexSort : 1
     * status : 1
     * title : xxx
     * width : xxx
     * height : xxx
     */

    @SerializedName("imgUrl")
    private String mImage;
    @SerializedName("indexSort")
    private int mIndex;
    @SerializedName("status")
    private int mStatus;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("width")
    private int mWidth;
    @SerializedName("height")
    private int mHeight;

    public ProductImage() {
    }

    /**
     * Builds a local image with status 1 and an empty title. Width and height stay 0 because they
     * are not set here.
     */
    public ProductImage(String imageUrl, int index) {
        this.mImage = imageUrl;
        this.mIndex = index;
        this.mStatus = 1;
        this.mTitle = "";
    }

    /**
     * Gets image.
     *
     * @return the image
     */
    public String getImage() {
        return mImage;
    }

    /**
     * Sets image.
     *
     * @param image the image
     */
    public void setImage(String image) {
        mImage = image;
    }

    /**
     * Gets index.
     *
     * @return the index
     */
    public int getIndex() {
        return mIndex;
    }

    /**
     * Sets index.
     *
     * @param index the index
     */
    public void setIndex(int index) {
        mIndex = index;
    }

    /**
     * Gets status.
     *
     * @return the status
     */
    public int getStatus() {
        return mStatus;
    }

    /**
     * Sets status.
     *
     * @param status the status
     */
    public void setStatus(int status) {
        mStatus = status;
    }

    /**
     * Gets title.
     *
     * @return the title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Sets title.
     *
     * @param title the title
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Gets width.
     *
     * @return the width
     */
    public int getWidth() {
        return mWidth;
    }

    /**
     * Sets width.
     *
     * @param width the width
     */
    public void setWidth(int width) {
        mWidth = width;
    }

    /**
     * Gets height.
     *
     * @return the height
     */
    public int getHeight() {
        return mHeight;
    }

    /**
     * Sets height.
     *
     * @param height the height
     */
    public void setHeight(int height) {
        mHeight = height;
    }
}
