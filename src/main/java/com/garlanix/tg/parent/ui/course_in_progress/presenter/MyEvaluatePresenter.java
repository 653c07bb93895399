/*
 * Fetches the evaluation for one student course and hands it to the view. getMyEvaluate sends
 * studentCourseId to CouponsApi, applies the shared schedulers and keeps the subscription with
 * addSubscribe. On success it calls onLoadFinish(true, result). It uses a plain HttpSubscribe and
 * checks no attachment before touching mView.
 */
package com.garlanix.tg.parent.ui.course_in_progress.presenter;

import com.garlanix.tg.parent.api.coupons.CouponsApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseEvaluateModel;
import com.garlanix.tg.parent.ui.course_in_progress.contract.MyEvaluateContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

/**
 * 我的评价
 */
public class MyEvaluatePresenter extends BasePresenter3<MyEvaluateContract.View> implements MyEvaluateContract.Presenter {
    private CouponsApi mCouponsApi;

    @Inject
    public MyEvaluatePresenter(CouponsApi couponsApi) {
        this.mCouponsApi = couponsApi;
    }

    @Override
    public void getMyEvaluate(int studentCourseId) {
        addSubscribe(mCouponsApi.getMyEvaluate(studentCourseId).compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<CourseEvaluateModel>>() {
                    @Override
                    public void onSucceed(Result<CourseEvaluateModel> bean) {
                        mView.onLoadFinish(true,bean.getResult());
                    }

                    // A failed request is not passed on, so the view gets no onLoadFinish call at
                    // all.
                    @Override
                    public void onFailed(Throwable e) {

                    }
                }));
    }
}
