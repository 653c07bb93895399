/*
 * Presenter for the withdrawal screen that combines three APIs. CashApi supplies the withdrawal
 * notice and submits the withdrawal itself, BankCardApi supplies the saved card, and WalletApi
 * supplies a balance. The methods are independent and follow one pattern: apply RxUtil's HTTP
 * scheduler transformer, subscribe, and pass the Subscription to the inherited addSubscribe, with
 * results and errors going back only through mView. Three requests use LoadingHttpSubscribe bound
 * to mView. getWalletBalance uses HttpResultSubscribe instead, whose onSuccess receives the
 * unwrapped Account rather than an HttpResult.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.mine.wallet.Account;
import com.garlanix.tg.parent.api.mine.wallet.BankAccount;
import com.garlanix.tg.parent.api.bank_card.BankCardApi;
import com.garlanix.tg.parent.api.mine.wallet.CashApi;
import com.garlanix.tg.parent.api.mine.wallet.WalletApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.common.utils.ResourceUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.mine.contract.CashContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpResultSubscribe;
import com.pelratro.soft.httplibrary.http.RxUtil;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class CashPresenter extends RxPresenter<CashContract.View> implements CashContract.Presenter {

    /**
     * The three API fields are set only by the injected constructor.
     */
    private CashApi cashApi;
    private BankCardApi bankCardApi;
    private WalletApi walletApi;

    @Inject
    public CashPresenter(CashApi cashApi, BankCardApi bankCardApi, WalletApi walletApi) {
        this.cashApi = cashApi;
        this.bankCardApi = bankCardApi;
        this.walletApi = walletApi;
    }

    //获取提示文本
    @Override
    public void getWithdrawalsSetting() {
        Subscription subscription = cashApi.getWithdrawalsSetting()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<Map<String, Object>>>(mView) {

                    @Override
                    public void onSucceed(HttpResult<Map<String, Object>> response) {
                        String msg = "";
                        // A response flagged unsuccessful still reaches the view, as an empty
                        // string, so the view gets a setWithdrawalsSetting call on every completed
                        // request.
                        if (response.isSuccess()) {
                            Map<String, Object> body = response.getResult();
                            // The text is read from the result map's message key through
                            // StringUtils.object2String instead of a cast.
                            msg = StringUtils.object2String(body.get("message"));
                            mView.setWithdrawalsSetting(msg);
                        } else {
                            mView.setWithdrawalsSetting("");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.showToast(e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    //获取银行卡信息
    @Override
    public void getBankAccount() {
        Subscription subscription = bankCardApi.getBankAccount()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<BankAccount>>(mView) {

                    @Override
                    public void onSucceed(HttpResult<BankAccount> response) {
                        // The result is passed on without checking isSuccess.
                        mView.setBankAccount(response.getResult());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.showToast(e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }

    /**
     * Unlike the other requests, the subscriber here is not bound to mView. moneyId is passed
     * unchanged to WalletApi.getAccount.
     */
    public void getWalletBalance(Integer moneyId) {
        Subscription subscription = walletApi.getAccount(moneyId)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpResultSubscribe<Account>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Account account) {
                        mView.setWalletBalance(account);
                    }
                });
        addSubscribe(subscription);
    }

    //提现
    @Override
    public void saveWithdrawals(Map<String, Object> body) {
        Subscription subscription = cashApi.saveWithdrawals(body)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView, "正在提交数据") {

                    @Override
                    public void onSucceed(HttpResult response) {
                        // As with the bank card save, both the success flag and the server message
                        // go to the view. A refused withdrawal is therefore reported through
                        // withdrawalsSuccessed, not through onFailed.
                        boolean success = response.isSuccess();
                        String msg = response.getMsg();
                        mView.withdrawalsSuccessed(success, msg);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A null throwable falls back to the server_busy string resource, so
                        // getMessage is never called on null here.
                        if (e != null) {
                            mView.showToast(e.getMessage());
                        } else {
                            mView.showToast(ResourceUtils.getResources().getString(R.string.server_busy));
                        }
                    }
                });
        addSubscribe(subscription);
    }
}
