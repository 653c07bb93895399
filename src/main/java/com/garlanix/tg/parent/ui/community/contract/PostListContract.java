/*
 * Defines the post list calls shared by several community screens. A page request from getPostList
 * or getFeaturePostList is answered with onLoadingSuccess or onLoadingFailure for that same page
 * number. Delete, praise and follow actions each report back through their own Finish callback,
 * with an error code on failure.
 */
package com.garlanix.tg.parent.ui.community.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;

import java.util.List;
import java.util.Map;

public interface PostListContract {

    interface View extends BaseView {

        /**
         * BaseCommunityListFragment already has methods with these signatures, so a fragment
         * extending it gets these two page callbacks without writing them.
         */
        void onLoadingSuccess(int page, List posts);

        void onLoadingFailure(int page, ErrorResponse error);

        void deletePostFinish(boolean success, String errorCode, String errorMessage);

        void addPraiseFinish(boolean success, String errorCode, String errorMessage);

        void cancelPraiseFinish(boolean success, String errorCode, String errorMessage);

        void followFinish(boolean success, String errorCode, String errorMessage);

        void cancelFollowFinish(boolean success, String errorCode, String errorMessage);
    }

    /**
     * The generic view type lets a contract with a richer view, such as one extending View, reuse
     * these presenter methods while keeping its own callbacks typed.
     */
    interface Presenter<T extends View> extends BasePresenter<T> {

        /**
         * search carries extra string query parameters for the request, next to paging.
         */
        void getPostList(String postId, int page, int pageSize, Map<String, String> search);

        void getFeaturePostList(String topicId, int page, int pageSize, Map<String, String> search);

        void deletePost(String postId);

        void addPraise(String commentId);

        void cancelPraise(String commentId);

        void follow(String accountId);

        void cancelFollow(String accountId);
    }

}
