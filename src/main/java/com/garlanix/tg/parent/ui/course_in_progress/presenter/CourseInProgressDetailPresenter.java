/*
 * Loads three things for one in-progress course through CouponsApi: the course detail, a package
 * renewal and the course timetable. Each method runs its API call on the schedulers from
 * RxSchedulers.applySchedulers() and registers the subscription with addSubscribe. The result is
 * handled by a LoadingHttpSubscribe bound to the view. Every callback sends a matching view method
 * a success flag, the payload (null on failure) and an error value. It does so only while
 * isAttach() is true, so a detached view receives nothing.
 */
package com.garlanix.tg.parent.ui.course_in_progress.presenter;

import com.google.gson.Gson;
import com.garlanix.tg.parent.api.coupons.CouponsApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.course_in_progress.bean.ComboRenewBean;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseInProgressDetailBean;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseTimetableBean;
import com.garlanix.tg.parent.ui.course_in_progress.contract.CourseInProgressDetailContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * CourseInProgressDetailPresenter
 * Presenter 层
 */
public class CourseInProgressDetailPresenter extends BasePresenter3<CourseInProgressDetailContract.View> implements CourseInProgressDetailContract.Presenter {

    private CouponsApi mCouponsApi;

    @Inject
    public CourseInProgressDetailPresenter(CouponsApi couponsApi) {
        mCouponsApi = couponsApi;
    }

    @Override
    public void getClassDetail(String id, String studentMealManagementId, long courseProductId) {
        // On success the error argument is ErrorFactory.loadErrorFrom(null), whereas the other two
        // methods pass a plain null. The view's handler therefore receives whatever that call
        // returns when there is no throwable.
        addSubscribe(mCouponsApi.getClassDetail(id, studentMealManagementId, courseProductId).compose(RxSchedulers.applySchedulers()).subscribe(new LoadingHttpSubscribe<Result<CourseInProgressDetailBean>>(mView) {
            @Override
            public void onFailed(Throwable throwable) {
                // ErrorFactory.loadErrorFrom converts the throwable into the value the view
                // expects. The throwable itself is not passed on.
                if (isAttach()) {
                    mView.getClassDetailSuccess(false, null, ErrorFactory.loadErrorFrom(throwable));
                }
            }

            @Override
            public void onSucceed(Result<CourseInProgressDetailBean> result) {
                if (isAttach()) {
                    mView.getClassDetailSuccess(true, result.getResult(), ErrorFactory.loadErrorFrom(null));
                }
            }
        }));
    }

    @Override
    public void getComboRenew(String courseProductId, String studentCourseId) {

        Gson gson = new Gson();
        // The map holds Strings, so both ids are sent as JSON strings. Here courseProductId is a
        // String, while getClassDetail takes it as a long.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("courseProductId", courseProductId);
        hashMap.put("studentCourseId", studentCourseId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(hashMap));
        addSubscribe(mCouponsApi.postComboRenew(body).compose(RxSchedulers.applySchedulers()).subscribe(new LoadingHttpSubscribe<Result<ComboRenewBean>>(mView) {
            @Override
            public void onFailed(Throwable throwable) {
                if (isAttach()) {
                    mView.getComboRenewSuccess(false, null, ErrorFactory.loadErrorFrom(throwable));
                }
            }

            @Override
            public void onSucceed(Result<ComboRenewBean> result) {
                if (isAttach()) {
                    mView.getComboRenewSuccess(true, result.getResult(), null);
                }
            }
        }));
    }

    @Override
    public void getCourseTimetable(String courseStudentId) {
        // Only the course-student id is sent. On failure the view gets a null timetable together
        // with the converted error.
        addSubscribe(mCouponsApi.getCourseTimetable(courseStudentId).compose(RxSchedulers.applySchedulers()).subscribe(new LoadingHttpSubscribe<Result<CourseTimetableBean>>(mView) {
            @Override
            public void onFailed(Throwable throwable) {
                if (isAttach()) {
                    mView.getCourseTimetableSuccess(false, null, ErrorFactory.loadErrorFrom(throwable));
                }
            }

            @Override
            public void onSucceed(Result<CourseTimetableBean> result) {
                if (isAttach()) {
                    mView.getCourseTimetableSuccess(true, result.getResult(), null);
                }
            }
        }));
    }
}
