/*
 * Asks the store API for a live room's status and hands the outcome to the view through one
 * callback, schoolLiveStatusFinish, whose first argument says whether the request succeeded. The
 * request is registered with addSubscribe and runs with the shared RxSchedulers setup.
 */
package com.garlanix.tg.parent.ui.mooc.presenter;

import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.ui.home.bean.SchoolLiveModel;
import com.garlanix.tg.parent.ui.newstore.contract.LiveStatusContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import timber.log.Timber;

/**
 * 获取直播状态
 */

public class LiveStatePresenter extends BasePresenter3<LiveStatusContract.View> implements LiveStatusContract.Presenter {
    @Override
    public void schoolLiveStatus( long liveRoomId) {
        Timber.e("获取直播状态");
        // On failure the view gets false, no model and the exception message. On success it gets
        // the unwrapped SchoolLiveModel and the server message.
        addSubscribe(ApiFactory.getStoreApi().getLiveStatus(liveRoomId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new LoadingHttpSubscribe<Result<SchoolLiveModel>>(mView) {

                    @Override
                    public void onFailed(Throwable e) {
                        Timber.e("获取直播状态失败");
                        mView.schoolLiveStatusFinish(false,null,e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<SchoolLiveModel> schoolLiveModelResult) {
                        Timber.e("获取直播状态成功");
                        mView.schoolLiveStatusFinish(true, schoolLiveModelResult.getResult(), schoolLiveModelResult.getMessage());
                    }

                }));
    }
}
