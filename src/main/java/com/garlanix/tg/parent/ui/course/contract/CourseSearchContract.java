/*
 * MVP contract for course search: the presenter takes query parameters as string pairs, and the
 * view receives either a result list or an ErrorResponse.
 */
package com.garlanix.tg.parent.ui.course.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;

import java.util.List;
import java.util.Map;

public interface CourseSearchContract {

    interface View extends BaseView {

        /**
         * Declared as a raw List, so the element type is whatever the presenter supplies.
         */
        void onLoadSuccess(List list);

        void onLoadFailure(ErrorResponse errorResponse);
    }

    interface Presenter extends BasePresenter<View> {

        void searchCourse(Map<String, String> params);
    }
}
