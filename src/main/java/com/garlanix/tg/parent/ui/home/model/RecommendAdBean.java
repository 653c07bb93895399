package com.garlanix.tg.parent.ui.home.model;

/**
 * A recommended online course of the home recommendations ("recommendAdList"): name, cover, sales,
 * the original price and the member price (0 means free for members).
 */
public class RecommendAdBean {

    private String name;
    private String coverUrl;
    private int saleNum;
    /**
     * The prices are doubles and cannot hold every decimal exactly (0.1, for one), so round them
     * when formatting for display.
     */
    private double originalPrice;
    /**
     * vipPrice reads 0 when the data omits it, which is the same value that means free for
     * members.
     */
    private double vipPrice;

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getVipPrice() {
        return vipPrice;
    }
}
