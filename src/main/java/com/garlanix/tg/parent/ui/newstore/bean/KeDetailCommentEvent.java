/*
 * Carries a single CommentModel, given at construction and replaceable through the setter, with no
 * other state or behavior.
 */
package com.garlanix.tg.parent.ui.newstore.bean;

import com.garlanix.tg.common.ui.trends.model.CommentModel;

public class KeDetailCommentEvent {
    private CommentModel commentModel;

    public KeDetailCommentEvent(CommentModel commentModel) {
        this.commentModel = commentModel;
    }

    public CommentModel getCommentModel() {
        return commentModel;
    }

    public void setCommentModel(CommentModel commentModel) {
        this.commentModel = commentModel;
    }
}
