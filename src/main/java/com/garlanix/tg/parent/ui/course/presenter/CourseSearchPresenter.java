/*
 * Sends a course search request built from caller-supplied query parameters for the search view.
 * The call runs through RxSchedulers.applySchedulers and a LoadingHttpSubscribe bound to mView.
 * The subscription is handed to addSubscribe so the base presenter tracks it.
 */
package com.garlanix.tg.parent.ui.course.presenter;

import com.garlanix.tg.parent.api.course.CourseApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.course.contract.CourseSearchContract;
import com.pelratro.soft.httplibrary.bean.Pager;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.Map;

import javax.inject.Inject;

public class CourseSearchPresenter extends BasePresenter3<CourseSearchContract.View>
        implements CourseSearchContract.Presenter {

    CourseApi mCourseApi;

    @Inject
    public CourseSearchPresenter(CourseApi courseApi) {
        mCourseApi = courseApi;
    }


    @Override
    public void searchCourse(Map<String, String> params) {
        // params are passed to CourseApi.searchCourse unchanged, and the response is typed as a
        // Result wrapping a Pager.
        addSubscribe(mCourseApi.searchCourse(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<Pager>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {

                    }

                    @Override
                    public void onSucceed(Result<Pager> result) {

                    }
                }));
    }
}
