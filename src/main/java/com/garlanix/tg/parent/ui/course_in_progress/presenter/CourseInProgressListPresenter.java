/*
 * Loads a student's in-progress classes and the semester list, and submits renewal orders for
 * courses and meal plans, all through the injected CouponsApi. Each method builds one request and
 * runs it with the shared scheduler transform. It then registers the subscription with
 * addSubscribe and reports back through one view callback, which gets a success flag, the payload
 * and an error object built by ErrorFactory. Every callback checks isAttach() first, and nothing
 * reaches the view unless that check passes. The three renew methods serialize a map with Gson
 * into a UTF-8 JSON request body before posting it.
 */
package com.garlanix.tg.parent.ui.course_in_progress.presenter;

import com.google.gson.Gson;
import com.garlanix.tg.parent.api.coupons.CouponsApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.course_in_progress.bean.ComboRenewBean;
import com.garlanix.tg.parent.ui.course_in_progress.bean.MealOrderModel;
import com.garlanix.tg.parent.ui.course_in_progress.bean.OrderMergeRenewBean;
import com.garlanix.tg.parent.ui.course_in_progress.bean.ProgressListBean;
import com.garlanix.tg.parent.ui.course_in_progress.bean.SemesterListBean;
import com.garlanix.tg.parent.ui.course_in_progress.contract.CourseInProgressListContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CourseInProgressListPresenter extends BasePresenter3<CourseInProgressListContract.View> implements CourseInProgressListContract.Presenter {

    /**
     * Set once by the injecting constructor and used by every request method.
     */
    private CouponsApi mCouponsApi;

    @Inject
    public CourseInProgressListPresenter(CouponsApi couponsApi) {
        this.mCouponsApi = couponsApi;
    }

    /**
     * Only semesterCode is sent to the API. tag is not sent; it is handed back unchanged in both
     * callbacks, so the caller gets back the value it passed in.
     */
    @Override
    public void getClassList(int page, int pageSize, int tag, String semesterCode) {
        // compose applies the shared scheduler transform and subscribe starts it; addSubscribe keeps the
        // subscription so the presenter can release it with the view.
        addSubscribe(mCouponsApi.getClassList(semesterCode).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<List<ProgressListBean>>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // A failed request reports false with a null list and the error
                            // converted by ErrorFactory.
                            mView.getClassListSuccess(false, tag, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<List<ProgressListBean>> bean) {
                        if (isAttach()) {
                            // A response with a null result is reported as a failure with no error
                            // object. getSemesterList handles this case differently and builds an
                            // error from null.
                            if (bean.getResult() != null) {
                                mView.getClassListSuccess(true, tag, bean.getResult(), null);
                            } else {
                                mView.getClassListSuccess(false, tag, null, null);
                            }
                        }
                    }
                }));
    }

    @Override
    public void getSemesterList() {
        addSubscribe(mCouponsApi.getSemesterList().compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<SemesterListBean>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.getSemesterListSuccess(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<SemesterListBean> bean) {
                        if (isAttach()) {
                            if (bean.getResult()!=null){
                                mView.getSemesterListSuccess(true, bean.getResult(), null);
                            }else {
                                // A null result counts as failure, and the error is built by
                                // passing null to ErrorFactory, so the view gets whatever that
                                // returns rather than a bare null.
                                mView.getSemesterListSuccess(false, null, ErrorFactory.loadErrorFrom(null));
                            }

                        }
                    }
                }));
    }

    /**
     * Builds one combined renewal order for all selected items and posts it. The JSON carries
     * userId, userPhone and schoolOrderMergeRenewItemList, which holds one entry per element of
     * selectList in list order. An empty selectList still sends a request with an empty item
     * array.
     */
    @Override
    public void postAllRenew(String userId, String userPhone, List<ProgressListBean> selectList) {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("userPhone", userPhone);
        List<Object> list = new ArrayList<>();
        for (ProgressListBean courseInProgressDetailBean : selectList) {
            OrderMergeRenewBean renewBean = new OrderMergeRenewBean();
            // labelStatus 2 marks a meal item, so type becomes 2 and the entry carries the meal
            // product and meal management ids. For example, labelStatus 2 with mealProductId 15
            // gives type 2 and mealProductId "15".
            if (courseInProgressDetailBean.getLabelStatus() == 2) {
                renewBean.type = 2;
                renewBean.mealProductId = courseInProgressDetailBean.getMealProductId()+"";
                renewBean.studentMealManagementId = courseInProgressDetailBean.getStudentMealManagementId();
            } else if (courseInProgressDetailBean.getLabelStatus() == 3) {
                renewBean.type = 1;
                renewBean.courseProductId = courseInProgressDetailBean.getCourseProductId() + "";
            } else {
                renewBean.type = 1;
                renewBean.courseProductId = courseInProgressDetailBean.getCourseProductId() + "";
            }
            // Every entry, meal or course, carries the item's own id as studentCourseId.
            renewBean.studentCourseId = courseInProgressDetailBean.getId();
            list.add(renewBean);
        }
        param.put("schoolOrderMergeRenewItemList", list);
        String json = gson.toJson(param);
        // The body is sent as JSON with an explicit UTF-8 charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addSubscribe(mCouponsApi.postCourseMealRenew(requestBody).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<ComboRenewBean>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.postAllRenewSuccess(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<ComboRenewBean> bean) {
                        if (isAttach()) {
                            // The result is passed on without a null check, so the view can
                            // receive a null payload together with a true flag.
                            mView.postAllRenewSuccess(true, bean.getResult(), null);
                        }
                    }
                }));

    }

    /**
     * Renews one course by posting the two ids as a JSON object to the postComboRenew endpoint.
     * The outcome goes to postComboRenewSuccess.
     */
    @Override
    public void postCourseRenew(String courseProductId, String studentCourseId) {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("courseProductId", courseProductId);
        param.put("studentCourseId", studentCourseId);
        String json = gson.toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addSubscribe(mCouponsApi.postComboRenew(requestBody).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<ComboRenewBean>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.postComboRenewSuccess(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<ComboRenewBean> result) {
                        if (isAttach()) {
                            mView.postComboRenewSuccess(true, result.getResult(), null);
                        }
                    }
                }));
    }

    /**
     * Renews one meal plan. studentMealManagementId is an int, so Gson writes it as a JSON number,
     * while mealProductId stays a string. studentCourseId is not sent; it only comes back to the
     * view in the success callback.
     */
    @Override
    public void postMealRenew(String mealProductId, int studentMealManagementId, String studentCourseId) {
        Gson gson = new Gson();
        Map<String, Object> param = new HashMap<>();
        param.put("mealProductId", mealProductId);
        param.put("studentMealManagementId", studentMealManagementId);
        String json = gson.toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        addSubscribe(mCouponsApi.postMealRenew(requestBody).compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<MealOrderModel>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.postMealRenewSuccess(false, null, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<MealOrderModel> result) {
                        if (isAttach()) {
                            mView.postMealRenewSuccess(true, result.getResult(), studentCourseId, null);

                        }
                    }
                }));
    }

}
