/*
 * Fetches one page of sign-in records for the current default child and gives them to the view.
 * Page size and page number come from the view, with the page number depending on whether this is
 * a refresh. The call is scheduled by RxUtil's helper and observed by a RefreshSubscribe bound to
 * the view and refresh flag, and its subscription is passed to the base presenter.
 */
package com.garlanix.tg.parent.ui.child.presenter;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.child.ChildApi;
import com.garlanix.tg.parent.api.child.ChildSign;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.common.utils.ResourceUtils;
import com.garlanix.tg.parent.model.user.ChildDB;
import com.garlanix.tg.parent.refresh.RefreshSubscribe;
import com.garlanix.tg.parent.ui.child.contract.SignContract;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 功能: 签到
 */

public class SignPresenter extends RxPresenter<SignContract.View>
        implements SignContract.Presenter {

    /**
     * Injected API client that serves the child record list used as the sign-in history.
     */
    private ChildApi childApi;

    @Inject
    public SignPresenter(ChildApi childApi) {
        this.childApi = childApi;
    }

    @Override
    public void getSignList(final boolean isRefresh) {
        // The view keeps the paging position; isRefresh selects which page it hands back for this
        // request.
        int pageCount = mView.getPageSize();
        int requestPage = mView.getNextPage(isRefresh);

        // ChildDB's default child id is read at call time, so the request always targets whichever
        // child is default at that moment.
        Subscription subscription = childApi.getChildRecordList(ChildDB.getInstance().getDefaultChildId(),
                pageCount, requestPage)
                .compose(RxUtil.<HttpResult<HttpPager<ChildSign>>>rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<ChildSign>>>(mView, isRefresh) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<ChildSign>> response) {
                        // The records are taken from the pager wrapper, and the view receives the
                        // list first and the refresh flag second.
                        List<ChildSign> signList = response.getResult().getList();
                        SignPresenter.this.mView.setSignList(signList, isRefresh);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Any failure ends in a single server-busy toast, whatever the error.
                        SignPresenter.this.mView.showToast(ResourceUtils.getResources().getString(R.string.server_busy));
                    }
                });
        // Passed to RxPresenter's addSubscribe so the base class holds the subscription.
        addSubscribe(subscription);
    }
}
