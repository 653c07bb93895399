/*
 * Serializable bean for one feed item. It holds text content, image and media lists, a sender,
 * child, score, comment and like lists, and several int and long fields. The comment and like
 * getters implement ITrendsModel, so code written against that interface reads the same lists this
 * class stores. All accessors store and return list references directly, with no copying, null
 * checks or defaults.
 */
package com.garlanix.tg.common.ui.trends.model;

import com.garlanix.tg.parent.ui.newstore.bean.PublicDynamicModel;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class TrendsModel extends PublicDynamicModel implements ITrendsModel, Serializable {

    private long id;
    private String content;
    private List<ImageModel> imgModelList;
    private List<MultimediaModelList> multimediaModelList;

    private int buzzType;
    /**
     * dateCreated and lastUpdated are plain longs; no unit or clock is enforced here, and both
     * default to 0.
     */
    private long dateCreated;
    /**
     * Returned as is by the ITrendsModel getter, and null until setCommentModelList is called.
     */
    private List<CommentModel> commentModelList;
    private String mealDescription;
    private int more;
    /**
     * The like list exposed through ITrendsModel. Like every list field here, it is null until
     * set.
     */
    private List<LikeModel> likeModelList;
    private String rankContent;
    private int rankLevel;
    private List<ScoreModel> scoreModelList;
    private SenderModel senderModel;
    private int status;
    private List<ChildModel> childModelList;
    private long lastUpdated;

    public int getBuzzType() {
        return buzzType;
    }

    public List<ChildModel> getChildModelList() {
        return childModelList;
    }

    /**
     * Returns the live list, so adding a comment to it changes this model without a call to the
     * setter.
     */
    @Override
    public List<CommentModel> getCommentModelList() {
        return commentModelList;
    }

    public String getContent() {
        return content;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public long getId() {
        return id;
    }

    public List<ImageModel> getImgModelList() {
        return imgModelList;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    @Override
    public List<LikeModel> getLikeModelList() {
        return likeModelList;
    }

    public String getMealDescription() {
        return mealDescription;
    }

    public int getMore() {
        return more;
    }

    public List<MultimediaModelList> getMultimediaModelList() {
        return multimediaModelList;
    }

    public String getRankContent() {
        return rankContent;
    }

    public int getRankLevel() {
        return rankLevel;
    }

    public List<ScoreModel> getScoreModelList() {
        return scoreModelList;
    }

    public SenderModel getSenderModel() {
        return senderModel;
    }

    public int getStatus() {
        return status;
    }

    public void setBuzzType(int buzzType) {
        this.buzzType = buzzType;
    }

    public void setChildModelList(List<ChildModel> childModelList) {
        this.childModelList = childModelList;
    }

    /**
     * Keeps the caller's own list, so later changes the caller makes to that list appear here too.
     */
    public void setCommentModelList(List<CommentModel> commentModelList) {
        this.commentModelList = commentModelList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgModelList(List<ImageModel> imgModelList) {
        this.imgModelList = imgModelList;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLikeModelList(List<LikeModel> likeModelList) {
        this.likeModelList = likeModelList;
    }

    public void setMealDescription(String mealDescription) {
        this.mealDescription = mealDescription;
    }

    public void setMore(int more) {
        this.more = more;
    }

    public void setMultimediaModelList(List<MultimediaModelList> multimediaModelList) {
        this.multimediaModelList = multimediaModelList;
    }

    public void setRankContent(String rankContent) {
        this.rankContent = rankContent;
    }

    public void setRankLevel(int rankLevel) {
        this.rankLevel = rankLevel;
    }

    public void setScoreModelList(List<ScoreModel> scoreModelList) {
        this.scoreModelList = scoreModelList;
    }

    public void setSenderModel(SenderModel senderModel) {
        this.senderModel = senderModel;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
