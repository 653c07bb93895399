/*
 * Gson model holding one region id, read from the JSON key "city_id".
 */
package com.garlanix.tg.parent.ui.community.model;

import com.google.gson.annotations.SerializedName;

public class Region {

    @SerializedName("city_id")
    private String mRegionId;

    public String getRegionId() {
        return mRegionId;
    }

    public void setRegionId(String regionId) {
        mRegionId = regionId;
    }
}
