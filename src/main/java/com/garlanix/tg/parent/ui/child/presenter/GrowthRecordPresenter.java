/*
 * Fetches one page of growth records for the current default child and delivers the list to the
 * view. The view reports the page size and the next page number for the given refresh flag, and
 * the request is wrapped by RxUtil's scheduler transform. A RefreshSubscribe tied to the view and
 * that flag handles success and failure, and the subscription is registered with the base
 * presenter.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.api.child.GrowthRecordList;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.common.utils.ResourceUtils;
import com.garlanix.tg.parent.model.user.ChildDB;
import com.garlanix.tg.parent.refresh.RefreshSubscribe;
import com.garlanix.tg.parent.ui.child.contract.GrowthRecordContract;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxUtil;

import javax.inject.Inject;

import rx.Subscription;

public class GrowthRecordPresenter extends RxPresenter<GrowthRecordContract.View>
        implements GrowthRecordContract.Presenter {

    /**
     * Injected API client used for the growth-record request.
     */
    private ChildApi mChildApi;

    @Inject
    public GrowthRecordPresenter(ChildApi childApi) {
        this.mChildApi = childApi;
    }

    @Override
    public void getGrowthRecordList(final boolean isRefresh) {
        // Paging state is kept by the view: it decides the page size and, from isRefresh, the page
        // number to fetch.
        int pageCount = mView.getPageSize();
        int requestPage = mView.getNextPage(isRefresh);

        // The default child id is looked up in ChildDB at request time, not when the presenter is
        // built.
        Subscription subscription = mChildApi.getGrowthRecordList(
                ChildDB.getInstance().getDefaultChildId(), pageCount, requestPage)
                .compose(RxUtil.<HttpResult<HttpPager<GrowthRecordList>>>rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<GrowthRecordList>>>(mView, isRefresh) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<GrowthRecordList>> response) {
                        // The pager's inner list goes to the view together with isRefresh, so the
                        // view can tell a reload from an appended page.
                        GrowthRecordPresenter.this.mView.getGrowthRecordListResult(isRefresh, response.getResult().getList());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // All errors collapse into one server-busy toast built from a string
                        // resource.
                        GrowthRecordPresenter.this.mView.showToast(ResourceUtils.getResources().getString(R.string.server_busy));
                    }
                });

        // Registered through RxPresenter's addSubscribe so the base presenter keeps hold of this
        // subscription.
        addSubscribe(subscription);

    }
}
