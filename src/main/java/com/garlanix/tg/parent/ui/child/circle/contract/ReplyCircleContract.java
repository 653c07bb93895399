/*
 * Declares the view and presenter pair for a paged reply list: the presenter's getReplyCircle
 * takes a student ID, page index and page size, and the view gets back either the loaded list or
 * an ErrorResponse.
 */
package com.garlanix.tg.parent.ui.child.circle.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;

import java.util.List;

/**
 * Description:  圈圈回复
 */
public interface ReplyCircleContract {

    interface View extends BaseView {

        /**
         * 加载成功
         */
        void onLoadSuccess(List listData);

        /**
         * 加载失败
         */
        void onLoadFailure(ErrorResponse error);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 加载回复列表
         *
         * @param studentId 学生ID
         * @param pageIndex 页码
         * @param pageSize  每页大小
         */
        void getReplyCircle(int studentId, int pageIndex, int pageSize);

    }
}
