/*
 * Loads one page of orders for a type and pushes the rows to the view. The page size and page
 * number come from the view, and the request runs through the HTTP scheduler helper.
 * RefreshSubscribe receives the view and the first-load flag, while this class forwards the result
 * list with the same flag. The subscription is added to the presenter's subscriptions through
 * addSubscribe.
 */
package com.garlanix.tg.parent.ui.orders.presenter;

import com.garlanix.tg.parent.api.orders.Order;
import com.garlanix.tg.parent.api.orders.OrdersApi;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.common.utils.LogUtils2;
import com.garlanix.tg.parent.refresh.RefreshSubscribe;
import com.garlanix.tg.parent.ui.child.presenter.TrendsPresenter;
import com.garlanix.tg.parent.ui.orders.contract.OrderContract;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.RxUtil;

import javax.inject.Inject;

import rx.Subscription;

public class OrderPresenter extends RxPresenter<OrderContract.View> implements OrderContract.Presenter {

    private OrdersApi mOrdersApi;

    @Inject
    public OrderPresenter(OrdersApi ordersApi) {
        this.mOrdersApi = ordersApi;
    }

    @Override
    public void pageList(Integer orderType, final boolean isFirstLoaded) {
        int pageCount = mView.getPageSize();
        // The view chooses the page number from the first-load flag.
        int requestPage = mView.getNextPage(isFirstLoaded);
        Subscription subscription = mOrdersApi.getOrderList(orderType,pageCount, requestPage)
                .compose(RxUtil.<HttpResult<HttpPager<Order>>>rxHttpSchedulerHelper())
                .subscribe(new RefreshSubscribe<HttpResult<HttpPager<Order>>>(mView, isFirstLoaded) {
                    @Override
                    public void onSucceed(HttpResult<HttpPager<Order>> response) {
                        // Only the list inside the pager result reaches the view, and the same
                        // flag tells it whether to replace or append.
                        mView.updateList(response.getResult().getList(), isFirstLoaded);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Keeps the base handling of the failure before logging its message.
                        super.onFailed(e);
                        LogUtils2.e(TrendsPresenter.class.getSimpleName(), e.getMessage());
                    }
                });

        addSubscribe(subscription);
    }
}
