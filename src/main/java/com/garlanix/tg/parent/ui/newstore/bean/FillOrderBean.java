/*
 * Groups an address id, a list of product entries reused from NewsBuyInfoBean.ProductListBean and
 * a remark into one mutable object, with no checks on any of them. The list is stored by
 * reference, and addressId reads 0 until set.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import java.util.List;

public class FillOrderBean {

    private int addressId;
    private List<NewsBuyInfoBean.ProductListBean> productList;
    private String remark;

    public int getAddressId() {
        return addressId;
    }

    public List<NewsBuyInfoBean.ProductListBean> getProductList() {
        return productList;
    }

    public String getRemark() {
        return remark;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setProductList(List<NewsBuyInfoBean.ProductListBean> productList) {
        this.productList = productList;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
