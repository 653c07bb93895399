/*
 * Defines the view and presenter pair for loading a coupon store list: the presenter receives a
 * map of request parameters and answers through the view's success or failure callback.
 */
package com.garlanix.tg.parent.ui.coupons.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;

import java.util.List;
import java.util.Map;

public interface CouponStoreListContract {

    interface View extends BaseView {
        void onLoadSuccess(List list);

        void onLoadFailure(ErrorResponse errorResponse);
    }

    interface Presenter extends BasePresenter<CouponStoreListContract.View> {
        void getCouponStoreList(Map<String, Object> param);
    }
}
