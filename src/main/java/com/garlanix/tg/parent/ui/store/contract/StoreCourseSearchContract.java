/*
 * Contract between a course search screen and its presenter. A location request, a course search
 * built from a query map and a recommended-store request go in. Every presenter method returns
 * void, so outcomes come back only through the View callbacks.
 */
package com.garlanix.tg.parent.ui.store.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.course.model.CourseSearchResult;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.store.model.StoreHomeBean;

import java.util.List;
import java.util.Map;

public interface StoreCourseSearchContract {

    public interface Presenter extends BasePresenter<View> {

        void startLocation();

        void searchCourse(Map<String, String> queryMap);

        void getRecommendStoreList(String catalogTitle, String latitude, String longitude);
    }

    public interface View extends BaseView {

        /**
         * The only View method here that returns a value, so the presenter side can read the
         * view's first-page state.
         */
        boolean isFirstPage();

        void onLocationFinish(boolean isSuccess, LocationBean location);

        /**
         * Despite its name it also reports failure: isSuccess decides the outcome, and items holds
         * course search results.
         */
        void onGetStoreListSuccess(boolean isSuccess, List<CourseSearchResult> items, ErrorResponse error);

        void onGetStoreHomeListSuccess(boolean isSuccess, StoreHomeBean storeHome, ErrorResponse error);
    }
}
