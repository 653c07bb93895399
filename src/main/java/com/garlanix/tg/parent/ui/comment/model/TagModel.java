/*
 * Tag entry of the comment body, serialized as tagId and tagName, built by copying a CommentTag's
 * id and name. Its level and selection state are not carried over.
 */
package com.garlanix.tg.parent.ui.comment.model;

import com.google.gson.annotations.SerializedName;

public class TagModel {
    @SerializedName("tagId")
    private String mId;
    @SerializedName("tagName")
    private String mTagName;

    public TagModel(CommentTag commentTag) {
        mId = commentTag.getId();
        mTagName = commentTag.getTag();
    }

    public String getId() {
        return mId;
    }

    public String getTagName() {
        return mTagName;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setTagName(String tagName) {
        mTagName = tagName;
    }
}
