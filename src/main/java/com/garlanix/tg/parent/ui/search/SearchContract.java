/*
 * Pairs a search screen's view with its presenter: each presenter request returns nothing, and its
 * outcome arrives later through the view callback of matching name, which carries an isCache flag,
 * the data and an ErrorResponse.
 */
package com.garlanix.tg.parent.ui.search;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.bean.NewSchoolDetailBean;

import java.util.List;
import java.util.Map;

public interface SearchContract {

    interface View extends BaseView {

        void getSchoolDetailSuccess(boolean isCache, NewSchoolDetailBean bean, ErrorResponse error);

        void getSearchFindFinish(boolean isCache, List<String> data, ErrorResponse error);

        void getSearchListFinish(boolean isCache, SearchBean data, ErrorResponse error);

        void getSearchProductListFinish(boolean isCache, List<SearchBean.ProductDataBean> data, ErrorResponse error);
    }

    interface Presenter extends BasePresenter<View> {

        void getSchoolDetail(int schoolId, int routeType);

        void getSearchFind();

        /**
         * Takes an open-ended String-to-Object map, so its keys are not checked when compiling.
         */
        void getSearchList(Map<String, Object> params);

        void getSearchProductList(Map<String, Object> params);
    }
}
