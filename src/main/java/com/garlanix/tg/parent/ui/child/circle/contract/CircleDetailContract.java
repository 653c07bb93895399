package com.garlanix.tg.parent.ui.child.circle.contract;

import com.garlanix.tg.common.ui.trends.model.CommentModel;
import com.garlanix.tg.common.ui.trends.model.LikeModel;
import com.garlanix.tg.common.ui.trends.model.TrendsModel;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.home.bean.SchoolLiveModel;

/**
 * Description: 圈圈详情 契约类
 */
public interface CircleDetailContract {

    /**
     * Detail screen contract; each callback reports success with an isSuccess flag and a message
     * instead of a separate failure method.
     */
    interface View extends BaseView {

        /**
         * 加载成功
         *
         * @param isSuccess   是否成功
         * @param trendsModel data
         * @param emsg        失败msg
         */
        void getCircleDetailSuccess(boolean isSuccess, TrendsModel trendsModel, String emsg);

        /**
         * 添加了评论完成后回调该接口
         *
         * @param isSuccess    是否请求成功
         * @param commentModel 数据源
         * @param emsg         提示msg
         */
        void addCommentModelFinished(boolean isSuccess, CommentModel commentModel, String emsg);

        /**
         * 添加了点赞完成后回调该接口
         *
         * @param isSuccess 是否请求成功
         * @param likeModel 数据源
         * @param emsg      提示msg
         */
        void addLikeModelFinished(boolean isSuccess, LikeModel likeModel, String emsg);

        /**
         * 获取直播状态回调
         *
         * @param isSuccess       是否请求成功
         * @param schoolLiveModel 数据
         */
        void schoolLiveStatusFinish(boolean isSuccess, SchoolLiveModel schoolLiveModel, String msg);
    }

    /**
     * Unlike the list contract, likes here take an isAdd flag, so the same call covers both adding
     * and removing.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 加载圈圈详情
         *
         * @param reportId 圈圈ID
         */
        void getCircleDetail(Long reportId);

        /**
         * 添加评论
         *
         * @param circleId 动态ID
         * @param rq       添加评论请求
         */
        void addCommentModel(Long circleId, CommentModel rq, boolean isAddS);

        /**
         * 新增点赞
         *
         * @param circleId 动态ID
         * @param isAdd    是否是点赞
         */
        void addLikeModel(Long circleId, boolean isAdd);

        /**
         * 获取学校直播状态
         */
        void schoolLiveStatus(long trendsId);
    }
}
