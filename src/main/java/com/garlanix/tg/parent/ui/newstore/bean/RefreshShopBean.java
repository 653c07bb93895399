/*
 * Pairs a catalog id string with a boolean open flag; until they are set, the fields hold Java's
 * defaults of null and false.
 */
package com.garlanix.tg.parent.ui.newstore.bean;


/**
 * 商城下拉刷新时通知对应分类页刷新的事件
 */
public class RefreshShopBean {
    private String catalogId;
    private boolean open;

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
