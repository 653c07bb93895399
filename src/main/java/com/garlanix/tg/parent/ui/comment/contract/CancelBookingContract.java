/*
 * MVP contract for the cancel-booking screen. The presenter loads a reason list by type and sends
 * one of three cancel requests. The view receives each outcome as a success flag with either the
 * response or a message.
 */
package com.garlanix.tg.parent.ui.comment.contract;

import com.garlanix.tg.parent.api.comment.CommentList;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.List;
import java.util.Map;

public interface CancelBookingContract {
    interface View extends BaseView {
        void getCommentListSucceed(boolean isSucceed, HttpResult<List<CommentList>> response);

        void cancelTrialSucceed(boolean isSucceed, String msg);

        void cancelVisitSucceed(boolean isSucceed, String message);

        void cancelPaySucceed(boolean isSucceed, String message);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The int selects which comment list is requested; the cancel screen passes 3.
         */
        void getCommentList(int type);

        void cancelTrial(Map<String, Object> params);

        void cancelVisit(Map<String, Object> params);

        void cancelPay(Map<String, Object> params);
    }
}
