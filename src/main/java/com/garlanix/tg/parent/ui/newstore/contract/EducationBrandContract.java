/*
 * Pairs two brand requests with two view callbacks, getEducationBrandList and
 * getEducationBrandSearchList, whose names match on both sides and whose results share the
 * BrandBean type.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.bean.BrandBean;

import java.util.Map;

import retrofit2.http.QueryMap;

public interface EducationBrandContract {
    interface View extends BaseView {


        void getEducationBrandList(boolean isRefresh, BrandBean bean,
                                 ErrorResponse error);
        void getEducationBrandSearchList(boolean isRefresh, BrandBean bean,
                                ErrorResponse error);

    }

    interface Presenter extends BasePresenter<View> {
        void getEducationBrandList(String name);
        /**
         * Takes its filters as a name-to-value map instead of fixed parameters, so the caller
         * decides which keys are sent.
         */
        void getEducationBrandSearchList(@QueryMap Map<String, Object> params);
    }
}
