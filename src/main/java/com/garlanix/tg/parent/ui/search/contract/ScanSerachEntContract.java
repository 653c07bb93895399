/*
 * Pairs the view and presenter roles for choosing a course at one institution: the presenter loads
 * institution details and runs the course search, and answers through setEntInfo and
 * searchSuccessed.
 */
package com.garlanix.tg.parent.ui.search.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.course.bean.EntSearchResultParcelableBean;

import java.util.Map;

public interface ScanSerachEntContract {

    interface View extends BaseView{
        void searchSuccessed(boolean isSuccess, EntSearchResultParcelableBean.CourseBean course, String msg);
        void setEntInfo(EntSearchResultParcelableBean ent);
    }

    interface Presenter extends BasePresenter<View> {
        void searchCourseByEnt(Map<String, Object> params);
        void getEntInfo(Long eId,String ecode);
    }
}
