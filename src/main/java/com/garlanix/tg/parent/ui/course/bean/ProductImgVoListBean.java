/*
 * Describes one product image by URL, title, height, width, sort position and status, and flattens
 * it to a Parcel so it can travel inside ProductBeanV2's productImgVoList.
 */
package com.garlanix.tg.parent.ui.course.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductImgVoListBean implements Parcelable{

    private String imgUrl;
    private String title;
    private int height;
    private int width;
    private int indexSort;
    private int status;

    /**
     * Reads two strings and then four ints, in the order writeToParcel writes them. Reordering
     * either side shifts every value that follows.
     */
    protected ProductImgVoListBean(Parcel in) {
        imgUrl = in.readString();
        title = in.readString();
        height = in.readInt();
        width = in.readInt();
        indexSort = in.readInt();
        status = in.readInt();
    }

    /**
     * ProductBeanV2 uses this through createTypedArrayList to rebuild each element of its image
     * list.
     */
    public static final Creator<ProductImgVoListBean> CREATOR = new Creator<ProductImgVoListBean>() {
        @Override
        public ProductImgVoListBean createFromParcel(Parcel in) {
            return new ProductImgVoListBean(in);
        }

        @Override
        public ProductImgVoListBean[] newArray(int size) {
            return new ProductImgVoListBean[size];
        }
    };

    public int getHeight() {
        return height;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Returned as stored. Nothing here sorts by it, so any ordering is up to the caller.
     */
    public int getIndexSort() {
        return indexSort;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIndexSort(int indexSort) {
        this.indexSort = indexSort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Builds a debug string of all six fields. A null string prints as the word null inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "ProductImgVoListBean{" +
                "imgUrl='" + imgUrl + '\'' +
                ", title='" + title + '\'' +
                ", height=" + height +
                ", width=" + width +
                ", indexSort=" + indexSort +
                ", status=" + status +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the constructor: imgUrl, title, height, width, indexSort,
     * status.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(title);
        dest.writeInt(height);
        dest.writeInt(width);
        dest.writeInt(indexSort);
        dest.writeInt(status);
    }
}
