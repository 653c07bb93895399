/*
 * Gson model for a user's profile: id, nickname, avatar URL, signature, city, gender, counts of
 * fans, follows and posts, a follow flag and the value under key "my". Each field is read from
 * JSON by its SerializedName and exposed through plain getters and setters, with no derived
 * values.
 */
package com.garlanix.tg.parent.ui.community.model;

import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @SerializedName("id")
    private String mId;

    @SerializedName("nickname")
    private String mNickName;

    /**
     * The avatar comes from key "logo_url". PostDetail reads an author avatar from
     * "post_author_headimgurl", and FanFollowBean reads "headimgurl".
     */
    @SerializedName("logo_url")
    private String mAvatar;

    @SerializedName("user_signature")
    private String mUserSignature;

    @SerializedName("follow")
    private int mFollowState;

    /**
     * The counts are ints, so a missing key gives 0. A non-numeric value here makes Gson fail the
     * whole parse, not just this field.
     */
    @SerializedName("fan_count")
    private int mFanCount;

    @SerializedName("follow_count")
    private int mFollowCount;

    @SerializedName("city")
    private String mCity;

    /**
     * Gender is stored as the raw int from the server, and no mapping to labels happens here.
     */
    @SerializedName("gender")
    private int mGender;

    @SerializedName("post_count")
    private int mPostCount;

    /**
     * Key "my" fills mUserType, which is exposed through getUserType and setUserType.
     */
    @SerializedName("my")
    private int mUserType;

    public String getAvatar() {
        return mAvatar;
    }

    public String getCity() {
        return mCity;
    }

    public int getFanCount() {
        return mFanCount;
    }

    public int getFollowCount() {
        return mFollowCount;
    }

    public int getFollowState() {
        return mFollowState;
    }

    public int getGender() {
        return mGender;
    }

    public String getId() {
        return mId;
    }

    public String getNickName() {
        return mNickName;
    }

    public int getPostCount() {
        return mPostCount;
    }

    public String getUserSignature() {
        return mUserSignature;
    }

    public int getUserType() {
        return mUserType;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public void setFanCount(int fanCount) {
        mFanCount = fanCount;
    }

    public void setFollowCount(int followCount) {
        mFollowCount = followCount;
    }

    public void setFollowState(int followState) {
        mFollowState = followState;
    }

    public void setGender(int gender) {
        mGender = gender;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public void setPostCount(int postCount) {
        mPostCount = postCount;
    }

    public void setUserSignature(String userSignature) {
        mUserSignature = userSignature;
    }

    public void setUserType(int userType) {
        mUserType = userType;
    }
}
