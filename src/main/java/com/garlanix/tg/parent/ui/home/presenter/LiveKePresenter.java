/*
 * Requests the replay data of one live room and reports it to the LivingReplayContract view. The
 * StoreApi is taken from ApiFactory at call time instead of being injected, and the request is
 * handled by a LoadingHttpSubscribe built with the view.
 */
package com.garlanix.tg.parent.ui.home.presenter;

import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.ui.home.bean.SchoolLiveModel;
import com.garlanix.tg.parent.ui.home.contract.LivingReplayContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

public class LiveKePresenter extends BasePresenter3<LivingReplayContract.View> implements LivingReplayContract.Presenter {


    @Override
    public void liveReplay(long liveRoomId) {
        addSubscribe(ApiFactory.getStoreApi().liveReplay(liveRoomId)
                .compose(RxSchedulers.io())
                .subscribe(new LoadingHttpSubscribe<Result<SchoolLiveModel>>(mView) {
                    @Override
                    public void onSucceed(Result<SchoolLiveModel> classTabsListBeanResult) {
                        // Success passes the server's result object and message together. Failure
                        // passes null with the throwable's message, which may itself be null.
                        mView.liveReplayFinish(true, classTabsListBeanResult.getResult(), classTabsListBeanResult.getMessage());
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        mView.liveReplayFinish(false, null, t.getMessage());
                    }
                }));
    }
}
