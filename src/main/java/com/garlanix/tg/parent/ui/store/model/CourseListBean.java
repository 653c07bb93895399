/*
 * Holds one course for a list: two string ids, title, main image URL, tags, a catalog, and lists
 * of price and attribute beans. It also has a selection flag that is not in the field table above.
 * Accessors store and return values as given.
 */
package com.garlanix.tg.parent.ui.store.model;

import java.io.Serializable;
import java.util.List;

public class CourseListBean implements Serializable {

    /**
     * id	课程ID
     * title	课程标题
     * mainImgUrl	课程主图
     * tags	标签
     * catalog	课程目录
     * productPriceList	ProductPrice	array
     * productAttributeVoList	attribute	array
     */

    private String id;
    private String title;
    private String mainImgUrl;
    private String tags;
    private CatalogBean catalog;
    /**
     * A second string id beside id; the bean sets neither from the other, so the two can differ.
     */
    private String idStr;
    private List<ProductPriceListBean> productPriceList;
    private List<ProductAttributeVoListBean> productAttributeVoList;
    //选中状态
    private boolean isSelect;

    public CatalogBean getCatalog() {
        return catalog;
    }

    public String getId() {
        return id;
    }

    public String getIdStr() {
        return idStr;
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    /**
     * Returns the stored list itself, so callers that modify it change this bean; it is null if
     * never set.
     */
    public List<ProductAttributeVoListBean> getProductAttributeVoList() {
        return productAttributeVoList;
    }

    public List<ProductPriceListBean> getProductPriceList() {
        return productPriceList;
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

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }

    public void setProductAttributeVoList(List<ProductAttributeVoListBean> productAttributeVoList) {
        this.productAttributeVoList = productAttributeVoList;
    }

    public void setProductPriceList(List<ProductPriceListBean> productPriceList) {
        this.productPriceList = productPriceList;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Defaults to false. toString leaves this flag out, so two beans that differ only in selection
     * log the same.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        // Prints id without quotes even though it is a String, and prints nested lists through
        // their elements' toString; for example, id "42" appears as id=42.
        return "CourseListBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", mainImgUrl='" + mainImgUrl + '\'' +
                ", tags='" + tags + '\'' +
                ", catalog=" + catalog +
                ", idStr='" + idStr + '\'' +
                ", productPriceList=" + productPriceList +
                ", productAttributeVoList=" + productAttributeVoList +
                '}';
    }
}
