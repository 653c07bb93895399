/*
 * Pairs the comment editor's view and presenter: the presenter posts an UploadCommentBody, and the
 * view is told whether it succeeded, along with a message to show.
 */
package com.garlanix.tg.parent.ui.comment.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.comment.model.UploadCommentBody;

/**
 * desc:编辑评论
 */
public interface EditCommentContract {

    interface View extends BaseView {
        /**
         * 发布评论返回
         */
        void postCommentSucceed(boolean succeed, String message);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 发布评论
         */
        void postComment(UploadCommentBody uploadCommentBody);
    }
}
