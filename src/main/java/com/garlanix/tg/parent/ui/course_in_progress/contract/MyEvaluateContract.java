/*
 * Pairs a presenter that loads evaluations by pageNum with a view that gets a success flag and a
 * CourseEvaluateModel through onLoadFinish; no page size is passed.
 */
package com.garlanix.tg.parent.ui.course_in_progress.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseEvaluateModel;

public interface MyEvaluateContract {

    interface Presenter extends BasePresenter<View>{
        public void getMyEvaluate(int pageNum);
    }

    interface View extends BaseView{
        public void onLoadFinish(boolean success, CourseEvaluateModel list);
    }

}
