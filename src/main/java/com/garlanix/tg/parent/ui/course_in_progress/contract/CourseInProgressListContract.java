/*
 * Defines the in-progress list screen's presenter requests and view callbacks. getClassList asks
 * for one page filtered by status and semesterCode, and getClassListSuccess delivers a total count
 * beside that page's ProgressListBean list. Each view callback takes a success flag and an
 * ErrorResponse next to its result, and postMealRenewSuccess also takes a separate msg string.
 * postAllRenew receives whole ProgressListBean entries rather than ids.
 */
package com.garlanix.tg.parent.ui.course_in_progress.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.course_in_progress.bean.ComboRenewBean;
import com.garlanix.tg.parent.ui.course_in_progress.bean.MealOrderModel;
import com.garlanix.tg.parent.ui.course_in_progress.bean.ProgressListBean;
import com.garlanix.tg.parent.ui.course_in_progress.bean.SemesterListBean;

import java.util.List;

public interface CourseInProgressListContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * pageNum and pageSize pick the page, and status and semesterCode filter it.
         */
        public void getClassList(int status, int pageNum, int pageSize, String semesterCode);

        public void getSemesterList();

        /**
         * 课程续费接口
         */
        public void postCourseRenew(String orderId, String studentId);

        /**
         * Unlike postCourseRenew, this request also carries a count num.
         */
        public void postMealRenew(String orderId, int num, String studentId);

        /**
         * Takes the full ProgressListBean entries, so every field set on them is available to the
         * presenter.
         */
        public void postAllRenew(String userPhone, String childId, List<ProgressListBean> list);
    }

    interface View extends BaseView {
        /**
         * total is passed separately from mList, so it can differ from the size of the one page in
         * mList.
         */
        public void getClassListSuccess(boolean success, int total, List<ProgressListBean> mList, ErrorResponse error);

        public void getSemesterListSuccess(boolean success, SemesterListBean bean, ErrorResponse error);

        public void postComboRenewSuccess(boolean success, ComboRenewBean bean, ErrorResponse error);

        public void postMealRenewSuccess(boolean success, MealOrderModel quantity, String msg, ErrorResponse error);

        public void postAllRenewSuccess(boolean success, ComboRenewBean bean, ErrorResponse error);
    }


}
