package com.garlanix.tg.parent.ui.mooc.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourse;

import java.util.List;
import java.util.Map;

/**
 * Contract for the online-course lists (search, mine, favourites).
 */
public interface OnlineCourseListContract {

    interface View extends BaseView {
        void getOnlineCourseListFinish(boolean success, List<OnlineCourse> list, ErrorResponse errorResponse);

        /**
         * Only a successful options load calls this. There is no failure callback for it.
         */
        void getOnlineCourseFilterOptionsSuccess(List<String> gradeList, List<String> subjectList);

        void deleteSubscribeCourseFinish(boolean success, String message);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * type 4: my courses, 5: favourites, other: search with params (2 loads the filter
         * options first).
         */
        void getOnlineCourseList(int type, int page, int pageSize, Map<String, String> params);

        /**
         * Several courses are removed in one request. One result comes back in
         * deleteSubscribeCourseFinish.
         */
        void deleteSubscribeCourse(List<String> courseIds);
    }
}
