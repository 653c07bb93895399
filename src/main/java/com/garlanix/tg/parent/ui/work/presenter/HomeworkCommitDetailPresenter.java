/*
 * Drives the commit detail screen: it fetches one student's commit detail for a homework and
 * deletes a single commit, reporting each outcome to the view. Both calls go through WorkApi,
 * apply the RxSchedulers.ioMain transformer and register their subscription with addSubscribe. The
 * fetch uses HttpSubscribe with its own success test, while the delete uses LoadingHttpSubscribe,
 * which is given the view.
 */
package com.garlanix.tg.parent.ui.work.presenter;

import com.garlanix.tg.parent.api.work.WorkApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.work.contract.HomeworkCommitDetailContract;
import com.garlanix.tg.parent.ui.work.model.HomeworkCommitDetail;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class HomeworkCommitDetailPresenter extends BasePresenter3<HomeworkCommitDetailContract.View> implements HomeworkCommitDetailContract.Presenter {

    private WorkApi mWorkApi;

    @Inject
    public HomeworkCommitDetailPresenter(WorkApi workApi){
        mWorkApi = workApi;
    }

    /**
     * commitId is final so the anonymous subscriber can capture it and return it in both outcomes,
     * letting the view tell which commit the result belongs to.
     */
    @Override
    public void deleteCommitWork(final String commitId) {
        addSubscribe(mWorkApi.deleteCommitHomework(commitId).compose(RxSchedulers.<Result>ioMain())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.deleteCommitWorkFinish(false,commitId,e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result response) {
                        mView.deleteCommitWorkFinish(true,commitId,response.getMessage());

                    }
                }));
    }

    @Override
    public void getHomeworkCommitDetail(String studentId, String workId) {
        addSubscribe(mWorkApi.getHomeworkCommitDetail(studentId,workId).compose(RxSchedulers.<Result<HomeworkCommitDetail>>ioMain())
                .subscribe(new HttpSubscribe<Result<HomeworkCommitDetail>>() {
                      // Treats a response as successful when its code is 250 or 200; any other
                      // code, for example 500, makes this return false.
                      @Override
                      protected boolean isSuccess(Result<HomeworkCommitDetail> response) {
                          return response.getCode() == 250 || response.getCode() == 200;

                      }

                      @Override
                      public void onFailed(Throwable e) {
                          // ErrorFactory.loadErrorFrom turns the throwable into the view's error
                          // argument, and the detail argument is null.
                          mView.onLoadingSucceed(false, null, ErrorFactory.loadErrorFrom(e));

                      }

                      @Override
                      public void onSucceed(Result<HomeworkCommitDetail> response) {
                          // The view gets the whole Result, not just getResult(), so it can read
                          // the code and message as well as the HomeworkCommitDetail.
                          mView.onLoadingSucceed(true, response, null);
                      }
                  }));

    }
}
