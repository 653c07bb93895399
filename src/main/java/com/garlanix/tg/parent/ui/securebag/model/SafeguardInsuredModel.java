/*
 * Describes the insured child and the parent in one record, mapping ten JSON keys onto fields
 * through Gson. The same object is read back inside SafeguardInsuredFormModel and sent out inside
 * SafeguardOrderFormModel, so its keys must fit both the response and the order request.
 */
package com.garlanix.tg.parent.ui.securebag.model;

import com.google.gson.annotations.SerializedName;

/**
 * 安全包被保险人
 */
public class SafeguardInsuredModel {

    /**
     * id is the record's own key, kept apart from userId and childId below.
     */
    @SerializedName("id")
    private String mId;
    @SerializedName("userId")
    private String mUserId;
    @SerializedName("childId")
    private String mChildId;
    @SerializedName("parentName")
    private String mParentName;
    @SerializedName("parentIdCard")
    private String mParentIdCard;
    /**
     * Gender and card type are plain ints whose codes come from the server; they are 0 when unset.
     */
    @SerializedName("childGender")
    private int mChildGender;
    @SerializedName("childIdCard")
    private String mChildIdCard;
    /**
     * The key is childIdCardType while the getter and setter use the name ChildCardType.
     */
    @SerializedName("childIdCardType")
    private int mChildCardType;
    /**
     * Stored as a long read from childBornDate; it is 0 when the key is absent.
     */
    @SerializedName("childBornDate")
    private long mChildBirthday;
    @SerializedName("childName")
    private String mChildName;

    public long getChildBirthday() {
        return mChildBirthday;
    }

    public int getChildCardType() {
        return mChildCardType;
    }

    public int getChildGender() {
        return mChildGender;
    }

    public String getChildId() {
        return mChildId;
    }

    public String getChildIdCard() {
        return mChildIdCard;
    }

    public String getChildName() {
        return mChildName;
    }

    public String getId() {
        return mId;
    }

    public String getParentIdCard() {
        return mParentIdCard;
    }

    public String getParentName() {
        return mParentName;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setChildBirthday(long mChildBirthday) {
        this.mChildBirthday = mChildBirthday;
    }

    public void setChildCardType(int mChildCardType) {
        this.mChildCardType = mChildCardType;
    }

    public void setChildGender(int mChildGender) {
        this.mChildGender = mChildGender;
    }

    public void setChildId(String mChildId) {
        this.mChildId = mChildId;
    }

    public void setChildIdCard(String mChildIdCard) {
        this.mChildIdCard = mChildIdCard;
    }

    public void setChildName(String mChildName) {
        this.mChildName = mChildName;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setParentIdCard(String mParentIdCard) {
        this.mParentIdCard = mParentIdCard;
    }

    public void setParentName(String mParentName) {
        this.mParentName = mParentName;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }
}
