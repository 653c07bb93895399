/*
 * Maps one meal setting from JSON: an id, a care type id, and int values for breakfast, lunch and
 * dinner.
 */
package com.garlanix.tg.parent.ui.store.model;

import com.google.gson.annotations.SerializedName;

public class StoreCourseMeal {
    /**
     * The meal fields are primitives, so any meal key absent from the JSON reads 0.
     */
    @SerializedName("breakfast")
    private int mBreakFast;
    /**
     * This is kept as a String, while StoreCourse maps the same care_type_id key to an Integer.
     * Comparing the two needs a conversion, for example "3".equals(String.valueOf(3)).
     */
    @SerializedName("care_type_id")
    private String mCareTypeId;
    @SerializedName("dinner")
    private int mDinner;
    @SerializedName("id")
    private String mId;
    @SerializedName("lunch")
    private int mLunch;

    public int getBreakFast() {
        return mBreakFast;
    }

    public String getCareTypeId() {
        return mCareTypeId;
    }

    public int getDinner() {
        return mDinner;
    }

    public String getId() {
        return mId;
    }

    public int getLunch() {
        return mLunch;
    }

    public void setBreakFast(int breakFast) {
        mBreakFast = breakFast;
    }

    public void setCareTypeId(String careTypeId) {
        mCareTypeId = careTypeId;
    }

    public void setDinner(int dinner) {
        mDinner = dinner;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setLunch(int lunch) {
        mLunch = lunch;
    }
}
