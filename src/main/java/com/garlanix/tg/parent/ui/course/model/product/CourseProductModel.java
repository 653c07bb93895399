/*
 * Holds one course product as Gson reads it from JSON: a Catalog, scalar fields such as the cover,
 * title, merchant and shop ids, and four lists of attributes, descriptions, images and SKU items.
 * Each field is bound to its JSON key through SerializedName, so the Java field names can differ
 * from the keys. Any key missing from the JSON leaves its field null, or 0 for the long ids, and
 * every list getter can therefore return null. Getters and setters hand over the stored objects
 * and list references themselves with no copying or validation, so a caller that changes a
 * returned list changes this model too.
 */
package com.garlanix.tg.parent.ui.course.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseProductModel implements Serializable {

    /**
     * catalog : {"code":"CAL001","id":1,"imgUrl":"xxx","name":"语言","status":1}
     * mainImgUrl : XXXX
     * merchantId : 11111
     * productAttributeList : [{"attributeType":"PICKLIST","code":"xxxxx","defaultValue":"xxxxx","name":"课时","userSetting":"xxxxx","merchantSetting":"xxxxx","productAttributeOptionList":[{"code":"xxxxx","name":"xxxxx","optionType":"xxxxx","optionValue":"xxxxx","parentAttributeOptionCode":"xxxxx"}]}]
     * productDescriptionList : [{"content":"xxxxx","displayClient":"11111111","status":1}]
     * productImgList : [{"imgUrl":"url","indexSort":1,"status":1,"title":"xxx"}]
     * productSkuItemList : [{"productAttributeOptionList":[{"code":"xxxxx","name":"xxxxx","optionType":"xxxxx","optionValue":"xxxxx","parentAttributeOptionCode":"xxxxx"}],"price":111,"quantity":1,"unit":"xxxx","unitCode":"xx"}]
     * shopId : 8888
     * tags : 001
     * title : xxxxx
     */

    @SerializedName("catalog")
    private Catalog mCatalog;
    /**
     * Read from the key mainImgUrl although the field and its accessors are called cover.
     */
    @SerializedName("mainImgUrl")
    private String mCover;
    /**
     * Stored as long although the sample value shown above is small, so ids above the int range
     * are kept as well.
     */
    @SerializedName("merchantId")
    private long mMerchantId;
    @SerializedName("shopId")
    private long mShopId;
    @SerializedName("tags")
    private String mTags;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("productAttributeList")
    private List<ProductAttribute> mProductAttributeList;
    @SerializedName("productDescriptionList")
    private List<ProductDescription> mProductDescriptionList;
    /**
     * Bound to productImgList, so the key and the field name differ in wording.
     */
    @SerializedName("productImgList")
    private List<ProductImage> mProductImageList;
    /**
     * Each SKU item carries its own price, quantity, unit and list of attribute options, apart
     * from the attribute definitions in productAttributeList.
     */
    @SerializedName("productSkuItemList")
    private List<ProductSkuItem> mProductSkuItemList;

    public Catalog getCatalog() {
        return mCatalog;
    }

    public void setCatalog(Catalog catalog) {
        mCatalog = catalog;
    }

    public String getCover() {
        return mCover;
    }

    public void setCover(String cover) {
        mCover = cover;
    }

    public long getMerchantId() {
        return mMerchantId;
    }

    public void setMerchantId(long merchantId) {
        mMerchantId = merchantId;
    }

    public long getShopId() {
        return mShopId;
    }

    public void setShopId(long shopId) {
        mShopId = shopId;
    }

    public String getTags() {
        return mTags;
    }

    public void setTags(String tags) {
        mTags = tags;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Returns the stored list itself, which is null when the JSON had no productAttributeList key.
     */
    public List<ProductAttribute> getProductAttributeList() {
        return mProductAttributeList;
    }

    public void setProductAttributeList(List<ProductAttribute> productAttributeList) {
        mProductAttributeList = productAttributeList;
    }

    public List<ProductDescription> getProductDescriptionList() {
        return mProductDescriptionList;
    }

    public void setProductDescriptionList(List<ProductDescription> productDescriptionList) {
        mProductDescriptionList = productDescriptionList;
    }

    public List<ProductImage> getProductImageList() {
        return mProductImageList;
    }

    public void setProductImageList(List<ProductImage> productImageList) {
        mProductImageList = productImageList;
    }

    public List<ProductSkuItem> getProductSkuItemList() {
        return mProductSkuItemList;
    }

    /**
     * Keeps the given reference as it is, so later changes made by the caller to that list show up
     * in this model.
     */
    public void setProductSkuItemList(List<ProductSkuItem> productSkuItemList) {
        mProductSkuItemList = productSkuItemList;
    }
}
