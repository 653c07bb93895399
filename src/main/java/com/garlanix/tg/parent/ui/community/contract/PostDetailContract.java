/*
 * Pairs the post detail screen with its presenter, and each Presenter request has its own "Finish"
 * callback on the View. getPostDetail, share and getPostCommentList answer through
 * getPostDetailFinish, getShareInfoFinish and onLoadingSuccess/onLoadingFailure. The praise and
 * follow callbacks report an error code, while the comment, collection and delete callbacks hand
 * back the raw Result.
 */
package com.garlanix.tg.parent.ui.community.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.community.model.PostDetail;
import com.garlanix.tg.parent.ui.community.model.PostShareInfo;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;

public interface PostDetailContract {

    interface View extends BaseView {

        void getPostDetailFinish(boolean success, PostDetail data, String errorMessage);

        void getShareInfoFinish(boolean success, PostShareInfo data, String errorMessage);

        /**
         * Comments arrive page by page. The page number is echoed back, so the view can replace
         * the list on the first page and append on later ones.
         */
        void onLoadingSuccess(int page, List comments);

        void onLoadingFailure(int page, ErrorResponse error);

        void commentPostFinish(boolean success, Result data, String errorMessage);

        void addPraiseFinish(boolean success, String errorCode, String errorMessage);

        void cancelPraiseFinish(boolean success, String errorCode, String errorMessage);

        void collectionPostFinish(boolean success, Result data, String errorMessage);

        void cancelCollectionPostFinish(boolean success, Result data, String errorMessage);

        void followFinish(boolean success, String errorCode, String errorMessage);

        void cancelFollowFinish(boolean success, String errorCode, String errorMessage);

        void deleteCommentPostFinish(boolean success, Result data, String errorMessage);
    }

    interface Presenter extends BasePresenter<View> {

        void getPostDetail(String postId);

        void getPostCommentList(int page, int pageSize, String postId);

        /**
         * replyCommentId ties the new comment to an existing one; the callback for this request is
         * commentPostFinish.
         */
        void commentPost(String postId, String context, String replyCommentId);

        void addPraise(String commentId);

        void cancelPraise(String commentId);

        void collectionPost(String accountId);

        void cancelCollectionPost(String accountId);

        void follow(String accountId);

        void cancelFollow(String accountId);

        /**
         * Answers through getShareInfoFinish with a PostShareInfo.
         */
        void share(String postId);

        /**
         * Answers through deleteCommentPostFinish.
         */
        void deleteComment(String commentId);

    }

}
