/*
 * Holds the comment form's setup parsed by Gson: the rated options under optionModelList and the
 * selectable tags under tagModelList. Either list stays null when its key is missing from the
 * JSON.
 */
package com.garlanix.tg.parent.ui.comment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentConfig {
    @SerializedName("optionModelList")
    private List<CommentStar> mCommentOptionList;
    @SerializedName("tagModelList")
    private List<CommentTag> mCommentTagList;

    public List<CommentStar> getCommentOptionList() {
        return mCommentOptionList;
    }

    public List<CommentTag> getCommentTagList() {
        return mCommentTagList;
    }

    public void setCommentOptionList(List<CommentStar> commentOptionList) {
        mCommentOptionList = commentOptionList;
    }

    public void setCommentTagList(List<CommentTag> commentTagList) {
        mCommentTagList = commentTagList;
    }
}
