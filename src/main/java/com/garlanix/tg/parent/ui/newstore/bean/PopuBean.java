/*
 * Pairs a catalog id (null until set) with an open flag (false until set); the boolean accessors
 * name the property open.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

public class PopuBean {
    private String catalogId;
    private boolean isOpen;

    public String getCatalogId() {
        return catalogId;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
