package com.garlanix.tg.parent.ui.home.bean;

/**
 * A brand option of the course filter panel, with the id the filter sends.
 */
public class BrandListBean extends ContentListBean {

    /**
     * There is no setter, so an object built without data reads 0.
     */
    private long id;

    public long getId() {
        return id;
    }
}
