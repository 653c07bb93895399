/*
 * Drives a coupon list screen with four CouponsApi requests: two paged lists, an online course
 * lookup, and marking a coupon as used. The page size, and for the second list also the status,
 * are read from the view when each call is made, while the page index comes from the caller. The
 * list loads report through onLoadSuccess or onLoadFailure and fall back to an empty list when the
 * response is incomplete. The other two requests use LoadingHttpSubscribe bound to the view and
 * report a success flag, data and message through their own finished callbacks. Every subscription
 * goes through the inherited addSubscribe.
 */
package com.garlanix.tg.parent.ui.coupons.presenter;

import com.garlanix.tg.parent.api.coupons.CouponsApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.coupons.contract.CouponsListContract;
import com.garlanix.tg.parent.ui.coupons.model.CouponsBeanV2;
import com.garlanix.tg.parent.ui.coupons.model.ElCouponsBean;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseDetailBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class CouponsListPresenter extends BasePresenter3<CouponsListContract.View> implements CouponsListContract.Presenter {

    private CouponsApi couponsApi;

    @Inject
    public CouponsListPresenter(CouponsApi couponsApi){
        this.couponsApi = couponsApi;
    }


    @Override
    public void getCouponsList(String status,int pageIndex, int sourceType) {

        // The page size is read from mView at the moment the request is built, while status,
        // pageIndex and sourceType come from the caller. For example, page 2 with a view page size
        // of 10 requests items 11 to 20, if the server counts pages from 1.
        addSubscribe(couponsApi.getCouponsListV2(status, mView.getPageSize(), pageIndex,sourceType)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<CouponsBeanV2>>() {

                    @Override
                    public void onSucceed(Result<CouponsBeanV2> response) {
                        // The response, its result, the coupon list wrapper and its inner list are
                        // all checked in turn, and any null leads to an empty list being delivered
                        // instead.
                        if (response != null && response.getResult() != null && response.getResult().getCouponList() != null && response.getResult().getCouponList().getList() != null) {
                            mView.onLoadSuccess(response.getResult().getCouponList().getList());
                        } else {
                            mView.onLoadSuccess(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onLoadFailure(ErrorFactory.loadErrorFrom(e));
                    }
                })
        );
    }


    @Override
    public void getElCouponsList(int pageIndex) {
        // Here status is taken from the view, not from a parameter, so the view must already hold
        // the chosen status when this is called.
        addSubscribe(couponsApi
                .getElCouponsList(mView.getStatus(), mView.getPageSize(), pageIndex)
                .compose(RxSchedulers.io())
                .subscribe(new HttpSubscribe<Result<ElCouponsBean>>() {

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onLoadFailure(ErrorFactory.loadErrorFrom(e));
                    }

                    @Override
                    public void onSucceed(Result<ElCouponsBean> response) {
                        // A missing result, card list or inner list makes this deliver an empty
                        // list instead of failing.
                        if (response.getResult() != null && response.getResult().getCouponCardList() != null && response.getResult().getCouponCardList().getList() != null) {
                            mView.onLoadSuccess(response.getResult().getCouponCardList().getList());
                        } else {
                            mView.onLoadSuccess(new ArrayList());
                        }
                    }
                }));
    }

    @Override
    public void getOnlineCourseDetail(String serialNumber) {
        addSubscribe(couponsApi.getOnlineCourseDetail(serialNumber)
                .compose(RxSchedulers.io())
                .subscribe(new LoadingHttpSubscribe<Result<OnlineCourseDetailBean>>(mView) {

                    @Override
                    public void onFailed(Throwable e) {
                        // On failure the view receives false, no detail object, and the
                        // throwable's message, which can itself be null.
                        mView.getOnlineCourseDetailFinished(false, null, e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<OnlineCourseDetailBean> response) {
                        // The result is passed on without a check, so the view can receive true
                        // with a null detail, together with the server message.
                        mView.getOnlineCourseDetailFinished(true, response.getResult(), response.getMessage());
                    }
                })
        );
    }

    @Override
    public void setUsedCoupon(String id) {
        addSubscribe(couponsApi.setUsedElCoupon(id)
                .compose(RxSchedulers.io())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {

                    @Override
                    public void onFailed(Throwable e) {
                        // On failure the view receives a null response and the exception's
                        // message.
                        mView.setUsedCouponFinished(false, null, e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result response) {
                        // The whole raw Result is handed over, so the view reads the outcome from
                        // its fields and message; no typed payload is involved.
                        mView.setUsedCouponFinished(true, response, response.getMessage());
                    }
                })
        );
    }


}
