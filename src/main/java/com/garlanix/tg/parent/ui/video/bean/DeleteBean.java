package com.garlanix.tg.parent.ui.video.bean;

/**
 * Result of deleting a plaza comment: the id of the deleted comment.
 */
public class DeleteBean {
    /**
     * Defaults to 0 when the response carries no id.
     */
    private long commentId;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }
}
