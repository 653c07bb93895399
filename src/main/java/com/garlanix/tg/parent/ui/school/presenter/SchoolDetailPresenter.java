/*
 * Fetches the detail record of one school by id and reports it through getSchoolDetailFinished.
 * The request uses the loading variants of the scheduler and of the subscriber, which receives the
 * view, and is handed to addSubscribe.
 */
package com.garlanix.tg.parent.ui.school.presenter;

import com.garlanix.tg.parent.api.school.SchoolApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.school.contract.SchoolDetailContract;
import com.garlanix.tg.parent.ui.school.model.SchoolDetailBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class SchoolDetailPresenter extends BasePresenter3<SchoolDetailContract.View>
        implements SchoolDetailContract.Presenter {

    private SchoolApi schoolApi;

    @Inject
    public SchoolDetailPresenter(SchoolApi schoolApi) {
        this.schoolApi = schoolApi;
    }

    @Override
    public void getSchoolDetail(String schoolId) {
        // Unlike the list presenters there is no isAttach() check; detachView unsubscribes this
        // request, so the callbacks never run after the view has detached.
        addSubscribe(schoolApi.getSchoolDetail(schoolId)
                .compose(RxSchedulers.applyLoadingSchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<SchoolDetailBean>>(mView) {

                    @Override
                    public void onFailed(Throwable e) {
                        // On failure the view gets only the throwable's message, which can be
                        // null, not an ErrorFactory error as the list presenters send.
                        mView.getSchoolDetailFinished(false, null, e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<SchoolDetailBean> schoolDetailBeanResult) {
                        // On success the whole Result wrapper is passed, not just the bean,
                        // together with the server message; the view takes the SchoolDetailBean
                        // out itself.
                        mView.getSchoolDetailFinished(true, schoolDetailBeanResult, schoolDetailBeanResult.getMessage());
                    }
                }));
    }
}
