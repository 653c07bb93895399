/*
 * Runs three coupon requests through CouponsApi and reports each result to the
 * ElCouponDetailContract view as a success flag plus data. Each call is chained through
 * RxSchedulers.ioMain(), subscribed with a LoadingHttpSubscribe built from the view, and
 * registered through addSubscribe. Failures never carry data: the view gets false and null, and
 * only the course-detail and used-coupon calls also pass the throwable's message.
 */
package com.garlanix.tg.parent.ui.coupons.presenter;

import com.garlanix.tg.parent.api.coupons.CouponsApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.coupons.contract.ElCouponDetailContract;
import com.garlanix.tg.parent.ui.coupons.model.ElCouponDetailBean;
import com.garlanix.tg.parent.ui.mooc.model.OnlineCourseDetailBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class ElCouponDetailPresenter extends BasePresenter3<ElCouponDetailContract.View> implements ElCouponDetailContract.Presenter {

    /**
     * Shared by all three requests and set once in the constructor.
     */
    private CouponsApi couponsApi;

    @Inject
    public ElCouponDetailPresenter(CouponsApi couponsApi) {
        this.couponsApi = couponsApi;
    }

    @Override
    public void getElCouponDetail(String UserNumber) {
        // The response result is forwarded as is, even when null, so the view can receive a null
        // detail together with a true flag.
        addSubscribe(couponsApi.getElCouponDetail(UserNumber)
                .compose(RxSchedulers.ioMain()).subscribe(new LoadingHttpSubscribe<Result<ElCouponDetailBean>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.getElCouponDetailFinished(false, null);
                    }

                    @Override
                    public void onSucceed(Result<ElCouponDetailBean> response) {
                        mView.getElCouponDetailFinished(true, response.getResult());
                    }
                })
        );
    }

    @Override
    public void getOnlineCourseDetail(String serialNumber) {
        addSubscribe(couponsApi.getOnlineCourseDetail(serialNumber)
                .compose(RxSchedulers.ioMain()).subscribe(new LoadingHttpSubscribe<Result<OnlineCourseDetailBean>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.getOnlineCourseDetailFinished(false, null,e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<OnlineCourseDetailBean> response) {
                        mView.getOnlineCourseDetailFinished(true, response.getResult(),response.getMessage());
                    }
                })
        );
    }

    @Override
    public void setUsedCoupon(String coupon) {
        // On success the whole Result object, not an inner value, is passed as the data argument
        // together with its message.
        addSubscribe(couponsApi.setUsedElCoupon(coupon)
                .compose(RxSchedulers.ioMain())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.setUsedCouponFinished(false, null,e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result response) {
                        mView.setUsedCouponFinished(true, response,response.getMessage());
                    }
                })
        );
    }
}
