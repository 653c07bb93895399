/*
 * Declares the MVP contract for comments on followed posts. Each Presenter method starts one
 * request and returns at once. The outcome comes back later through one View callback, on success
 * and on failure alike, with a leading boolean that tells them apart. The presenter also hands
 * back the adapter, beans, views and positions it was given. This lets the view update the row or
 * counter that started the request without storing that context itself. AttentionCommentPresenter
 * implements the Presenter side.
 */
package com.garlanix.tg.parent.ui.video.contract;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.video.adapter.AttentionItemCommentAdapter;
import com.garlanix.tg.parent.ui.video.bean.AttentionCommentBean;
import com.pelratro.soft.httplibrary.bean.Pager;

public interface AttentionCommentContract {

    /**
     * Every callback here fires for both outcomes, so an implementation must check the success
     * flag before reading the data argument. On failure the presenter passes null data. Calls only
     * arrive while the presenter reports the view as attached. The extra arguments are the same
     * objects the matching Presenter call received, returned unchanged.
     */
    interface View extends BaseView{
        /**
         * 评论列表
         * @param success
         * @param result
         * @param errorResponse
         */

        void getAttentionListSuccess(boolean success, Pager<AttentionCommentBean> result, ErrorResponse errorResponse);

        /***
         * 评论列表
         * @param success
         * @param result
         * @param errorResponse
         */
        void getAttentionCommentSuccess(boolean success,Pager<AttentionCommentBean> result,ErrorResponse errorResponse, AttentionItemCommentAdapter itemCommentAdapter,
                                    AttentionCommentBean videoCommentListBean, RecyclerView recyclerView, boolean isComment);

        /**
         * 评论数据
         * @param success
         * @param url
         * @param errorResponse
         */
        void attentionCommentSuccess(boolean success, String url, ErrorResponse errorResponse,
                                     int position, AttentionCommentBean commentBean, AttentionCommentBean.ChildrenBean commentBean1, AttentionItemCommentAdapter itemCommentAdapter);


        /***
         *
         * @param success
         * @param currentPage
         * @param errorResponse
         */
        void getReplyListSuccess(boolean success, Pager<AttentionCommentBean.ChildrenBean> currentPage, ErrorResponse errorResponse,
                                         AttentionItemCommentAdapter itemCommentAdapter, TextView reply, AttentionCommentBean videoCommentListBean, int position);

        /***
         * 删除评论列表
         * @param success
         * @param errorResponse
         * @param commentBean1
         * @param itemCommentAdapter
         * @param recyclerView
         * @param reply
         * @param messageNum
         */
        void deleteCommentSuccess(boolean success, ErrorResponse errorResponse, AttentionCommentBean.ChildrenBean commentBean1, AttentionItemCommentAdapter itemCommentAdapter,
                                  RecyclerView recyclerView, TextView reply, boolean messageNum, AttentionCommentBean commentBean2, int position, int position2, int type);
    }


    /**
     * Each method builds a JSON body, sends it and registers the subscription. None of them
     * returns data directly. To get results, implement the View callback named in each method's
     * comment and read the echoed arguments there.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * Fetches one page of comments for post id and answers through getAttentionListSuccess.
         * Passing -1 as commentId leaves the commentId key out of the request, so the list is not
         * narrowed to one comment. Any other value, for example 0, is sent as-is.
         */
        void getAttentionCommentList(int page, int pageSize, String id, int commentLevel, int commentType, int commentId);



        /**
         * Fetches a page of replies. The presenter always sends commentLevel 2, whatever the
         * caller wants. page and pageSize are strings here, not ints as in
         * getAttentionCommentList. commentId -1 again means no commentId key. The answer goes to
         * getReplyListSuccess with adapter, reply, commentBean and position returned.
         */
        void getReplyList(int commentId, String vlogId, String page, String pageSize, AttentionItemCommentAdapter adapter, TextView reply, AttentionCommentBean commentBean, int position, int commentType);
        /**
         * The adapter, bean, recycler view and flag come back in getAttentionCommentSuccess, with a
         * null result.
         */
        void getAttentionComment(String content, String refUserId, String refUserName, String userId, String userName,
                                 String vlogId, String parentId, AttentionItemCommentAdapter itemCommentAdapter,
                                 AttentionCommentBean videoCommentListBean, RecyclerView recyclerView, boolean isComment);

        /**
         * 发表评论
         * @param postId
         * @param contents
         * @param nickName
         * @param commentType
         * @param parentId
         * @param position
         * @param commentBean1
         * @param itemCommentAdapter
         */
        void AttentionComment(String postId, String contents, String nickName, int commentType, String parentId, int position, AttentionCommentBean commentBean1, AttentionCommentBean.ChildrenBean itemCommentBean,  AttentionItemCommentAdapter itemCommentAdapter);

        /**
         * Deletes by commentId alone; the other arguments only travel back to deleteCommentSuccess
         * in the same order. position1 arrives there as position2. mTvMessageCount arrives as
         * reply and mIsComment as messageNum.
         */
        void deleteComment(int commentId, AttentionCommentBean.ChildrenBean itemCommentBean, AttentionItemCommentAdapter adapter,
                           RecyclerView recyclerView, TextView mTvMessageCount, boolean mIsComment, AttentionCommentBean commentBean, int position, int position1, int type);
    }
}
