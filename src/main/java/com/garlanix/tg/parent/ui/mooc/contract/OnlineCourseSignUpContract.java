/*
 * Connects the sign-up screen with a presenter for three requests: placing an order, redeeming a
 * code and loading the course. Order and redeem answer through their own Finished callbacks with a
 * flag and message, while the course arrives through the inherited loading view.
 */
package com.garlanix.tg.parent.ui.mooc.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;

/**
 * Contract for signing up to an online course: order, redeem, and the course (onLoadingSucceed).
 */
public interface OnlineCourseSignUpContract {

    interface View extends ILoadingViewSuccess {
        void addOnlineCourseOrderFinish(boolean success, String orderId, String message);

        void exchangeFinish(boolean success, String message);
    }

    interface Presenter extends BasePresenter<View> {
        void addOnlineCourseOrder(String courseId, String coursePrice, String eId);

        void getOnlineCourseDetail(String onlineCourseId);

        void exchange(String code);
    }
}
