/*
 * Adds pull-to-refresh to the home fragment base. initEventAndUI finds swipeRefreshLayout in the
 * binding root and registers this fragment as its listener, and after that a pull or autoRefresh
 * calls load(). The spinner replaces the loading view, which isSupportLoadingView turns off, and
 * onRefreshComplete or onLoadMoreFailure hide it. autoRefresh does nothing until initEventAndUI
 * has run.
 */
package com.garlanix.tg.parent.ui.home.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlanix.tg.parent.network.ErrorResponse;

public abstract class BaseHomeKeFragment<VM extends AndroidViewModel, SV extends ViewDataBinding> extends BaseHomeKeParenttFragment<VM, SV> implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected boolean isSupportLoadingView() {
        return false;
    }

    //是否支持下拉刷新,默认支持
    @Override
    public boolean enableRefresh() {
        return true;
    }

    /**
     * Subclasses return false to disable the pull gesture. autoRefresh does not check this, so it
     * still shows the spinner and loads.
     */
    protected boolean getEnabled() {
        return true;
    }

    @Override
    public void autoRefresh(long time) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.postDelayed(() -> {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    load();
                }
            }, time);
        }
    }

    @Override
    public void initEventAndUI() {
        super.initEventAndUI();
        // The bound layout must contain a swipeRefreshLayout view, because the next line uses the
        // result without a null check.
        mSwipeRefreshLayout = getBindingView().getRoot().findViewById(com.garlanix.tg.parent.R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(com.garlanix.tg.parent.R.color.swipeColors));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setEnabled(getEnabled());

    }

    @Override
    protected void onLoadMoreFailure(ErrorResponse response) {
        super.onLoadMoreFailure(response);
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadingStart(String message) {
        // Shows the spinner only during a refresh and only when it is not already spinning, so a
        // pull that started it is left as is.
        if (isRefresh() && mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        load();
    }

    @Override
    protected void onRefreshComplete() {
        super.onRefreshComplete();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }
}
