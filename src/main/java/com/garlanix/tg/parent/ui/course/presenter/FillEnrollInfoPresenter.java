/*
 * Backs the enrollment form with four server calls on the course API: loading enterprise settings
 * for an eId, computing the fee, submitting the order and checking an inviter's phone number.
 * Every call goes through RxUtil's HTTP schedulers and LoadingHttpSubscribe, so the view shows a
 * loading indicator while it runs. Each outcome is reported through one finish callback per call.
 * Callbacks that carry data get the server's success flag, the parsed result and a null message on
 * a reply. On failure they get false, null and the exception message. The view decides the order
 * of calls, and no state is kept between them beyond the base presenter's subscriptions.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.parent.api.course.CourseApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.ui.course.bean.EntSettingBean;
import com.garlanix.tg.parent.ui.course.bean.FeeBean;
import com.garlanix.tg.parent.ui.course.bean.OrderBean;
import com.garlanix.tg.parent.ui.course.contract.FillEnrollInfoContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxUtil;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class FillEnrollInfoPresenter extends RxPresenter<FillEnrollInfoContract.View> implements  FillEnrollInfoContract.Presenter{

    CourseApi mCourseApi;

    @Inject
    public FillEnrollInfoPresenter(CourseApi mCourseApi) {
        this.mCourseApi = mCourseApi;
    }

    @Override
    public void queryEntSetting(Long eId) {
        Subscription querySubscribe =  mCourseApi.queryEntSetting(eId)
                .compose(RxUtil.<HttpResult<EntSettingBean>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<EntSettingBean>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<EntSettingBean> response) {
                        // The view receives getResult() as is, beside the success flag, so it
                        // should check the flag before reading the settings.
                        mView.onQureyEntSettingFinish(response.isSuccess(), response.getResult(), null);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onQureyEntSettingFinish(false, null, e.getMessage());
                    }
                });
        addSubscribe(querySubscribe);
    }

    @Override
    public void computeFee(Map<String, Object> params) {
        // The params map is forwarded unchanged; the caller and the API define its keys, not this
        // method.
        Subscription computeSubscribe =  mCourseApi.computeFee(params)
                .compose(RxUtil.<HttpResult<FeeBean>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<FeeBean>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<FeeBean> response) {
                        mView.onComputeFeeFinish(response.isSuccess(), response.getResult(), null);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onComputeFeeFinish(false, null, e.getMessage());
                    }
                });
        addSubscribe(computeSubscribe);
    }

    @Override
    public void submitOrder(Map<String, Object> params) {
        // A successful reply hands the OrderBean to the view, and a failure passes null with the
        // exception message.
        Subscription trialSubscribe =  mCourseApi.submitOrder(params)
                .compose(RxUtil.<HttpResult<OrderBean>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<OrderBean>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<OrderBean> response) {
                        mView.onSubmitOrderFinish(response.isSuccess(), response.getResult(), null);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onSubmitOrderFinish(false, null, e.getMessage());
                    }
                });
        addSubscribe(trialSubscribe);
    }

    @Override
    public void checkInviterPhone(String inviterPhone) {
        // Only the phone string is sent; on a transport error the view gets false plus the
        // exception message instead of a server message.
        Subscription tuiRenSubscribe =  mCourseApi.checkInviterPhone(inviterPhone)
                .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult response) {
                        // The server's own success flag decides whether the inviter is valid,
                        // and the server message goes with it.
                        mView.onCheckInviterPhoneFinish(response.isSuccess(), response.getMsg());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onCheckInviterPhoneFinish(false, e.getMessage());
                    }
                });
        addSubscribe(tuiRenSubscribe);
    }

}
