/*
 * Submits a new or edited homework built from a parameter map, then tells the view whether it
 * succeeded along with a message to show.
 */
package com.garlanix.tg.parent.ui.work.presenter;

import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.parent.api.work.WorkApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.work.contract.EditHomeworkContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.Map;

import javax.inject.Inject;

public class EditHomeworkPresenter extends BasePresenter3<EditHomeworkContract.View> implements EditHomeworkContract.Presenter {

    private WorkApi mWorkApi;

    @Inject
    public EditHomeworkPresenter(WorkApi workApi) {
        this.mWorkApi = workApi;
    }

    /**
     * generalRequestBody, inherited from BasePresenter3, turns the map into the request body, and
     * addSubscribe registers the resulting subscription with the presenter.
     */
    @Override
    public void addOrEditHomework(Map<String, Object> params) {
        addSubscribe(mWorkApi.commitHomework(generalRequestBody(params)).compose(RxSchedulers.<Result>ioMain())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        // On failure it reports false and passes the exception's own message as
                        // the text.
                        mView.addOrEditHomeworkFinish(false,e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result response) {
                        // When StringUtils.isEmpty reports the server message empty, the built-in
                        // success text is sent instead, so the view always gets a message to
                        // display.
                        mView.addOrEditHomeworkFinish(true, StringUtils.isEmpty(response.getMessage()) ? "发布成功" : response.getMessage());
                    }
                }));

    }
}
