/*
 * Presenter that loads the bill list one page at a time from BillListApi. The view supplies both
 * the page size and the page number. The refresh flag travels with the request to RefreshSubscribe
 * and back to setBillsList, so the view can tell a reload from an appended page. The subscription
 * is handed to the inherited addSubscribe.
 */
package com.garlanix.tg.parent.ui.mine.presenter;

import com.garlanix.tg.parent.api.mine.wallet.BillListApi;
import com.garlanix.tg.parent.api.mine.wallet.Bills;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.common.utils.LogUtils2;
import com.garlanix.tg.parent.refresh.RefreshSubscribe;
import com.garlanix.tg.parent.ui.mine.contract.BillListContract;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class BillListPresenter extends RxPresenter<BillListContract.View> implements BillListContract.Presenter {

    private BillListApi billListApi;

    @Inject
    public BillListPresenter(BillListApi billListApi) {
        this.billListApi = billListApi;
    }

    @Override
    public void pageBillList(boolean refresh) {
        int pageSize = mView.getPageSize();
        // The page number comes from the view for this refresh flag and is fixed before the
        // request starts, so the view's own paging state decides which page is fetched.
        int pageNumber = mView.getNextPage(refresh);
        Subscription subscription = billListApi.pageBills(pageSize, pageNumber)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<Bills>>>(mView, refresh) {

                    @Override
                    public void onSucceed(HttpResult<HttpPager<Bills>> response) {
                        // Only the page's list reaches the view; the other fields of the HttpPager
                        // are not used here.
                        List<Bills> billsList = response.getResult().getList();
                        mView.setBillsList(billsList,refresh);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // The RefreshSubscribe failure handling runs first, then the message is
                        // logged under this class's simple name.
                        super.onFailed(e);
                        LogUtils2.e(BillListPresenter.class.getSimpleName(),e.getMessage());
                    }
                });
        addSubscribe(subscription);
    }
}
