/*
 * Serializable Gson model for one entry in a follow relation: the ids of both users, a display
 * name, an avatar URL, a post count and a follow flag. All fields are Strings or an int, so
 * default Java serialization covers them.
 */
package com.garlanix.tg.parent.ui.community.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @desc 关注对象
 */

public class FanFollowBean implements Serializable {

    /**
     * With no SerializedName, these fields read the JSON keys spelled exactly "follow" and "id". A
     * missing "follow" leaves 0.
     */
    private int follow;
    private String id;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("follow_user_id")
    private String followUserId;
    
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("headimgurl")
    private String headImgUrl;
    /**
     * Kept as a String, because Gson reads a JSON number here as text. Callers that parse it must
     * handle null and non-numeric values.
     */
    @SerializedName("post_count")
    private String postCount;

    public String getDisplayName() {
        return displayName;
    }

    public int getFollow() {
        return follow;
    }

    public String getFollowUserId() {
        return followUserId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getId() {
        return id;
    }

    public String getPostCount() {
        return postCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setFollowUserId(String followUserId) {
        this.followUserId = followUserId;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPostCount(String postCount) {
        this.postCount = postCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
