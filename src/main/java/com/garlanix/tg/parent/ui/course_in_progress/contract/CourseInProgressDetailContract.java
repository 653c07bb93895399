/*
 * Defines the detail screen's three presenter requests and the view's three result callbacks. Each
 * callback takes a success flag, its result bean and an ErrorResponse in one call, so success and
 * failure arrive through the same method. getClassDetail identifies the class by two string ids
 * and a long catalogId, while getCourseTimetable needs only an order id.
 */
package com.garlanix.tg.parent.ui.course_in_progress.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.course_in_progress.bean.ComboRenewBean;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseInProgressDetailBean;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseTimetableBean;

public interface CourseInProgressDetailContract {

    interface Presenter extends BasePresenter<View> {
        public void getClassDetail(String childId, String productId, long catalogId);//获取班级详情

        public void getCourseTimetable(String orderId);//获取课程时间表

        public void getComboRenew(String childId, String orderId);


    }

    interface View extends BaseView {
        /**
         * One method serves both outcomes, so an implementation checks success before deciding
         * whether to use the bean or the error.
         */
        public void getClassDetailSuccess(boolean success, CourseInProgressDetailBean bean,ErrorResponse error);

        public void getCourseTimetableSuccess(boolean success, CourseTimetableBean bean,ErrorResponse error);

        public void getComboRenewSuccess(boolean success, ComboRenewBean comboRenewBean,ErrorResponse error);
    }

}
