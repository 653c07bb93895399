/*
 * Sends one course evaluation to the server through CouponsApi and reports the outcome to the
 * view. postCourseEvaluate copies eight fields of the model into a map, serializes the map with
 * Gson into a JSON request body and subscribes to the API call on the schedulers from
 * RxSchedulers.applySchedulers(). The subscription is registered with addSubscribe, and the view's
 * submitFinish receives true or false.
 */
package com.garlanix.tg.parent.ui.course_in_progress.presenter;

import com.google.gson.Gson;
import com.garlanix.tg.parent.api.coupons.CouponsApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.course_in_progress.bean.CourseEvaluateModel;
import com.garlanix.tg.parent.ui.course_in_progress.contract.CourseEvaluateContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourseEvaluatePresenter extends BasePresenter3<CourseEvaluateContract.View> implements CourseEvaluateContract.Presenter {


    private CouponsApi mCouponsApi;

    @Inject
    public CourseEvaluatePresenter(CouponsApi couponsApi) {
        mCouponsApi = couponsApi;
    }

    @Override
    public void postCourseEvaluate(CourseEvaluateModel courseEvaluateModel) {

        Gson gson = new Gson();
        // Map values are typed as Object, so the scores, flags and ids keep their own JSON types
        // rather than becoming strings. The keys are the request's field names.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("content", courseEvaluateModel.getContent());
        hashMap.put("courseQualityScore", courseEvaluateModel.getCourseQualityScore());
        hashMap.put("orderExperienceScore", courseEvaluateModel.getOrderExperienceScore());
        hashMap.put("platformServiceScore", courseEvaluateModel.getPlatformServiceScore());
        hashMap.put("evaluation", courseEvaluateModel.getEvaluation());
        hashMap.put("anonymous", courseEvaluateModel.getAnonymous());
        hashMap.put("studentCourseId", courseEvaluateModel.getStudentCourseId());
        hashMap.put("id", courseEvaluateModel.getId());

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(hashMap));
        // The returned model is ignored. The view learns only whether the call completed or
        // failed.
        addSubscribe(mCouponsApi.postCourseEvaluate(body).compose(RxSchedulers.applySchedulers()).subscribe(new HttpSubscribe<Result<CourseEvaluateModel>>() {
            @Override
            public void onFailed(Throwable throwable) {
                mView.submitFinish(false);
            }

            @Override
            public void onSucceed(Result<CourseEvaluateModel> result) {

                mView.submitFinish(true);
            }
        }));
    }
}
