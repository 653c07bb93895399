/*
 * Defines the view and presenter pair for one coupon's detail page: loading that detail, loading
 * an online course detail by id, and marking a coupon used. Each is reported to the view with a
 * success flag, and the course and used-coupon callbacks also carry a message.
 */
package com.garlanix.tg.parent.ui.coupons.contract;

import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.ui.coupons.model.ElCouponDetailBean;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseDetailBean;
import com.pelratro.soft.httplibrary.bean.Result;

public interface ElCouponDetailContract {
    interface View extends BaseView {

        void getElCouponDetailFinished(boolean isSuccess, ElCouponDetailBean data);

        void getOnlineCourseDetailFinished(boolean isSuccess, OnlineCourseDetailBean data, String message);

        void setUsedCouponFinished(boolean isSucceed, Result result, String message);
    }

    interface Presenter extends BasePresenter<ElCouponDetailContract.View> {

        void getElCouponDetail(String couponId);

        void getOnlineCourseDetail(String id);

        void setUsedCoupon(String id);
    }
}
