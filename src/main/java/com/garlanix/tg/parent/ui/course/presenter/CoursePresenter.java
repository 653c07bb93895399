/*
 * Sends three course actions: updating the emergency contact, submitting a visit order and
 * submitting a trial order. Each method builds one request on the course API, moves it onto the
 * HTTP schedulers and shows the loading indicator through LoadingHttpSubscribe. The server's
 * success flag and message are forwarded to a matching view callback. Each Subscription is handed
 * to the base presenter, so pending calls are tracked with the presenter.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.parent.api.course.CourseApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.ui.course.contract.CourseContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxUtil;

import javax.inject.Inject;

import rx.Subscription;

public class CoursePresenter extends RxPresenter<CourseContract.View> implements CourseContract.Presenter {

    private CourseApi mCourseApi;

    @Inject
    public CoursePresenter(CourseApi mCourseApi) {
        this.mCourseApi = mCourseApi;
    }

    @Override
    public void updateEmergencyContact(String linkman, String linkmanPhone) {
        // On a transport failure this callback gets false with a null message, so the view must
        // accept a missing message here.
        Subscription updateEmergencyContact =  mCourseApi.updateEmergencyContact(linkman, linkmanPhone)
                .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult response) {
                        // A delivered reply is not treated as success by itself; isSuccess()
                        // passes the server's own verdict, so the view can still get false.
                        mView.onUpdateSuccess(response.isSuccess(), response.getMsg());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onUpdateSuccess(false, null);
                    }
                });

        addSubscribe(updateEmergencyContact);
    }

    @Override
    public void submitVisitOrder(Integer courseId, Long eId) {
        Subscription visitSubscribe =  mCourseApi.submitVisitOrder(courseId, eId)
                .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult response) {
                        mView.onSubmitVisitOrderSuccess(response.isSuccess(), response.getMsg());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onSubmitVisitOrderSuccess(false, e.getMessage());
                    }
                });
        addSubscribe(visitSubscribe);
    }

    @Override
    public void submitTrialOrder(Float amount, Integer courseId, Long eId) {
        // Arguments go to the API in the order they arrive: amount, course id, then eId. The
        // Subscription reuses the local name from the visit order but is a separate request,
        // registered on its own.
        Subscription visitSubscribe =  mCourseApi.submitTrialOrder(amount ,courseId , eId)
                .compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onSucceed(HttpResult response) {
                        mView.onSubmitTrialOrderSuccess(response.isSuccess(), response.getMsg());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.onSubmitTrialOrderSuccess(false, e.getMessage());
                    }
                });
        addSubscribe(visitSubscribe);
    }
}
