/*
 * Handles course refunds in three calls: checking an existing refund and showing the matching
 * status screen, submitting a refund request, and cancelling a refund by its id. All three go
 * through RxUtil's HTTP schedulers and LoadingHttpSubscribe. Each reports to the view with a
 * success flag plus a message or result and registers its Subscription with the base presenter.
 * The check is the call that drives screen state. After its plain finish callback, it maps the
 * returned refund's status to one of four UI modes.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.parent.api.course.CourseApi;
import com.garlanix.tg.parent.api.course.Refund;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.enums.RefundStatusType;
import com.garlanix.tg.parent.ui.course.contract.RefundCourseContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxUtil;

import javax.inject.Inject;

import rx.Subscription;

public class RefundCoursePresenter extends RxPresenter<RefundCourseContract.View> implements RefundCourseContract.Presenter {

    private static final String TAG = "MyCoursePresenter";
    private CourseApi mCourseApi;

    @Inject
    public RefundCoursePresenter(CourseApi courseApi) {
        this.mCourseApi = courseApi;
    }

    @Override
    public void refundCourse(Integer courseId, String lastDate, String content) {
        // The API takes the arguments in a different order from this method: content, then
        // lastDate, then courseId.
        Subscription refundSubscribe =  mCourseApi.refundCourse(content, lastDate, courseId)
                .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult response) {
                        mView.onRefundCourseFinish(response.isSuccess(), response.getMsg());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onRefundCourseFinish(false, e.getMessage());
                    }
                });
        addSubscribe(refundSubscribe);
    }

    @Override
    public void checkUserCourseRefund(String lastDate, Integer courseId) {
        Subscription checkSubscribe =  mCourseApi.checkUserCourseRefund(lastDate, courseId)
                .compose(RxUtil.<HttpResult<Refund>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<Refund>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<Refund> response) {
                        // The finish callback runs first with the raw result, and only then does
                        // the status branch below switch the UI, so the view has the data before
                        // any show call.
                        mView.onCheckUserCourseRefundFinish(response.isSuccess(), response.getResult(), null);
                        Refund result = response.getResult();
                        // No show call happens when the result is null or its status matches none
                        // of the listed codes, so the UI stays as it was.
                        if (result != null ) {
                            if (result.getStatus() == RefundStatusType.APPLYING.getCode()) {
                                mView.showApplyingUI();
                            } else if (result.getStatus() == RefundStatusType.CONFIRM.getCode()) {
                                mView.showConfirmUI();
                            } else if (result.getStatus() == RefundStatusType.REFUNDING.getCode()
                                    || result.getStatus() == RefundStatusType.REFUNDED.getCode() ) {
                                // Refunding and refunded share this finished screen, and both show
                                // the enterprise's content text.
                                mView.showFinishedUI(result.getEntContent());
                            } else if (result.getStatus() == RefundStatusType.REFUSE.getCode()) {
                                // A refused refund also shows the enterprise's content text, but
                                // on the refusal screen.
                                mView.showRefuseUI(result.getEntContent());
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // On failure only the finish callback runs, and no status screen is
                        // chosen.
                        mView.onCheckUserCourseRefundFinish(false, null, e.getMessage());

                    }
                });
        addSubscribe(checkSubscribe);
    }

    @Override
    public void cancelRefund(Integer refundId) {
        // Cancelling is keyed by the refund id rather than the course id used by the other two
        // calls.
        Subscription cancelSubscribe =  mCourseApi.cancelRefund(refundId)
                .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult response) {
                     mView.onCancelRefundFinish(response.isSuccess(), response.getMsg());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onCancelRefundFinish(false, e.getMessage());

                    }
                });
        addSubscribe(cancelSubscribe);
    }
}
