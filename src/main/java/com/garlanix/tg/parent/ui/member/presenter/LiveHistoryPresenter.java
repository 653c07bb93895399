/*
 * Drives the live-viewing history screen: each public method builds its request, sends one call
 * through the store API, and reports the outcome to the attached view through a matching ...Finish
 * callback. Both history operations go to the same watchLiveHistory endpoint and differ only in
 * the parameter map they send, while the status lookup uses getLiveStatus. Each subscription is
 * handed to addSubscribe so the base presenter holds it, and the two history flows check isAttach
 * before touching mView.
 */
package com.garlanix.tg.parent.ui.member.presenter;

import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.ui.child.circle.model.LoadMoreBean;
import com.garlanix.tg.parent.ui.home.bean.SchoolLiveModel;
import com.garlanix.tg.parent.ui.member.contract.LivingHistoryContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class LiveHistoryPresenter
        extends BasePresenter3<LivingHistoryContract.View> implements LivingHistoryContract.Presenter {
    

    /**
     * Sends status=1 to watchLiveHistory as the delete request. The response body is not read; the
     * view only learns success or failure through deleteLivingHistoryFinish, with an ErrorFactory
     * error on failure and null on success.
     */
    @Override
    public void deleteLivingHistory() {
        Timber.e("删除");
        Map<String, Object> map = new HashMap<>();
        map.put("status", 1);
        // The dialog is opened before subscribing, and each callback dismisses it, but only while
        // the view is still attached.
        mView.showLoadingDialog("");
        addSubscribe(ApiFactory.getStoreApi()
                               .watchLiveHistory(map)
                               .compose(RxSchedulers.<Result<LoadMoreBean<SchoolLiveModel>>>applySchedulers())
                               .subscribe(new HttpSubscribe<Result<LoadMoreBean<SchoolLiveModel>>>() {
                                   @Override
                                   public void onFailed(Throwable e) {
                                       // A detached view gets neither the dismissal nor the
                                       // result.
                                       if (isAttach()) {
                                           mView.dismissLoadingDialog();
                                           mView.deleteLivingHistoryFinish(false, ErrorFactory.loadErrorFrom(e));
                                       }
                                   }

                                   @Override
                                   public void onSucceed(Result<LoadMoreBean<SchoolLiveModel>> response) {
                                       Timber.e("删除成功");
                                       if (isAttach()) {
                                           mView.dismissLoadingDialog();
                                           mView.deleteLivingHistoryFinish(true, null);
                                       }
                                       
                                   }
                               }));
    }
    
    /**
     * Requests one page of history; page and pageSize are sent as given, so their numbering
     * follows whatever the server expects. No loading dialog is shown for this request.
     */
    @Override
    public void getLivingHistory(int page, int pageSize) {
        Timber.e("获取");
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        addSubscribe(ApiFactory.getStoreApi()
                               .watchLiveHistory(map)
                               .compose(RxSchedulers.<Result<LoadMoreBean<SchoolLiveModel>>>applySchedulers())
                               .subscribe(new HttpSubscribe<Result<LoadMoreBean<SchoolLiveModel>>>() {
                                   @Override
                                   public void onFailed(Throwable e) {
                                       if (isAttach()) {
                                           mView.getLivingHistoryFinish(false, null, ErrorFactory.loadErrorFrom(e));
                                       }
                                   }

                                   @Override
                                   public void onSucceed(Result<LoadMoreBean<SchoolLiveModel>> response) {
                                       Timber.e("获取成功");
                                       // Only the list inside the LoadMoreBean reaches the view.
                                       // If the server succeeds with a null result body, no
                                       // callback is made, so getLivingHistoryFinish is not called
                                       // for that response.
                                       if (isAttach() && (response.getResult() != null)) {
                                           mView.getLivingHistoryFinish(true, response.getResult()
                                                                                      .getList(), null);
                                       }
                                   }
                               }));
    }

    /**
     * Fetches the status of one live by its id. LoadingHttpSubscribe is constructed with mView
     * itself, and no dialog calls are made in this method.
     */
    @Override
    public void schoolLiveStatus(long liveId) {
        addSubscribe(ApiFactory.getStoreApi()
                               .getLiveStatus(liveId)
                               .compose(RxSchedulers.applySchedulers())
                               .subscribe(new LoadingHttpSubscribe<Result<SchoolLiveModel>>(mView) {

                                   // A failure passes the exception's own message as the text
                                   // rather than an ErrorFactory error.
                                   @Override
                                   public void onFailed(Throwable e) {
                                       LiveHistoryPresenter.this.mView.schoolLiveStatusFinish(false, null, e.getMessage());
                                   }

                                   // A success passes the status model and the server's message
                                   // together.
                                   @Override
                                   public void onSucceed(Result<SchoolLiveModel> t) {
                                       LiveHistoryPresenter.this.mView.schoolLiveStatusFinish(true, t.getResult(), t.getMessage());
                                   }
                               }));
    }


}
