/*
 * Defines the view and presenter pair behind a coupon list page. It covers paged loads of two
 * coupon kinds, fetching an online course detail, and marking a coupon as used, and each of these
 * has its own view callback.
 */
package com.garlanix.tg.parent.ui.coupons.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseDetailBean;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;

public interface CouponsListContract {

    interface View extends BaseView {

        void onLoadSuccess(List data);

        void onLoadFailure(ErrorResponse errorResponse);

        /**
         * getPageSize and getStatus let the presenter read paging and list state from the view
         * instead of taking them as arguments.
         */
        int getPageSize();

        int getStatus();

        void getOnlineCourseDetailFinished(boolean isSuccess, OnlineCourseDetailBean data, String message);

        void setUsedCouponFinished(boolean isSucceed, Result result, String message);
    }

    interface Presenter extends BasePresenter<CouponsListContract.View> {

        void getCouponsList(String status, int currentPage, int source);

        void getElCouponsList(int page);

        void getOnlineCourseDetail(String id);

        void setUsedCoupon(String id);
    }
}
