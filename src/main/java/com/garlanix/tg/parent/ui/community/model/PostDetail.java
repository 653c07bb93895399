/*
 * Gson model for one community post: author, category, counters, media lists, tags and several int
 * flags, each bound to a JSON key. Fields are set only by Gson or by the setters. No method
 * derives one value from another, so changing a counter such as the like count does not update the
 * matching state flag.
 */
package com.garlanix.tg.parent.ui.community.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostDetail {

    /**
     * Ids are Strings even when numeric, so compare them with equals.
     */
    @SerializedName("id")
    private String mId;

    /**
     * "post_modified" is kept as the raw String the server sends, and no parsing happens here.
     */
    @SerializedName("post_modified")
    private String mLastUpdateTime;

    /**
     * Int counters and flags stay 0 when their key is absent from the JSON, which cannot be told
     * apart from a real 0.
     */
    @SerializedName("view_count")
    private int viewCount;

    @SerializedName("post_title")
    private String mTitle;

    @SerializedName("post_author")
    private String mAuthorId;

    @SerializedName("post_author_name")
    private String mAuthor;

    @SerializedName("post_author_headimgurl")
    private String mAvatar;

    @SerializedName("category_id")
    private String mCategoryId;

    @SerializedName("like_count")
    private int mLikeCount;

    /**
     * mLikeState is read from key "like", separately from mLikeCount. Its default of 0 equals
     * STATE_UN_LIKE_POST.
     */
    @SerializedName("like")
    private int mLikeState;

    @SerializedName("follow")
    private int mFollowState;

    /**
     * SerializedName fixes the key, so the field and its accessors can be renamed without changing
     * which JSON value they read.
     */
    @SerializedName("show_type")
    private int show_type;

    /**
     * The media lists are null, not empty, when their key is missing, so check for null before
     * iterating.
     */
    @SerializedName("videos")
    private List<String> mVideos;

    @SerializedName("images")
    private List<String> mImages;

    @SerializedName("is_hot")
    private int mHotState;

    @SerializedName("collection")
    private int mCollectionState;

    /**
     * Two text fields use different keys: postContent reads "post_content" and mContent reads
     * "content". Each is filled only when its own key is present.
     */
    @SerializedName("post_content")
    private String postContent;

    @SerializedName("content")
    private String mContent;

    @SerializedName("comment_count")
    private int mCommentCount;

    /**
     * With no annotation, this list reads the JSON key "tags". It is distinct from the single
     * String tag, which is bound to "tag".
     */
    private List<String> tags;

    @SerializedName("is_parent_child_activity")
    private int mActivityState;

    @SerializedName("is_cutting_edge_policy")
    private int mPolicyState;

    /**
     * Key "my" fills mPostSource. UserProfile reads the same key name into mUserType.
     */
    @SerializedName("my")
    private int mPostSource;

    @SerializedName("tag")
    private String tag;

    public int getActivityState() {
        return mActivityState;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public String getAuthorId() {
        return mAuthorId;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    public int getCollectionState() {
        return mCollectionState;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public String getContent() {
        return mContent;
    }

    public int getFollowState() {
        return mFollowState;
    }

    public int getHotState() {
        return mHotState;
    }

    public String getId() {
        return mId;
    }

    public List<String> getImages() {
        return mImages;
    }

    public String getLastUpdateTime() {
        return mLastUpdateTime;
    }

    public int getLikeCount() {
        return mLikeCount;
    }

    public int getLikeState() {
        return mLikeState;
    }

    public int getPolicyState() {
        return mPolicyState;
    }

    public String getPostContent() {
        return postContent;
    }

    public int getPostSource() {
        return mPostSource;
    }

    public int getShow_type() {
        return show_type;
    }

    public String getTag() {
        return tag;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<String> getVideos() {
        return mVideos;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setActivityState(int activityState) {
        mActivityState = activityState;
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    public void setAuthorId(String authorId) {
        mAuthorId = authorId;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    public void setCollectionState(int collectionState) {
        mCollectionState = collectionState;
    }

    public void setCommentCount(int commentCount) {
        mCommentCount = commentCount;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setFollowState(int followState) {
        mFollowState = followState;
    }

    public void setHotState(int hotState) {
        mHotState = hotState;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setImages(List<String> images) {
        mImages = images;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        mLastUpdateTime = lastUpdateTime;
    }

    public void setLikeCount(int likeCount) {
        mLikeCount = likeCount;
    }

    public void setLikeState(int likeState) {
        mLikeState = likeState;
    }

    public void setPolicyState(int policyState) {
        mPolicyState = policyState;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public void setPostSource(int postSource) {
        mPostSource = postSource;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setVideos(List<String> videos) {
        mVideos = videos;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
