/*
 * MVP contract for the course detail screen: the presenter loads a course by its code and starts a
 * location lookup, and the view receives the location outcome.
 */
package com.garlanix.tg.parent.ui.course.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.ui.map.util.LocationBean;

public interface CourseDetailContract {

    interface View extends ILoadingViewSuccess {

        /**
         * 定位完成
         */
        void onLocationFinish(boolean success, LocationBean result);
    }

    interface Presenter extends BasePresenter<View> {

        void getCourseDetail(String courseCode);

        /**
         * 获取当前位置
         */
        void startLocation();
    }
}
