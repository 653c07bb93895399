/*
 * Defines the view and presenter pair for listing stores for a coupon number near a location, with
 * latitude and longitude passed as strings and results sent to success or failure callbacks.
 */
package com.garlanix.tg.parent.ui.coupons.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;

import java.util.List;

public interface ElCouponStoreListContract {

    interface View extends BaseView {

        void onLoadSuccess(List data);

        void onLoadFailure(ErrorResponse errorResponse);

    }

    interface Presenter extends BasePresenter<ElCouponStoreListContract.View> {

        void getElCouponStoreList(String couponNumber, String latitude, String longitude);

    }
}
