package com.garlanix.tg.parent.ui.newstore.contract;

import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.newstore.bean.HomeKeListBean;

public interface KeCommentContract {
    interface View extends BaseView {
        /**
         * 添加点赞或者取消
         * @param isRefresh
         * @param likeIv
         * @param likeModelListBean
         * @param msg
         */
        void addLikeModelFinished(boolean isRefresh, ImageView likeIv, TextView likeTv, HomeKeListBean ke, HomeKeListBean.LikeModelListBean likeModelListBean, String msg);

        /**
         * 添加评论
         * @param isRefresh
         * @param view
         * @param commentModelBean
         * @param msg
         */
        void addCommentModelFinished(boolean isRefresh, TextView view, HomeKeListBean.CommentModelBean commentModelBean, String msg);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 添加评论
         * @param id
         * @param tv
         * @param msg
         * @param ke
         */
        void addCommentModel(Long id, TextView tv, String msg, HomeKeListBean.CommentModelBean ke);

        /**
         * 添加点赞或者取消
         *
         * @param id
         * @param tv
         */
        void addLikeModel(Long id, ImageView iv, TextView tv, HomeKeListBean ke);

    }
}
