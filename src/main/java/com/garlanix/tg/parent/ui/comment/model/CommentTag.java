/*
 * A selectable comment tag with id, level and name parsed from JSON.
 */
package com.garlanix.tg.parent.ui.comment.model;

import com.google.gson.annotations.SerializedName;

public class CommentTag {
    @SerializedName("id")
    private String mId;
    @SerializedName("level")
    private int mLevel;
    @SerializedName("name")
    private String mTag;
    /**
     * Transient, so parsed tags start unselected and the flag never appears in JSON. TagModel
     * copies only the id and name into the upload.
     */
    private transient boolean mSelected;

    public String getId() {
        return mId;
    }

    public int getLevel() {
        return mLevel;
    }

    public String getTag() {
        return mTag;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public void setTag(String tag) {
        mTag = tag;
    }
}
