/*
 * Holds the platform fee amount for each care type, read from JSON as one nullable Double per key,
 * plus a text description. Gson's SerializedName annotations tie each m-prefixed field to its
 * snake_case key, so the Java names can change freely but the annotation strings must match the
 * payload.
 */
package com.garlanix.tg.parent.ui.store.model;

import com.google.gson.annotations.SerializedName;

public class PlatformUsageFee {
    /**
     * These are boxed Double rather than double, so a key absent from the JSON leaves its field
     * null. Unboxing such a field into a double throws NullPointerException, so check each
     * getter's result for null first.
     */
    @SerializedName("baby_care")
    private Double mBabyCare;
    @SerializedName("day_care")
    private Double mDayCare;
    /**
     * The description is the only text field; the other nine fields are amounts.
     */
    @SerializedName("des")
    private String mDescription;
    @SerializedName("hour_care")
    private Double mHourCare;
    @SerializedName("night_care_month")
    private Double mNightCareMonth;
    @SerializedName("night_care_term")
    private Double mNightCareTerm;
    @SerializedName("noon_care_month")
    private Double mNoonCareMonth;
    @SerializedName("noon_care_term")
    private Double mNoonCareTerm;
    /**
     * The accessors for the two whole-care fields keep the m prefix in their names, as in
     * getmWholeCareMonth and setmWholeCareTerm; callers must use them as spelled.
     */
    @SerializedName("whole_care_month")
    private Double mWholeCareMonth;
    @SerializedName("whole_care_term")
    private Double mWholeCareTerm;

    public Double getBabyCare() {
        return mBabyCare;
    }

    public Double getDayCare() {
        return mDayCare;
    }

    public String getDescription() {
        return mDescription;
    }

    public Double getHourCare() {
        return mHourCare;
    }

    public Double getNightCareMonth() {
        return mNightCareMonth;
    }

    public Double getNightCareTerm() {
        return mNightCareTerm;
    }

    public Double getNoonCareMonth() {
        return mNoonCareMonth;
    }

    public Double getNoonCareTerm() {
        return mNoonCareTerm;
    }

    public Double getmWholeCareMonth() {
        return mWholeCareMonth;
    }

    public Double getmWholeCareTerm() {
        return mWholeCareTerm;
    }

    public void setBabyCare(Double babyCare) {
        mBabyCare = babyCare;
    }

    public void setDayCare(Double dayCare) {
        mDayCare = dayCare;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setHourCare(Double hourCare) {
        mHourCare = hourCare;
    }

    public void setNightCareMonth(Double nightCareMonth) {
        mNightCareMonth = nightCareMonth;
    }

    public void setNightCareTerm(Double nightCareTerm) {
        mNightCareTerm = nightCareTerm;
    }

    public void setNoonCareMonth(Double noonCareMonth) {
        mNoonCareMonth = noonCareMonth;
    }

    public void setNoonCareTerm(Double noonCareTerm) {
        mNoonCareTerm = noonCareTerm;
    }

    public void setmWholeCareMonth(Double mWholeCareMonth) {
        this.mWholeCareMonth = mWholeCareMonth;
    }

    public void setmWholeCareTerm(Double mWholeCareTerm) {
        this.mWholeCareTerm = mWholeCareTerm;
    }
}
