/*
 * MVP contract for the comment screen. The presenter computes fees, submits a trial order, adds an
 * evaluation and loads comment lists, and the view gets each result back through a matching
 * callback.
 */
package com.garlanix.tg.parent.ui.comment.contract;

import com.garlanix.tg.parent.api.comment.CommentList;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.List;
import java.util.Map;

public interface CommentContract {
    interface Presenter extends BasePresenter<View> {
        void getComputeFee(Map<String, Object> params);

        void submitTrialOrder(Float availablePoint, long courseId, long scheduledTrialId);

        void addEvaluate(Map<String, Object> params);

        void getCommentList(int type);
    }

    interface View extends BaseView {


        /**
         * Echoes the requested type so the view can tell replies to different getCommentList calls
         * apart.
         */
        void getCommentListSucceed(int type, boolean isSucceed, HttpResult<List<CommentList>> response);

        void addEvaluateSucceed(boolean isSucceed, String msg);

        void onSubmitTrialOrderSuccess(Boolean isSucceed, String message);

        void getComputeFee(float totalAmount);
    }
}
