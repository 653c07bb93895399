/*
 * Pairs getVip4Store with getVip4StoreSuccess, which delivers ShopProductResultVoListBean items
 * and an ErrorResponse.
 */
package com.garlanix.tg.parent.ui.newstore.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.bean.Vip4StoreBean;

import java.util.List;
import java.util.Map;

public interface Vip4StoreContract {
    interface View extends BaseView {


        void getVip4StoreSuccess(boolean isRefresh, List<Vip4StoreBean.ShopProductResultVoListBean> list,
                                 ErrorResponse error);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Combines a String map of filters with a numeric shopId and string coordinates.
         */
        void getVip4Store(Map<String,String> map, int shopId, String lon, String lat);
    }
}
