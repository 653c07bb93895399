/*
 * Carries the nation, province, city and district parts of an address, filled from JSON and read
 * back through getters.
 */
package com.garlanix.tg.parent.api.location.model;

import com.google.gson.annotations.SerializedName;

public class AddressInfo {

    @SerializedName("nation")
    private String mNation;
    @SerializedName("province")
    private String mProvince;
    @SerializedName("city")
    private String mCity;
    @SerializedName("district")
    private String mDistrict;

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getNation() {
        return mNation;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public void setDistrict(String district) {
        mDistrict = district;
    }

    public void setNation(String nation) {
        mNation = nation;
    }

    public void setProvince(String province) {
        mProvince = province;
    }
}
