/*
 * Fetches the playback URL for a live room through MoocApi.getLiveUtl and hands it to the view.
 * The request is composed with RxSchedulers.ioMain(), subscribed with a LoadingHttpSubscribe built
 * on mView, and passed to addSubscribe.
 */
package com.garlanix.tg.parent.ui.mooc.presenter;

import com.garlanix.tg.parent.api.mooc.MoocApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.mooc.contract.OnlineCourseLiveContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class OnlineCourseLivePresenter extends BasePresenter3<OnlineCourseLiveContract.View> implements OnlineCourseLiveContract.Presenter {

    private MoocApi mMoocApi;

    @Inject
    public OnlineCourseLivePresenter(MoocApi moocApi) {
        this.mMoocApi = moocApi;
    }

    @Override
    public void getLiveUrl(String roomId) {
        addSubscribe(
                mMoocApi.getLiveUtl(roomId)
                        .compose(RxSchedulers.<Result<String>>ioMain())
                        .subscribe(new LoadingHttpSubscribe<Result<String>>(mView) {
                            @Override
                            public void onFailed(Throwable e) {
                                // Neither callback checks isAttach(). On failure the view gets a
                                // null URL and the throwable message.
                                mView.getLiveUrlFinished(false, null, e.getMessage());
                            }

                            @Override
                            public void onSucceed(Result<String> response) {
                                // On success the URL is response.getResult(), paired with
                                // response.getMessage().
                                mView.getLiveUrlFinished(true, response.getResult(), response.getMessage());
                            }
                        })
        );
    }

}
