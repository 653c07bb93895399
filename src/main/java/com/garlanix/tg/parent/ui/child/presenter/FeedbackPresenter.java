/*
 * Fetches one page of feedback entries for the current default child and passes the list to the
 * view. The view supplies the page size and the page number to ask for, and the request goes
 * through the HTTP scheduler transform from RxUtil. A RefreshSubscribe bound to the view and the
 * refresh flag receives the result, and the subscription is handed to the base presenter.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.api.child.FeedbackList;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.common.utils.ResourceUtils;
import com.garlanix.tg.parent.model.user.ChildDB;
import com.garlanix.tg.parent.refresh.RefreshSubscribe;
import com.garlanix.tg.parent.ui.child.contract.FeedbackContract;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxUtil;

import javax.inject.Inject;

import rx.Subscription;

public class FeedbackPresenter extends RxPresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    /**
     * Injected API client that issues the paged feedback request.
     */
    private ChildApi mChildApi;

    @Inject
    public FeedbackPresenter(ChildApi childApi) {
        this.mChildApi = childApi;
    }

    @Override
    public void getFeedbackList(final boolean isRefresh) {
        // The view owns the paging state: it reports the page size, and given isRefresh it reports
        // which page to request next.
        int pageCount = mView.getPageSize();
        int requestPage = mView.getNextPage(isRefresh);
        // The child id is read from ChildDB when this call runs, so changing the default child
        // affects the next request but not one already in flight.
        Subscription subscription = mChildApi.getFeedbackList(
                ChildDB.getInstance().getDefaultChildId(), pageCount, requestPage)
                .compose(RxUtil.<HttpResult<HttpPager<FeedbackList>>>rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<FeedbackList>>>(mView, isRefresh) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<FeedbackList>> response) {
                        // Only the list inside the pager is forwarded, with isRefresh, so the view
                        // can tell a reload from a further page.
                        FeedbackPresenter.this.mView.getFeedbackListResult(isRefresh, response.getResult().getList());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Every failure shows the same server-busy toast, and the throwable is not
                        // inspected.
                        FeedbackPresenter.this.mView.showToast(ResourceUtils.getResources().getString(R.string.server_busy));
                    }
                });
        // Handed to RxPresenter's addSubscribe so the base class holds this request's
        // subscription.
        addSubscribe(subscription);
    }
}
