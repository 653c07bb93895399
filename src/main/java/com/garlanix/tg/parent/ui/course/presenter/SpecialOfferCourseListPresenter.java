/*
 * Fetches the special-offer course list for its view from a caller-built parameter map and reports
 * the outcome through getSpecialOfferCourseListFinish. It uses a plain HttpSubscribe, not the
 * LoadingHttpSubscribe that the sign-up presenters pass mView to. The subscription is registered
 * with addSubscribe.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.parent.api.course.CourseApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.course.bean.SpecialCourseSearchResult;
import com.garlanix.tg.parent.ui.course.contract.SpecialOfferCourseListContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.Map;

import javax.inject.Inject;

public class SpecialOfferCourseListPresenter extends BasePresenter3<SpecialOfferCourseListContract.View>
        implements SpecialOfferCourseListContract.Presenter {

    private CourseApi mCourseApi;

    @Inject
    public SpecialOfferCourseListPresenter(CourseApi courseApi) {
        mCourseApi = courseApi;
    }

    @Override
    public void getSpecialOfferCourseList(Map<String, Object> params) {
        addSubscribe(mCourseApi.getSpecialCourseList(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<SpecialCourseSearchResult>>() {

                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // Every failure is reported as ErrorFactory.serverError(), whatever
                            // the throwable was, so a timeout and a server fault look the same to
                            // the view.
                            mView.getSpecialOfferCourseListFinish(false, null, ErrorFactory.serverError());
                        }
                    }

                    @Override
                    public void onSucceed(Result<SpecialCourseSearchResult> response) {
                        if (isAttach()) {
                            mView.getSpecialOfferCourseListFinish(true, response.getResult(), null);
                        }
                    }
                }));
    }

}
