/*
 * Declares the MVP contract for the video list screen. It covers loading videos by type, loading
 * one video's details, counting a view, liking and unliking, syncing like status and posting a
 * comment. Presenter methods take the widgets and ids that the matching View callbacks later
 * receive. A view can therefore update the tapped icon or counter directly. Most callbacks carry a
 * success flag plus either data or an ErrorResponse.
 */
package com.garlanix.tg.parent.ui.video.contract;

import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.video.bean.LikeBean;
import com.garlanix.tg.parent.ui.video.bean.VideoBean;
import com.garlanix.tg.parent.ui.video.bean.VideoCommentListBean;
import com.pelratro.soft.httplibrary.bean.Pager;

public interface VideoListContract {
    interface View extends BaseView{
        /**
         * 视频列表
         * @param success
         * @param result
         * @param errorResponse
         */

        void getVideoListSuccess(boolean success, Pager<VideoBean> result, ErrorResponse errorResponse);

        /**
         * 视频详情
         * @param success
         * @param result
         * @param errorResponse
         */
        void getVideoDetailsSueess(boolean success, VideoBean result, ErrorResponse errorResponse);


        /***
         * 评论列表
         * @param success
         * @param result
         * @param errorResponse
         */
        void getVideoCommentSuccess(boolean success,VideoCommentListBean.ChildCommentModelListBean result,ErrorResponse errorResponse,boolean msgNum,TextView tv);

        /**
         * Unlike most callbacks in this contract it has no ErrorResponse parameter, so a failure
         * reaches the view with no error detail. setLikeVideoSuccess is the same.
         */
        void setNoLikeVideoSuccess(boolean success, LikeBean currentPage, ImageView img, TextView reply, int videoId);

        /**
         *
         * @param success
         * @param currentPage
         * @param errorResponse
         */
        void postLikeStatusSuccess(boolean success, LikeBean currentPage, int videoId, ErrorResponse errorResponse);

        /***
         *
         * @param success
         * @param currentPage
         */
        void setLikeVideoSuccess(boolean success,LikeBean currentPage,ImageView img,TextView reply,int videoId);
    }


    /**
     * Widgets and videoId passed into a method are meant to come back through its callback. A
     * caller keeps no per-request state of its own.
     */
    interface Presenter extends BasePresenter<View> {

        //直接看过vlog的数量
        void realViewedCount(int id);

        //获取视频分类的列表
        void getVideoList(String pageSize, String vlogType);

        //获取视频详情
        void getVideoDetails( String vlogId);

        /**
         * Its callback, postLikeStatusSuccess, carries videoId alongside the LikeBean, so the view
         * can match the answer to a video.
         */
        void postLikeStatus(int id, int status, int videoId);

        /**
         * 喜欢
         * @param img
         * @param tv
         */
        void setLikeVideo(int itemId, int type, String mtype, ImageView img, TextView tv, int videoId);


        /***
         * 取消喜欢
         * @param id
         * @param like
         */
       void setNoLikeVideo(int id, int like, ImageView img, TextView tv, int videoId);

        /**
         * Unlike the VideoListCommentContract method of the same name, this takes no adapter or
         * RecyclerView. Only msgNum and a TextView travel along, matching the last two parameters
         * of getVideoCommentSuccess here.
         */
        void getVideoComment(String content, String refUserId, String refUserName, String userId, String userName,
                             String vlogId, String parentId, boolean msgNum, TextView textView);

    }

}
