/*
 * Loads home store pages: the Presenter takes parameters, a page number and a sort type, and the
 * View receives an HttpPager of HomeStoreBean with a success flag and ErrorResponse.
 */
package com.garlanix.tg.parent.ui.home.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.home.bean.HomeStoreBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;

import java.util.Map;

public interface MechanismContract {
    interface Presenter extends BasePresenter<View> {
        void getHomeStore(Map<String, String> map, int page, String sortType);
    }

    interface View extends ILoadingViewSuccess {
        void getHomeStoreSuccess(boolean isSuccess, HttpPager<HomeStoreBean> objectHttpPager, ErrorResponse error);
    }



}
