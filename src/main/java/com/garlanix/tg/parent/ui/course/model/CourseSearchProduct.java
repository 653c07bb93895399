/*
 * Holds one product from a course-search response, with Gson mapping its JSON keys onto fields.
 * The id, title, cover image URL, tags, catalog and price list are read through plain getters.
 * Setters allow the object to be built or changed without JSON.
 */
package com.garlanix.tg.parent.ui.course.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.parent.ui.course.model.product.Catalog;

import java.util.List;

public class CourseSearchProduct {

    @SerializedName("id")
    private String mId;
    @SerializedName("catalog")
    private Catalog mCatalog;
    /**
     * The JSON key mainImgUrl fills the cover field, so the key and the accessor name differ.
     */
    @SerializedName("mainImgUrl")
    private String mCover;
    /**
     * Tags arrive as one string; nothing here splits them.
     */
    @SerializedName("tags")
    private String mTags;
    /**
     * The JSON key title fills the name field.
     */
    @SerializedName("title")
    private String mName;
    /**
     * Null when the response has no productPriceList key; Gson leaves it unset.
     */
    @SerializedName("productPriceList")
    private List<ProductPrice> mPriceList;

    public Catalog getCatalog() {
        return mCatalog;
    }

    public String getCover() {
        return mCover;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public List<ProductPrice> getPriceList() {
        return mPriceList;
    }

    public String getTags() {
        return mTags;
    }

    public void setCatalog(Catalog catalog) {
        mCatalog = catalog;
    }

    public void setCover(String cover) {
        mCover = cover;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPriceList(List<ProductPrice> priceList) {
        mPriceList = priceList;
    }

    public void setTags(String tags) {
        mTags = tags;
    }
}
