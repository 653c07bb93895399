/*
 * Declares the home screen MVP pair: the Presenter starts location, home info, age, popup tip,
 * discovery product, coupon and gift package requests, and the View receives each result through
 * its matching callback. Several callbacks carry a success flag, while mallPopupTipsSuccess and
 * getGiftPackageSuccess carry none.
 */
package com.garlanix.tg.parent.ui.home.contract;

import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.ui.home.model.GiftPackage;
import com.garlanix.tg.parent.ui.home.model.HomeNewBean;
import com.garlanix.tg.parent.ui.map.util.LocationBean;
import com.garlanix.tg.parent.ui.newstore.bean.AgeBean;
import com.garlanix.tg.parent.ui.store.model.HomeCouponsBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;

import java.util.List;
import java.util.Map;

public interface HomeContract {

    interface Presenter extends BasePresenter<View> {

        void startLocation();

        void getHomeInfo(Map<String, String> map);

        void getAge();

        void mallPopupTips();

        void getDiscoveryPageProduct();

        void getHomeCouponsList();

        void getGiftPackage();

        void receiveGiftPackage();
    }

    interface View extends ILoadingViewSuccess {


        void onLocationFinish(boolean isSuccessful, LocationBean locationBean);


        void getAgeSueess(boolean isSuccessful, List<AgeBean> listBeans);

        void mallPopupTipsSuccess();

        void getDiscoveryPageProductFinish(boolean isSuccessful, HomeNewBean homeNewBean);

        /**
         * Passes the whole HttpResult rather than just the list, so the View gets the response
         * wrapper and not only the unwrapped coupons.
         */
        void getHomeCouponsListFinished(boolean isSuccessful, HttpResult<List<HomeCouponsBean>> httpResult);

        void getGiftPackageSuccess(GiftPackage giftPackage);

        void receiveGiftPackageFinish(boolean isSuccessful, String msg);
    }
}
