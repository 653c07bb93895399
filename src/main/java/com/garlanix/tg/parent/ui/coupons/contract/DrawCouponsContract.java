/*
 * Defines the view and presenter pair for the coupon claim list: paged loading from a parameter
 * map, and claiming one coupon by a Long id, reported with a success flag and a message.
 */
package com.garlanix.tg.parent.ui.coupons.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;

import java.util.List;
import java.util.Map;

public interface DrawCouponsContract {

    interface View extends BaseView {
        void onLoadSuccess(List data);

        void onLoadFailure(ErrorResponse errorResponse);

        int getPage();

        void obtainCouponsSuccess(boolean isSuccess, String result);
    }

    interface Presenter extends BasePresenter<DrawCouponsContract.View> {
        void getCouponList(Map<String, Object> param);

        void obtainCoupons(Long id);
    }
}
