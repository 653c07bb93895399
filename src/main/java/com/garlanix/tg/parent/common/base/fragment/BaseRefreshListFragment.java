/*
 * Replaces the full-page loading layout with a pull-to-refresh spinner. isSupportLoadingView
 * returns false, so first-page progress appears in the SwipeRefreshLayout rather than in a
 * LoadingLayout. A pull calls load(), which restarts from the index page, and the spinner stops
 * when that page completes.
 */
package com.garlanix.tg.parent.common.base.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.network.ErrorResponse;

public abstract class BaseRefreshListFragment<T extends BasePresenter> extends BaseLoadingListFragment<T> implements SwipeRefreshLayout.OnRefreshListener {

    public SwipeRefreshLayout mSwipeRefreshLayout;

    ///=========================重写BaseLoadingListFragment的方法==========//

    @Override
    public void autoRefresh(long delayTime) {
        // Turns the spinner on before load(), so onLoadingStart finds it already refreshing and
        // leaves it alone; nothing happens before the swipe layout is set up.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.postDelayed(() -> {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    load();
                }
            }, delayTime);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    protected boolean isSupportLoadingView() {
        return false;
    }

    @Override
    public boolean isRefresh() {
        return getCurrentPage() == getIndexPage();
    }

    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();

        //设置下拉刷新
        mSwipeRefreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.swipeColors));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // getEnabled lets a subclass turn off the pull gesture while keeping the rest of the list
        // behaviour.
        mSwipeRefreshLayout.setEnabled(getEnabled());

    }

    protected boolean getEnabled() {
        return true;
    }

    ///=========================重写BaseLoadingListFragment的方法==========//

    @Override
    public boolean enableRefresh() {
        return true;
    }

    ///=========================SwipeRefreshLayout的方法===========//

    @Override
    public void onLoadingStart(String msg) {
        if (isRefresh()) {
            if (mSwipeRefreshLayout != null &&
                    !mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        load();
    }

    @Override
    protected void onRefreshComplete() {
        // The parent dismisses the dialog when items exist; the spinner is then stopped if it is
        // still showing.
        super.onRefreshComplete();

        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onLoadMoreFailure(ErrorResponse errorResponse) {
        // Also stops a spinner that is still running when a load-more fails.
        super.onLoadMoreFailure(errorResponse);

        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

}
