/*
 * Fetches the wallet account, a page of bills and the user's ID card info through three injected
 * APIs, and hands each result to the view in mView. Each call applies RxUtil's HttpResult
 * transformer, subscribes, and passes the Subscription to addSubscribe. The bill list takes its
 * page size and page number from the view, so this presenter keeps no paging state. Each request
 * uses a different subscriber base: HttpResultSubscribe for the balance, RefreshSubscribe bound to
 * isRefresh for bills, and LoadingHttpSubscribe given the view for ID card info.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.mine.RealnameVerify;
import com.garlanix.tg.parent.api.mine.RealnameVerifyApi;
import com.garlanix.tg.parent.api.mine.wallet.Account;
import com.garlanix.tg.parent.api.mine.wallet.BillListApi;
import com.garlanix.tg.parent.api.mine.wallet.Bills;
import com.garlanix.tg.parent.api.mine.wallet.WalletApi;
import com.garlanix.tg.parent.common.base.http.LoadingHttpSubscribe;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.refresh.RefreshSubscribe;
import com.garlanix.tg.parent.ui.mine.contract.WalletContract;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpResultSubscribe;
import com.pelratro.soft.httplibrary.http.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class WalletPresenter extends RxPresenter<WalletContract.View>
        implements WalletContract.Presenter {

    private WalletApi walletApi;
    private BillListApi billListApi;
    private RealnameVerifyApi mRealnameVerifyApi;

    /**
     * WalletPresenter_Factory calls this with one value taken from each of its three providers, in
     * the same parameter order.
     */
    @Inject
    public WalletPresenter(
            WalletApi walletApi, BillListApi billListApi, RealnameVerifyApi realnameVerifyApi) {
        this.walletApi = walletApi;
        this.billListApi = billListApi;
        mRealnameVerifyApi = realnameVerifyApi;
    }

    @Override
    public void getWalletBalance(Integer moneyId) {
        // HttpResultSubscribe hands onSuccess the unwrapped Account. The two methods below receive
        // the whole HttpResult and call getResult themselves.
        Subscription subscribe =
                walletApi
                        .getAccount(moneyId)
                        .compose(RxUtil.<HttpResult<Account>>rxHttpSchedulerHelper())
                        .subscribe(
                                new HttpResultSubscribe<Account>() {
                                    @Override
                                    public void onSuccess(Account result) {
                                        mView.setWalletBalanceView(result);
                                    }

                                    // This only delegates to the base class, so the view gets no
                                    // callback when the balance request fails.
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                    }
                                });
        addSubscribe(subscribe);
    }

    @Override
    public void pageBillList(final boolean isRefresh) {
        // The view decides the page number from isRefresh. The same flag is passed on to
        // RefreshSubscribe and setBillsList, so all three see the value the request was made with.
        int pageCount = mView.getPageSize();
        int requestPage = mView.getNextPage(isRefresh);
        Subscription subscription =
                billListApi
                        .pageBills(pageCount, requestPage)
                        .compose(RxUtil.<HttpResult<HttpPager<Bills>>>rxHttpSchedulerHelper())
                        .subscribe(
                                new RefreshSubscribe<HttpResult<HttpPager<Bills>>>(
                                        mView, isRefresh) {
                                    @Override
                                    public void onSucceed(HttpResult<HttpPager<Bills>> response) {
                                        // This assumes the response carries a non-null result and
                                        // list. A missing one throws here, inside the success
                                        // callback.
                                        List<Bills> billsList = response.getResult().getList();
                                        mView.setBillsList(billsList, isRefresh);
                                    }

                                    @Override
                                    public void onFailed(Throwable e) {
                                        // Only the exception message reaches the user, and
                                        // getMessage() can be null.
                                        mView.showToast(e.getMessage());
                                    }
                                });
        addSubscribe(subscription);
    }

    @Override
    public void getIdCardInfo() {
        Subscription subscription =
                mRealnameVerifyApi
                        .getIdCardInfo()
                        .compose(RxUtil.<HttpResult<RealnameVerify>>rxHttpSchedulerHelper())
                        .subscribe(
                                new LoadingHttpSubscribe<HttpResult<RealnameVerify>>(mView) {
                                    @Override
                                    public void onSucceed(
                                            HttpResult<RealnameVerify> response) {
                                        // A successful lookup passes true with the result. The
                                        // failure path passes false with null, so
                                        // onGetIdCardInfoFinish must check the flag before using
                                        // the info.
                                        mView.onGetIdCardInfoFinish(true, response.getResult());
                                    }

                                    @Override
                                    public void onFailed(Throwable e) {
                                        mView.onGetIdCardInfoFinish(false, null);
                                    }
                                });
        addSubscribe(subscription);
    }
}
