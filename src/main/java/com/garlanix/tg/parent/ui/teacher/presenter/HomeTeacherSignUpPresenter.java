/*
 * Drives the home-teacher sign-up screen with three independent requests: fetching the parent's
 * children to choose from, fetching a teacher's details by resume id, and submitting an order for
 * a chosen child and quantity. Each request is handled by a LoadingHttpSubscribe that is given the
 * view, and its result goes to the matching view callback only when isAttach() holds. The calls
 * share no state besides the two injected APIs, so the code imposes no order between them.
 */
package com.garlanix.tg.parent.ui.teacher.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.api.teacher.TeacherApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.ui.child.model.ChildInfo;
import com.garlanix.tg.parent.ui.course.model.FilterChildInfo;
import com.garlanix.tg.parent.ui.teacher.contract.HomeTeacherSignUpContract;
import com.garlanix.tg.parent.ui.teacher.model.HomeTeacherBean;
import com.garlanix.tg.parent.ui.teacher.model.TeacherOrderBean;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeTeacherSignUpPresenter extends BasePresenter3<HomeTeacherSignUpContract.View> implements HomeTeacherSignUpContract.Presenter {

    private TeacherApi mTeacherApi;
    private ChildApi mChildApi;

    @Inject
    public HomeTeacherSignUpPresenter(TeacherApi api, ChildApi childApi) {
        mTeacherApi = api;
        mChildApi = childApi;
    }

    @Override
    public void getChildList() {
        // The argument 0 is passed unchanged to queryChildrenList; the view callback fires only
        // for a non-null response with a non-empty list, so an empty or missing list leaves the
        // view uncalled.
        addSubscribe(mChildApi.queryChildrenList(0)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<HttpResult<List<ChildInfo>>>(mView) {

                    @Override
                    public void onSucceed(HttpResult<List<ChildInfo>> response) {
                        if (isAttach() && response != null && !ListUtils.isEmpty(response.getResult())) {
                            List<FilterChildInfo> results = new ArrayList<>();
                            // Each ChildInfo is wrapped one-to-one in a FilterChildInfo, keeping
                            // the order in which the server returned them.
                            for (ChildInfo item : response.getResult()) {
                                results.add(new FilterChildInfo(item));
                            }
                            mView.getChildListFinish(true, results);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        isAttach();
                    }
                }));
    }

    @Override
    public void getTeacherInfo(String resumeId) {
        addSubscribe(mTeacherApi.getHomeTeacherInfo(resumeId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<HomeTeacherBean>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // The failure path passes the throwable's raw message, unlike
                            // FamilyTeacherPresenter, which converts the throwable through
                            // ErrorFactory.
                            mView.getTeacherInfoFinished(false, null, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<HomeTeacherBean> response) {
                        if (isAttach()) {
                            // The whole Result is forwarded, not just its payload, along with the
                            // message it carries.
                            mView.getTeacherInfoFinished(true, response, response.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void submitSignUpInfo(String resumeId, String quantity, String childId) {
        // All three values go into the map as strings, so quantity is serialized as a JSON string
        // rather than a number.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("resumeId", resumeId);
        paramMap.put("quantity", quantity);
        paramMap.put("childId", childId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils2.toJson(paramMap));
        // The order goes through getHomeTeacherOrder with the JSON body built above, and the
        // resulting TeacherOrderBean reaches the view via submitSignUpInfoFinish.
        addSubscribe(mTeacherApi.getHomeTeacherOrder(body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<TeacherOrderBean>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            mView.submitSignUpInfoFinish(false, null, e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<TeacherOrderBean> result) {
                        if (isAttach()) {
                            mView.submitSignUpInfoFinish(true, result, result.getMessage());
                        }
                    }
                }));
    }
}
