/*
 * Links the course refund screen to its presenter. The presenter checks refund status, submits a
 * refund request and cancels one, and reports each through an on...Finish callback. The view has
 * separate show methods for the confirm, applying, refused and finished states.
 */
package com.garlanix.tg.parent.ui.course.contract;

import com.garlanix.tg.parent.api.course.Refund;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;

public interface RefundCourseContract {
    interface View extends BaseView {
        void showConfirmUI();
        void showApplyingUI();
        void showRefuseUI(String refuseReason);
        void showFinishedUI(String finishDate);
        void onCheckUserCourseRefundFinish(boolean isSuccess, Refund refund, String errorMessage);
        void onRefundCourseFinish(boolean isSuccess, String errorMessage);
        void onCancelRefundFinish(boolean isSuccess, String errorMessage);
    }

    interface Presenter extends BasePresenter<View> {
        void checkUserCourseRefund(String refundNo,Integer determineCallRefund);

        void refundCourse(Integer courseOrderUserSignUpId, String refundReason, String chargeBackReason);

        void cancelRefund(Integer refundId);
    }
}
