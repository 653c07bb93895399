/*
 * Loads preferred agency pages: the Presenter takes parameters, a page, a sort name and a keyword,
 * and the View receives an HttpPager of nested shop product items with a success flag and
 * ErrorResponse.
 */
package com.garlanix.tg.parent.ui.home.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4StoreBean;
import com.pelratro.soft.httplibrary.bean.HttpPager;

import java.util.Map;

public interface PreferredAgencyContract {
    interface Presenter extends BasePresenter<View> {
        void getPreferredAgency(Map<String, String> params, int page, String sortName, String keyWord);
    }

    interface View extends ILoadingViewSuccess {

        void getPreferredAgencySuccess(boolean isSuccess, HttpPager<Vip4StoreBean.ShopProductResultVoListBean.ShopProductItemV2VoListBean> objectHttpPager, ErrorResponse error);
    }


}
