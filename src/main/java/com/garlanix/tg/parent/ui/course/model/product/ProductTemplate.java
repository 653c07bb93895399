package com.garlanix.tg.parent.ui.course.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Product template holding a catalog and its attribute definitions; it is not Serializable, unlike
 * the other models.
 */
public class ProductTemplate {

    /**
     * productAttributeList : [{"attributeType":"MULTIPLE_PICKLIST","code":"WEEK_CLASS_TIME_CODE","defaultValue":null,"merchantSetting":1,"name":"上课时间","productAttributeOptionList":[],"userSetting":0},{"attributeType":"MULTIPLE_PICKLIST","code":"WEEK_CLASS_TIME_CODE","defaultValue":null,"merchantSetting":1,"name":"上课时间","productAttributeOptionList":[],"userSetting":0}]
     * catalog : {"code":"CAL001","id":1,"imgUrl":"xxx","name":"语言","status":1}
     */

    @SerializedName("productAttributeList")
    private List<ProductAttribute> mAttributeList;
    @SerializedName("catalog")
    private Catalog mCatalog;

    /**
     * Gets attribute list.
     *
     * @return the attribute list
     */
    public List<ProductAttribute> getAttributeList() {
        return mAttributeList;
    }

    /**
     * Sets attribute list.
     *
     * @param attributeList the attribute list
     */
    public void setAttributeList(List<ProductAttribute> attributeList) {
        mAttributeList = attributeList;
    }

    /**
     * Gets catalog.
     *
     * @return the catalog
     */
    public Catalog getCatalog() {
        return mCatalog;
    }

    /**
     * Sets catalog.
     *
     * @param catalog the catalog
     */
    public void setCatalog(Catalog catalog) {
        mCatalog = catalog;
    }
}
