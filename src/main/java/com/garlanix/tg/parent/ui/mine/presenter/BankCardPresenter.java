/*
 * Presenter for the bank card screen that sends two requests through BankCardApi and reports their
 * outcome to the attached view. Each method builds an observable, applies RxUtil's HTTP scheduler
 * transformer, subscribes with a LoadingHttpSubscribe bound to mView, and passes the resulting
 * Subscription to the inherited addSubscribe. The methods share only the injected API and mView.
 * mView is read when the subscriber is built and again inside the callbacks.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.bank_card.BankCardApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.model.dt.DtBank;
import com.garlanix.tg.parent.ui.mine.contract.BankCardContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxUtil;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class BankCardPresenter extends RxPresenter<BankCardContract.View> implements BankCardContract.Presenter {

    /**
     * Set once by the injected constructor and used by both requests.
     */
    private BankCardApi bankCardApi;

    @Inject
    public BankCardPresenter(BankCardApi bankCardApi) {
        this.bankCardApi = bankCardApi;
    }

    //保存数据
    @Override
    public void saveBankAccount(Map<String, Object> body) {
        // The view hears the outcome whether or not the server reports success: the success flag
        // and message go to addBankCardSuccessed unchanged, so the view decides what to show for a
        // refused save.
        Subscription subscription = bankCardApi.saveBankAccount(body)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView, "正在保存数据") {

                    @Override
                    public void onSucceed(HttpResult response) {
                        boolean success = response.isSuccess();
                        String msg = response.getMsg();
                        mView.addBankCardSuccessed(success, msg);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Errors from the request arrive here instead of onSucceed and only
                        // produce a toast with the exception's message; addBankCardSuccessed is
                        // not called on this path.
                        mView.showToast(e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    //查询所有银行信息
    @Override
    public void queryDtBanks() {
        Subscription subscription = bankCardApi.queryDtBanks()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<List<DtBank>>>(mView) {
                    @Override
                    public void onSucceed(HttpResult<List<DtBank>> response) {
                        // The list is passed on without checking isSuccess or null, so the view
                        // receives whatever result the response holds.
                        List<DtBank> dtBanks = response.getResult();
                        mView.setBankPopupWindow(dtBanks);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.showToast(e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }
}
