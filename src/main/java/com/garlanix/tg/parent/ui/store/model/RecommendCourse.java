/*
 * Maps one recommended course from JSON into five text fields: catalog name, price, cover image
 * URL, product id and shop id.
 */
package com.garlanix.tg.parent.ui.store.model;

import com.google.gson.annotations.SerializedName;

public class RecommendCourse {
    @SerializedName("catalogName")
    private String mCatalogName;
    /**
     * The JSON key specialPrice feeds the field mCoursePrice. It is kept as a String, so any
     * arithmetic or sorting by price needs the value parsed first.
     */
    @SerializedName("specialPrice")
    private String mCoursePrice;
    @SerializedName("imageUrl")
    private String mCover;
    /**
     * The product and shop ids are strings, so compare them with equals, not ==.
     */
    @SerializedName("productId")
    private String mProductId;
    @SerializedName("shopId")
    private String mShopId;

    public String getCatalogName() {
        return mCatalogName;
    }

    public String getCoursePrice() {
        return mCoursePrice;
    }

    public String getCover() {
        return mCover;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getShopId() {
        return mShopId;
    }

    public void setCatalogName(String catalogName) {
        mCatalogName = catalogName;
    }

    public void setCoursePrice(String coursePrice) {
        mCoursePrice = coursePrice;
    }

    public void setCover(String cover) {
        mCover = cover;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public void setShopId(String shopId) {
        mShopId = shopId;
    }
}
