/*
 * Gson model whose only content is the home payload's basic object, parsed into a
 * HomeRecommendInfo. It is null when that key is absent.
 */
package com.garlanix.tg.parent.ui.home.model;

import com.google.gson.annotations.SerializedName;

public class HomeInfo {

    @SerializedName("basic")
    private HomeRecommendInfo mRecommendInfo;

    public HomeRecommendInfo getRecommendInfo() {
        return mRecommendInfo;
    }

    public void setRecommendInfo(HomeRecommendInfo recommendInfo) {
        mRecommendInfo = recommendInfo;
    }
}
