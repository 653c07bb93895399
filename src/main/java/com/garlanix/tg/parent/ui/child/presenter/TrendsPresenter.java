/*
 * Fetches one page of growth trend entries for the current default child and hands the list to the
 * view. The view provides the page size and, depending on the refresh flag, the page number. The
 * request passes through RxUtil's scheduler helper into a RefreshSubscribe tied to the view and
 * that flag. Failures go to the base handler and are then logged, and the subscription is
 * registered with the base presenter.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.common.utils.LogUtils2;
import com.garlanix.tg.parent.model.user.ChildDB;
import com.garlanix.tg.parent.refresh.RefreshSubscribe;
import com.garlanix.tg.parent.ui.child.contract.TrendsContract;
import com.garlanix.tg.parent.ui.child.model.Trends;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 功能: 成长动态
 */

public class TrendsPresenter extends RxPresenter<TrendsContract.View>
        implements TrendsContract.Presenter {

    /**
     * Injected API client providing the child dynamic list endpoint.
     */
    private ChildApi childApi;

    @Inject
    public TrendsPresenter(ChildApi childApi) {
        this.childApi = childApi;
    }

    @Override
    public void getTrendsList(final boolean isRefresh) {
        // Page size and next page both come from the view, which tracks paging; isRefresh
        // determines which page is requested.
        int pageCount = mView.getPageSize();
        int requestPage = mView.getNextPage(isRefresh);

        // The default child id comes from ChildDB when the request starts.
        Subscription subscription = childApi.childrenDynamicList(ChildDB.getInstance().getDefaultChildId(),
                pageCount, requestPage)
                .compose(RxUtil.<HttpResult<HttpPager<Trends>>>rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<Trends>>>(mView, isRefresh) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<Trends>> response) {
                        // The entries inside the pager are forwarded as a list, followed by the
                        // refresh flag.
                        List<Trends> trendsList = response.getResult().getList();
                        TrendsPresenter.this.mView.setTrendsList(trendsList, isRefresh);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Failure is first delegated to RefreshSubscribe's own handling, and then
                        // the message is logged under this class's simple name; no toast is shown
                        // here.
                        super.onFailed(e);
                        LogUtils2.e(TrendsPresenter.class.getSimpleName(), e.getMessage());
                    }
                });
        // Handed to RxPresenter's addSubscribe so the base presenter keeps this subscription.
        addSubscribe(subscription);
    }
}
