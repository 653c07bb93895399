/*
 * Holds one evaluation: the ids id, createUID and eId, a float score, comment text, an int status,
 * creation and update times, the sender's name and icon URL, and attached order, score-breakdown,
 * tag and image data. It is Serializable, and Java serialization fails unless every non-null
 * object it holds is serializable as well.
 */
package com.garlanix.tg.parent.ui.store.model;

import com.garlanix.tg.parent.ui.child.circle.model.ImgModel;

import java.io.Serializable;
import java.util.List;

public class TopEvaluation implements Serializable {

    /**
     * Ids and times are boxed Long values, so they stay null until set. The eId field keeps its
     * lowercase e, and its accessors are getEId and setEId.
     */
    private Long id;
    private Long createUID;
    private Long eId;
    private float score;
    private String comment;
    private int status;
    private Long createTime;
    private Long updateTime;
    private String senderName;
    private String senderIconUrl;
    private OrderModelBean orderModel;
    private List<ScoreModelListBean> scoreModelList;
    private List<EntTagModelList> entTagModelList;
    private List<ImgModel> imgModelList;

    public String getComment() {
        return comment;
    }

    /**
     * Returns a primitive long by unboxing createTime, so calling it while the field is null
     * throws NullPointerException; getUpdateTime behaves the same way.
     */
    public long getCreateTime() {
        return createTime;
    }

    public Long getCreateUID() {
        return createUID;
    }

    public Long getEId() {
        return eId;
    }

    public List<EntTagModelList> getEntTagModelList() {
        return entTagModelList;
    }

    public Long getId() {
        return id;
    }

    public List<ImgModel> getImgModelList() {
        return imgModelList;
    }

    public OrderModelBean getOrderModel() {
        return orderModel;
    }

    public float getScore() {
        return score;
    }

    public List<ScoreModelListBean> getScoreModelList() {
        return scoreModelList;
    }

    public String getSenderIconUrl() {
        return senderIconUrl;
    }

    public String getSenderName() {
        return senderName;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Takes a primitive long and boxes it, so this setter never stores null; setUpdateTime works
     * the same way.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUID(Long createUID) {
        this.createUID = createUID;
    }

    public void setEId(Long eId) {
        this.eId = eId;
    }

    public void setEntTagModelList(List<EntTagModelList> entTagModelList) {
        this.entTagModelList = entTagModelList;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgModelList(List<ImgModel> imgModelList) {
        this.imgModelList = imgModelList;
    }

    public void setOrderModel(OrderModelBean orderModel) {
        this.orderModel = orderModel;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setScoreModelList(List<ScoreModelListBean> scoreModelList) {
        this.scoreModelList = scoreModelList;
    }

    public void setSenderIconUrl(String senderIconUrl) {
        this.senderIconUrl = senderIconUrl;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Builds a debug string of every field except entTagModelList; the orderModel and list parts
     * use the toString of those objects.
     */
    @Override
    public String toString() {
        return "TopEvaluation{" +
            "id=" + id +
            ", createUID=" + createUID +
            ", eId=" + eId +
            ", score=" + score +
            ", comment='" + comment + '\'' +
            ", status=" + status +
            ", createTime=" + createTime +
            ", updateTime=" + updateTime +
            ", senderName='" + senderName + '\'' +
            ", senderIconUrl='" + senderIconUrl + '\'' +
            ", orderModel=" + orderModel +
            ", scoreModelList=" + scoreModelList +
            ", imgModelList=" + imgModelList +
            '}';
    }
}
