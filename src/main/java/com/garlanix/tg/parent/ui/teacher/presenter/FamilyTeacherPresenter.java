/*
 * Loads one page of family-teacher listings: the string filter parameters are reshaped by
 * TeacherHelper.convertFilterOptions, serialized to a JSON request body and sent through
 * TeacherApi together with the page index and size. The outcome reaches the view only through
 * getFamilyTeacherListFinish, and only while isAttach() reports the view attached.
 */
package com.garlanix.tg.parent.ui.teacher.presenter;

import com.garlanix.tg.parent.api.teacher.FamilyTeacherResult;
import com.garlanix.tg.parent.api.teacher.TeacherApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.teacher.contract.FamilyTeacherContract;
import com.garlanix.tg.parent.ui.teacher.utils.TeacherHelper;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FamilyTeacherPresenter extends BasePresenter3<FamilyTeacherContract.View> implements FamilyTeacherContract.Presenter {

    /**
     * The only source of network calls in this presenter; it is set once in the constructor.
     */
    private TeacherApi mTeacherApi;


    @Inject
    public FamilyTeacherPresenter(TeacherApi api) {
        mTeacherApi = api;
    }

    @Override
    public void getFamilyTeacherList(int pageIndex, int pageSize, Map<String, String> params) {
        // Empty values are dropped and comma-separated values become lists here, so the body
        // carries only filters that have a value.
        Map<String, Object> options = TeacherHelper.convertFilterOptions(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils2.toJsonString(options));
        addSubscribe(mTeacherApi.getFamilyTeacherList(pageIndex, pageSize, body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<Result<FamilyTeacherResult>>() {

                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // A failure reports success as false with no data, and passes an error
                            // object that ErrorFactory builds from the throwable rather than its
                            // raw message.
                            mView.getFamilyTeacherListFinish(false, null, ErrorFactory.loadErrorFrom(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<FamilyTeacherResult> familyTeacherResultResult) {
                        if (isAttach()) {
                            // Only the unwrapped payload is passed on; the Result wrapper itself
                            // is not.
                            mView.getFamilyTeacherListFinish(true, familyTeacherResultResult.getResult(), null);
                        }
                    }
                }));
    }
}
