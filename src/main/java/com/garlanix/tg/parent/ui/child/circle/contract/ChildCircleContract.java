package com.garlanix.tg.parent.ui.child.circle.contract;

import com.garlanix.tg.common.ui.trends.model.CommentModel;
import com.garlanix.tg.common.ui.trends.model.LikeModel;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;

import java.util.List;

/**
 * Description: 圈圈列表 契约类
 */
public interface ChildCircleContract {

    /**
     * The list screen this contract drives; the fragment below keeps the query timestamp in its
     * adapter, so paging state lives with the shown data.
     */
    interface View extends BaseView {

        /**
         * 获取查询时间戳
         */
        long getQueryTimeStamp();

        /**
         * 设置时间戳
         *
         * @param queryTimeStamp 时间戳
         */
        void setQueryTimeStamp(long queryTimeStamp);

        /**
         * 重置
         */
        void reset();

        /**
         * 是否允许缓存
         */
        boolean isAllowCache();

        /**
         * 是否刷新
         */
        boolean isRefresh();

        /**
         * 每页的大小
         */
        int getPageSize();

        /**
         * 加载成功
         */
        void onLoadSuccess(List listData);

        /**
         * 加载失败
         */
        void onLoadFailure(ErrorResponse error);

        /**
         * 添加了评论完成后回调该接口
         *
         * @param isSuccess  是否请求成功
         * @param commentModel 数据源
         * @param emsg       提示msg
         */
        void addCommentModelFinished(boolean isSuccess, Long circleId, CommentModel commentModel, String emsg);

        /**
         * 点赞回调
         *
         * @param isSuccess  是否请求成功
         * @param likeModel  数据源
         */
        void addLikeModelFinished(boolean isSuccess, Long circleId, LikeModel likeModel);
    }

    /**
     * Every result comes back through View callbacks carrying the circle id, so the view can find
     * the matching item even if the list changed meanwhile.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * 加载圈圈列表
         *
         * @param item 页码
         */
        void getChildCircle(int item);

        /**
         * 添加评论
         *
         * @param circleId 圈圈ID
         * @param rq       添加评论请求
         */
        void addCommentModel(Long circleId, CommentModel rq);

        /**
         * 新增点赞
         *
         * @param circleId 圈圈ID
         */
        void addLikeModel(Long circleId);
    }
}
