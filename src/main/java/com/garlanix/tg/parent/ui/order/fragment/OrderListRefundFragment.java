/*
 * Shows a paged list of refund records, and tapping a row opens that refund's detail page in an H5
 * activity. loadNext builds a page request for the presenter, which reports back through
 * getOrderInfoRefundListFinish; only successful results reach onLoadingSucceed. The fragment stays
 * registered on the event bus from initEventAndUI until onDestroy. Any OrderEventBean it receives
 * shows the refresh spinner and reloads after 2.5 seconds.
 */
package com.garlanix.tg.parent.ui.order.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseRefreshListFragment;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.h5.activity.CommonH5ParentActivity;
import com.garlanix.tg.parent.ui.order.contract.OrderListRefundContract;
import com.garlanix.tg.parent.ui.order.model.OrderEventBean;
import com.garlanix.tg.parent.ui.order.model.OrderListRefundBean;
import com.garlanix.tg.parent.ui.order.presenter.OrderListRefundPresenter;
import com.garlanix.tg.parent.utils.EventBusUtils;
import com.pelratro.soft.httplibrary.bean.Pager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListRefundFragment
        extends BaseRefreshListFragment<OrderListRefundPresenter>
        implements OrderListRefundContract.View {
    private RefundAdapter mAdapter;

    public static OrderListRefundFragment newInstance() {
        return new OrderListRefundFragment();
    }

    /**
     * When a SwipeRefreshLayout exists, this shows the spinner at once and calls load after
     * delayTime milliseconds. Both steps are skipped when the field is null.
     */
    @Override
    public void autoRefresh(long delayTime) {
        SwipeRefreshLayout mSwipeRefreshLayout = this.mSwipeRefreshLayout;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        if (this.mSwipeRefreshLayout != null) {
            // postDelayed queues load on the view's handler, so it runs on the main thread after
            // the delay. With the 2500 passed from onEvent, the wait is 2.5 seconds.
            this.mSwipeRefreshLayout.postDelayed(() -> load(), delayTime);
        }
    }

    @Override
    public MyBaseQuickAdapter getAdapter() {
        // The adapter and its click listener are built on the first call, and every later call
        // returns the same instance.
        if (mAdapter == null) {
            mAdapter = new RefundAdapter();
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row's id is appended to a relative path, so id 17 gives
                    // refundDetail?id=17. getItem is read at click time, so it uses the adapter's
                    // current data.
                    String url = "schoolWeb/#/pagesVice/refundDetail/refundDetail?id=" + mAdapter.getItem(position).getId();
                    startActivity(CommonH5ParentActivity.getBrowserIntent(mActivity, url, true));
                }
            });
        }
        return mAdapter;
    }


    @Override
    public View getEmptyView(ViewGroup container) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_order_empty, container, false);
    }

    @Override
    protected OrderListRefundPresenter initPresenter() {
        return new OrderListRefundPresenter();
    }

    @Override
    public void getOrderInfoRefundListFinish(boolean success, Pager<OrderListRefundBean> result, ErrorResponse errorResponse) {
        // A failed load is not passed on here. Neither onLoadingSucceed nor any other handling
        // runs for errorResponse.
        if (success) {
            onLoadingSucceed(success, result, errorResponse);
        }
    }

    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();
        EventBusUtils.register(this);
    }

    @Override
    public void loadNext(int pageIndex) {
        // No request is sent while mPresenter is null. Otherwise page and pageSize carry the page
        // number and getPageSize(), for example page 2.
        if (mPresenter != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("page", pageIndex);
            map.put("pageSize", getPageSize());
            mPresenter.getOrderInfoRefundList(map);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * This runs on the main thread. Every OrderEventBean, whatever it contains, schedules a
     * refresh 2500 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEventBean event) {
        autoRefresh(2500);

    }


}
