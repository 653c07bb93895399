/*
 * Presenter that places a funding order through RechargeApi and passes the returned map to the
 * view. fundOrder sends the amount and oChannel unchanged to getAccount and subscribes with a
 * LoadingHttpSubscribe bound to mView. It then registers the subscription with the inherited
 * addSubscribe.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.mine.wallet.RechargeApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.common.utils.ResourceUtils;
import com.garlanix.tg.parent.ui.mine.contract.RechargeContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxUtil;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class RechargePresenter extends RxPresenter<RechargeContract.View> implements RechargeContract.Presenter {

    private RechargeApi rechargeApi;

    @Inject
    public RechargePresenter(RechargeApi rechargeApi) {
        this.rechargeApi = rechargeApi;
    }

    @Override
    public void fundOrder(Double amount, Integer oChannel) {
        Subscription subscription = rechargeApi.getAccount(amount, oChannel)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<Map>>(mView, "支付进行中") {
                    @Override
                    public void onSucceed(HttpResult<Map> response) {
                        // The raw Map result goes to fundOrderSuccessed without an isSuccess
                        // check, so any check of its content is left to the view.
                        Map<String, Object> body = response.getResult();
                        mView.fundOrderSuccessed(body);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A null throwable falls back to the server_busy string resource instead
                        // of calling getMessage on null.
                        if (e != null){
                            mView.showToast(e.getMessage());
                        }else{
                            mView.showToast(ResourceUtils.getResources().getString(R.string.server_busy));
                        }
                    }
                });
        addSubscribe(subscription);
    }
}
