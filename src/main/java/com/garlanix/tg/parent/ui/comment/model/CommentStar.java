/*
 * One rated option of the comment form, with key and label read from JSON keys key and value.
 */
package com.garlanix.tg.parent.ui.comment.model;

import com.google.gson.annotations.SerializedName;

public class CommentStar {
    @SerializedName("key")
    private String mKey;
    @SerializedName("value")
    private String mLabel;
    /**
     * Transient, so Gson never reads or writes it and parsed items start at 0. ScoreModel copies
     * this value when the upload body is built.
     */
    private transient float mStar;

    public CommentStar(String label) {
        mLabel = label;
    }

    public String getKey() {
        return mKey;
    }

    public String getLabel() {
        return mLabel;
    }

    public float getStar() {
        return mStar;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setStar(float star) {
        mStar = star;
    }
}
