/*
 * Declares the MVP pair for the new mall home: the Presenter fetches Vip5Bean data, starts
 * location and loads a shop list, and the View gets each result with a success flag and
 * ErrorResponse.
 */
package com.garlanix.tg.parent.ui.home.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.home.model.ShopListBean;
import com.garlanix.tg.parent.ui.newstore.bean.Vip5Bean;

import java.util.List;

public interface MallHomeNewContract {
    interface View extends BaseView {

        void getMallXjpSuccess(boolean isSuccess, Vip5Bean model, ErrorResponse error);

        void getShopListSuccess(boolean isSuccess, List<ShopListBean.VipProductResultVoList> list, ErrorResponse error);
    }

    interface Presenter extends BasePresenter<View> {
        void getMallXjp();

        void startLocation();

        void getShopList(String uuid, String shopCode, String sort);
    }
}
