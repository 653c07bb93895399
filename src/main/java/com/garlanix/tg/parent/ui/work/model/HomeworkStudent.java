/*
 * Describes one student attached to a Homework through its homeworkStudentList, as parsed by Gson.
 */
package com.garlanix.tg.parent.ui.work.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable because Homework holds a list of these and is itself Serializable.
 */
public class HomeworkStudent implements Serializable {

    @SerializedName("id")
    private String mId;

    @SerializedName("merchantStudentId")
    private String mMerchantStudentId;

    @SerializedName("userId")
    private String mUserId;

    /**
     * The JSON keys userPhone and studentUrl fill mPhone and mAvatar, so the getter names differ
     * from the server keys and a rename must keep the annotation values.
     */
    @SerializedName("userPhone")
    private String mPhone;

    @SerializedName("studentUrl")
    private String mAvatar;

    public String getAvatar() {
        return mAvatar;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getId() {
        return mId;
    }

    public String getMerchantStudentId() {
        return mMerchantStudentId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setMerchantStudentId(String merchantStudentId) {
        mMerchantStudentId = merchantStudentId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }
}
