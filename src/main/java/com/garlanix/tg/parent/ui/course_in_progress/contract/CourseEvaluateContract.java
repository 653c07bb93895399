/*
 * Pairs a presenter that posts a CourseEvaluateModel with a view told through submitFinish only
 * whether the submission succeeded; no response data comes back.
 */
package com.garlanix.tg.parent.ui.course_in_progress.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseEvaluateModel;

public interface CourseEvaluateContract {

    interface Presenter extends BasePresenter<View>{

        public void postCourseEvaluate(CourseEvaluateModel params);
    }

    interface View extends BaseView{
        public void submitFinish(boolean success);
    }
}
