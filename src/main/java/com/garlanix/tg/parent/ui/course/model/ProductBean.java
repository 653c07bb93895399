/*
 * Holds one store product as a plain mutable record: title, tags, its catalog entry, main image
 * URL, id, an integer status and four lists for descriptions, images, SKU items and attributes.
 * Every getter returns the stored reference itself and every setter stores the reference it is
 * given, so changing a list read from here also changes this bean. Nothing is checked or
 * defaulted: unset strings, lists and the catalog stay null, and status stays 0. toString writes
 * every field on one line for logging.
 */
package com.garlanix.tg.parent.ui.course.model;

import com.garlanix.tg.parent.ui.course.model.product.ProductAttribute;
import com.garlanix.tg.parent.ui.course.model.product.ProductDescription;
import com.garlanix.tg.parent.ui.course.model.product.ProductImage;
import com.garlanix.tg.parent.ui.course.model.product.ProductSkuItem;
import com.garlanix.tg.parent.ui.store.model.CatalogBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization of a bean also serializes its catalog and the
 * elements of each list, and their types must support it for that to succeed.
 */
public class ProductBean implements Serializable {
    private String title;
    private String tags;
    private CatalogBean catalog;
    private String mainImgUrl;
    private String id;
    /**
     * Plain int with no named values here; a product whose status was never set reads as 0.
     */
    private int status;
    /**
     * The four lists may be null as well as empty, so callers that iterate them need a null check
     * first.
     */
    private List<ProductDescription> productDescriptionList;
    private List<ProductImage> productImgList;
    private List<ProductSkuItem> productSkuItemList;
    private List<ProductAttribute> productAttributeList;

    public CatalogBean getCatalog() {
        return catalog;
    }

    public String getId() {
        return id;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    public List<ProductAttribute> getProductAttributeList() {
        return productAttributeList;
    }

    public List<ProductDescription> getProductDescriptionList() {
        return productDescriptionList;
    }

    public List<ProductImage> getProductImgList() {
        return productImgList;
    }

    public List<ProductSkuItem> getProductSkuItemList() {
        return productSkuItemList;
    }

    public int getStatus() {
        return status;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public void setCatalog(CatalogBean catalog) {
        this.catalog = catalog;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public void setProductAttributeList(List<ProductAttribute> productAttributeList) {
        this.productAttributeList = productAttributeList;
    }

    public void setProductDescriptionList(List<ProductDescription> productDescriptionList) {
        this.productDescriptionList = productDescriptionList;
    }

    public void setProductImgList(List<ProductImage> productImgList) {
        this.productImgList = productImgList;
    }

    public void setProductSkuItemList(List<ProductSkuItem> productSkuItemList) {
        this.productSkuItemList = productSkuItemList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "ProductBean{" +
                "title='" + title + '\'' +
                ", tags='" + tags + '\'' +
                ", catalog=" + catalog +
                ", mainImgUrl='" + mainImgUrl + '\'' +
                ", id=" + id +
                ", status=" + status +
                ", productDescriptionList=" + productDescriptionList +
                ", productImgList=" + productImgList +
                ", productSkuItemList=" + productSkuItemList +
                ", productAttributeList=" + productAttributeList +
                '}';
    }
}
