/*
 * Per-option score sent in the comment body as dId, dName and score.
 */
package com.garlanix.tg.parent.ui.comment.model;

import com.google.gson.annotations.SerializedName;

public class ScoreModel {
    @SerializedName("dId")
    private String mId;
    @SerializedName("dName")
    private String mName;
    @SerializedName("score")
    private float mScore;

    /**
     * Takes a snapshot of the star's key, label and current rating. For example, a star set to 4.5
     * is sent as score 4.5, and a rating changed afterwards is not picked up.
     */
    public ScoreModel(CommentStar commentStar) {
        mId = commentStar.getKey();
        mName = commentStar.getLabel();
        mScore = commentStar.getStar();
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public float getScore() {
        return mScore;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setScore(float score) {
        mScore = score;
    }
}
