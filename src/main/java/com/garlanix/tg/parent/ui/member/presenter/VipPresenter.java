/*
 * Requests the VIP data from ChildApi and forwards the outcome to the view through
 * onLoadingSucceed, with the Result on success and an ErrorFactory error on failure.
 */
package com.garlanix.tg.parent.ui.member.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.member.contract.VipContract;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class VipPresenter extends BasePresenter3<VipContract.View>
                       implements VipContract.Presenter {

    /**
     * Injected through the constructor; used only for getVip.
     */
    private ChildApi mChildApi;

    @Inject
    public VipPresenter(ChildApi childApi) {
        mChildApi = childApi;
    }

    /**
     * The whole Result object is passed on success, not result.getResult(), so the view unwraps
     * the payload itself; success reaches the view only while it is attached.
     */
    @Override
    public void getVip() {
        addSubscribe(mChildApi.getVip()
                               .compose(RxSchedulers.applySchedulers())
                               .subscribe(new HttpSubscribe<Result>() {
                                   @Override
                                   public void onFailed(Throwable e) {
                                       mView.onLoadingSucceed(false, null, ErrorFactory.loadErrorFrom(e));
                                   }

                                   @Override
                                   public void onSucceed(Result result) {
                                       if (isAttach()) {
                                           mView.onLoadingSucceed(true, result, null);
                                       }
                                   }
                               }));
    }
}
