/*
 * Request body for submitting a comment, which EditCommentPresenter.postComment turns into JSON.
 * It carries the overall score and comment text, the anonymity value and the order. It also holds
 * three lists: per-option scores in scoreModelList, chosen tags in entTagModelList and images in
 * imgModelList. Each field keeps whatever its setter received, including null.
 */
package com.garlanix.tg.parent.ui.comment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadCommentBody {
    @SerializedName("anonymous")
    private String mAnonymous;
    @SerializedName("comment")
    private String mComment;
    @SerializedName("imgModelList")
    private List<ImageModel> mImageModelList;
    @SerializedName("orderModel")
    private OrderModel mOrderModel;
    /**
     * The overall score, kept apart from the per-option scores in mScoreModelList.
     */
    @SerializedName("score")
    private float mScore;
    @SerializedName("scoreModelList")
    private List<ScoreModel> mScoreModelList;
    @SerializedName("entTagModelList")
    private List<TagModel> mTagModelList;

    public String getAnonymous() {
        return mAnonymous;
    }

    public String getComment() {
        return mComment;
    }

    public List<ImageModel> getImageModelList() {
        return mImageModelList;
    }

    public OrderModel getOrderModel() {
        return mOrderModel;
    }

    public float getScore() {
        return mScore;
    }

    public List<ScoreModel> getScoreModelList() {
        return mScoreModelList;
    }

    public List<TagModel> getTagModelList() {
        return mTagModelList;
    }

    public void setAnonymous(String anonymous) {
        mAnonymous = anonymous;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public void setImageModelList(List<ImageModel> imageModelList) {
        mImageModelList = imageModelList;
    }

    public void setOrderModel(OrderModel orderModel) {
        mOrderModel = orderModel;
    }

    public void setScore(float score) {
        mScore = score;
    }

    public void setScoreModelList(List<ScoreModel> scoreModelList) {
        mScoreModelList = scoreModelList;
    }

    public void setTagModelList(List<TagModel> tagModelList) {
        mTagModelList = tagModelList;
    }
}
