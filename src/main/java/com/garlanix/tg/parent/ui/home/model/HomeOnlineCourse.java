/*
 * Gson model of one online course card: id, name, cover image, two prices, subtitle and two
 * counters. Ids and prices stay as strings exactly as the JSON gives them, while the counters are
 * ints.
 */
package com.garlanix.tg.parent.ui.home.model;

import com.google.gson.annotations.SerializedName;

public class HomeOnlineCourse {

    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;
    /**
     * JSON key coverUrl is read into mCover and exposed as getCover.
     */
    @SerializedName("coverUrl")
    private String mCover;
    /**
     * Prices are kept as strings, so no rounding happens here. Callers must parse them before
     * doing any arithmetic.
     */
    @SerializedName("price")
    private String mPrice;
    @SerializedName("vipPrice")
    private String mVipPrice;
    @SerializedName("subTitle")
    private String mSubTitle;
    /**
     * Key subscribedCount, exposed as getSubscribeCount. Both int counters stay 0 when their key
     * is missing.
     */
    @SerializedName("subscribedCount")
    private int mSubscribeCount;
    @SerializedName("playCount")
    private int mPlayCount;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getCover() {
        return mCover;
    }

    public void setCover(String cover) {
        mCover = cover;
    }

    public String getPrice() {
        return mPrice;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public String getVipPrice() {
        return mVipPrice;
    }

    public void setVipPrice(String vipPrice) {
        mVipPrice = vipPrice;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    public int getSubscribeCount() {
        return mSubscribeCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        mSubscribeCount = subscribeCount;
    }

    public int getPlayCount() {
        return mPlayCount;
    }

    public void setPlayCount(int playCount) {
        mPlayCount = playCount;
    }
}
