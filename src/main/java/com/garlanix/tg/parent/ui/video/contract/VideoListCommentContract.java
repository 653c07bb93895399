/*
 * Declares the MVP contract for the comment list under one video. Presenter calls fetch top-level
 * comments, fetch replies under a comment, post a comment and delete one. Each call's answer comes
 * back through a View callback that carries a success flag. The callback also returns the adapter,
 * beans and views the call was given, so the view can patch the affected item.
 * VideoListCommentPresenter implements the Presenter.
 */
package com.garlanix.tg.parent.ui.video.contract;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.video.adapter.ItemCommentAdapter;
import com.garlanix.tg.parent.ui.video.bean.VideoCommentListBean;
import com.pelratro.soft.httplibrary.bean.Pager;

public interface VideoListCommentContract {
    /**
     * Callbacks run for success and failure. On failure getVideoCommentSuccess receives a null
     * recyclerView, and deleteCommentSuccess receives a null commentBean. Handlers must not assume
     * those are set when success is false.
     */
    interface View extends BaseView{
        /***
         * 评论列表
         * @param success
         * @param result
         * @param errorResponse
         */
        void getVideoCommentListSuccess(boolean success,Pager<VideoCommentListBean> result,ErrorResponse errorResponse);

        /**
         * 评论数据
         * @param success
         * @param currentPage
         * @param errorResponse
         */
        void getVideoCommentSuccess(boolean success, VideoCommentListBean.ChildCommentModelListBean currentPage, ErrorResponse errorResponse
                ,ItemCommentAdapter itemCommentAdapter,VideoCommentListBean commentBean1
                ,RecyclerView recyclerView,boolean msgNum);

        /***
         *
         * @param success
         * @param currentPage
         * @param errorResponse
         */
        void getReplyListSuccess(boolean success, Pager<VideoCommentListBean.ChildCommentModelListBean> currentPage, ErrorResponse errorResponse,
                                 ItemCommentAdapter itemCommentAdapter, TextView mTvMessageCount, VideoCommentListBean commentBean1);

        /***
         * 删除评论列表
         * @param success
         * @param errorResponse
         * @param commentBean1
         * @param itemCommentAdapter
         * @param recyclerView
         * @param mTvMessageCount
         * @param messageNum
         */
        void deleteCommentSuccess(boolean success,ErrorResponse errorResponse,VideoCommentListBean.ChildCommentModelListBean commentBean1
                , ItemCommentAdapter itemCommentAdapter, RecyclerView recyclerView, TextView mTvMessageCount, boolean messageNum, VideoCommentListBean commentBean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Posts a comment and answers through getVideoCommentSuccess with the created comment as a
         * ChildCommentModelListBean. refUserId and refUserName are sent only when refUserId is
         * non-empty. parentId is sent only when non-empty. This lets one method post both
         * top-level comments and replies.
         */
        void getVideoComment( String content, String refUserId, String refUserName, String userId, String userName,
                                      String vlogId, String parentId, ItemCommentAdapter itemCommentAdapter,
                                      VideoCommentListBean videoCommentListBean, RecyclerView recyclerView, boolean msgNum);

        /**
         * Fetches a page of top-level comments for video id, answered through
         * getVideoCommentListSuccess.
         */
        void getVideoCommentList(int page, int pageSize, String id);

        /**
         * Fetches replies under parentId. The string page and pageSize go to the API unchanged.
         * The answer reaches getReplyListSuccess together with adapter, mTvMessageCount and
         * commentBean.
         */
        void getReplyList( String parentId, String vlogId, String page, String pageSize, ItemCommentAdapter adapter, TextView mTvMessageCount, VideoCommentListBean commentBean);

        /**
         * Deletes commentId and returns the remaining arguments through deleteCommentSuccess.
         * commentBean is returned only on success.
         */
        void deleteComment(int commentId, VideoCommentListBean.ChildCommentModelListBean commentBean1, ItemCommentAdapter itemCommentAdapter,
                           RecyclerView recyclerView, TextView mTvMessageCount, boolean messageNum, VideoCommentListBean commentBean);

    }

}
