/*
 * Couples a refreshable course list view with a presenter that loads courses. isRefresh is passed
 * through to setCourseList, so the view can tell a refresh from other loads.
 */
package com.garlanix.tg.parent.ui.course.contract;

import com.garlanix.tg.parent.api.course.Course;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.refresh.RefreshView;

import java.util.List;

public interface MyCourseContract {
    interface View extends RefreshView {
        /**
         * 设置列表数据
         * @param list
         */
        void setCourseList(List<Course> list, boolean isRefresh);
    }

    interface Presenter extends BasePresenter<View> {
        void getCourseList(boolean isRefresh);
    }
}
