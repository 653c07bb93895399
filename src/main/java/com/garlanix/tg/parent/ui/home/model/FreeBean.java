package com.garlanix.tg.parent.ui.home.model;

/**
 * A free online course of the home recommendations ("freeList"): name, subtitle, cover and how many
 * took it.
 */
public class FreeBean {

    private String name;
    private String subtitle;
    private String coverUrl;
    /**
     * This is an int, so a missing count reads 0.
     */
    private int saleNum;

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getSaleNum() {
        return saleNum;
    }
}
