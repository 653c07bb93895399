/*
 * Maps one course price option from JSON: ids for age, care type, class size, course and night
 * care point, plus day, hour, month and term prices.
 */
package com.garlanix.tg.parent.ui.store.model;

import com.google.gson.annotations.SerializedName;

public class StoreCourse {
    /**
     * Every field is boxed, so a key absent from the JSON leaves it null. Unboxing a null Integer
     * or Double, as in int id = getAgeId(), throws NullPointerException.
     */
    @SerializedName("age_id")
    private Integer mAgeId;
    /**
     * StoreCourseMeal reads the same care_type_id key as a String, so matching the two needs a
     * conversion such as String.valueOf(getCareTypeId()).
     */
    @SerializedName("care_type_id")
    private Integer mCareTypeId;
    @SerializedName("class_size_id")
    private Integer mClassSizeId;
    @SerializedName("course_id")
    private Integer mCourseId;
    /**
     * The short keys dprice, hprice, mprice and tprice map to the day, hour, month and term
     * prices. Each of these can be null on its own, so check the price for the period being shown.
     */
    @SerializedName("dprice")
    private Double mDayPrice;
    @SerializedName("hprice")
    private Double mHourPrice;
    @SerializedName("mprice")
    private Double mMonthPrice;
    @SerializedName("nightcare_point_id")
    private Integer mNightPointId;
    @SerializedName("tprice")
    private Double mTermPrice;
    public Integer getAgeId() {
        return mAgeId;
    }

    public Integer getCareTypeId() {
        return mCareTypeId;
    }

    public Integer getClassSizeId() {
        return mClassSizeId;
    }

    public Integer getCourseId() {
        return mCourseId;
    }

    public Double getDayPrice() {
        return mDayPrice;
    }

    public Double getHourPrice() {
        return mHourPrice;
    }

    public Double getMonthPrice() {
        return mMonthPrice;
    }

    public Integer getNightPointId() {
        return mNightPointId;
    }

    public Double getTermPrice() {
        return mTermPrice;
    }


    public void setAgeId(Integer ageId) {
        mAgeId = ageId;
    }

    public void setCareTypeId(Integer careTypeId) {
        mCareTypeId = careTypeId;
    }

    public void setClassSizeId(Integer classSizeId) {
        mClassSizeId = classSizeId;
    }

    public void setCourseId(Integer courseId) {
        mCourseId = courseId;
    }

    public void setDayPrice(Double dayPrice) {
        mDayPrice = dayPrice;
    }

    public void setHourPrice(Double hourPrice) {
        mHourPrice = hourPrice;
    }

    public void setMonthPrice(Double monthPrice) {
        mMonthPrice = monthPrice;
    }

    public void setNightPointId(Integer nightPointId) {
        mNightPointId = nightPointId;
    }

    public void setTermPrice(Double termPrice) {
        mTermPrice = termPrice;
    }
}
