package com.garlanix.tg.parent.ui.order.model;

import java.io.Serializable;

/**
 * Goods search result: the title and description, the cover image and the two prices (original and
 * member), which are kept as text as the server sends them.
 */
public class SearchListInfoBean implements Serializable {

    private int id;
    private String title;
    private String des;
    private String coverUrl;
    /**
     * Both prices are kept as text exactly as sent. Parse them before doing any arithmetic or
     * comparison.
     */
    private String price;
    private String vipPrice;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getVipPrice() {
        return vipPrice;
    }
}
