/*
 * Describes one product attribute by id, name, code and default value, together with the list of
 * options that can be chosen for it.
 */
package com.garlanix.tg.parent.ui.store.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean also writes every element of the options list.
 * ProductAttributeOptionVosBean and the list instance itself must therefore be serializable, or
 * writing fails with NotSerializableException.
 */
public class ProductAttributeVoListBean implements Serializable {

    private int id;
    private String name;
    private String code;
    private String defaultValue;
    private List<ProductAttributeOptionVosBean> productAttributeOptionVos;

    public String getCode() {
        return code;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ProductAttributeOptionVosBean> getProductAttributeOptionVos() {
        return productAttributeOptionVos;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductAttributeOptionVos(List<ProductAttributeOptionVosBean> productAttributeOptionVos) {
        this.productAttributeOptionVos = productAttributeOptionVos;
    }

    @Override
    public String toString() {
        // The options list is appended through its own toString, which prints each element's
        // toString inside brackets, or prints null when the list was never set.
        return "ProductAttributeVoListBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", defaultValue='" + defaultValue + '\'' +
                ", productAttributeOptionVos=" + productAttributeOptionVos +
                '}';
    }
}
