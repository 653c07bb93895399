/*
 * MVP contract for listing special-offer courses: the presenter takes query parameters as an
 * object map, and the view gets one callback carrying a success flag, the result and an error.
 */
package com.garlanix.tg.parent.ui.course.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.course.bean.SpecialCourseSearchResult;

import java.util.Map;

/**
 * 特价课程查询
 */
public interface SpecialOfferCourseListContract {

    interface View extends BaseView {

        /**
         * One callback covers both outcomes; check success before reading result or errorResponse.
         */
        void getSpecialOfferCourseListFinish(boolean success, SpecialCourseSearchResult result, ErrorResponse errorResponse);
    }

    interface Presenter extends BasePresenter<View> {

        void getSpecialOfferCourseList(Map<String, Object> params);
    }
}
