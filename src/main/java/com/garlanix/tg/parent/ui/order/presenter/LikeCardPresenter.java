/*
 * Fetches VIP card info through the injected OrderApi and reports the outcome to the view through
 * one callback, getVidCardInfoFinish, which takes a success flag, a payload and an error object.
 * The request applies the shared scheduler transformer from RxSchedulers, and the subscription is
 * registered with addSubscribe from the base presenter.
 */
package com.garlanix.tg.parent.ui.order.presenter;

import com.garlanix.tg.parent.api.order.OrderApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.order.contract.LikeCardContract;
import com.garlanix.tg.parent.ui.order.model.VipCardInfoBean;
import com.pelratro.soft.httplibrary.bean.Result;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class LikeCardPresenter extends BasePresenter3<LikeCardContract.View>
    implements LikeCardContract.Presenter {

    /**
     * Order API used for the request; set only by the injected constructor.
     */
    OrderApi mOrderApi;

    @Inject public LikeCardPresenter(OrderApi orderApi) {mOrderApi = orderApi;}

    /**
     * On success the view gets the VipCardInfoBean unwrapped from the Result with a null error; on
     * failure the payload is null and the error is built by ErrorFactory.loadErrorFrom.
     */
    @Override public void getVidCardInfo() {
        addSubscribe(mOrderApi.getVidCardInfo().compose(RxSchedulers.applySchedulers()).subscribe(new HttpSubscribe<Result<VipCardInfoBean>>() {
                @Override
                public void onFailed(Throwable error) {
                    mView.getVidCardInfoFinish(false, null, ErrorFactory.loadErrorFrom(error));
                }
                @Override public void onSucceed(Result<VipCardInfoBean> model) {
                    mView.getVidCardInfoFinish(true, model.getResult(), null);
                }
            }));
    }
}
