/*
 * Paged list fragment that shows loading progress with a SwipeRefreshLayout. The spinner starts on
 * pull, on a delayed autoRefresh or when a first-page load begins, and stops when the refresh
 * completes or a load-more fails. Pull-to-refresh calls load.
 */
package com.garlanix.tg.parent.common.base.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.fragment.BaseListLoadingListFragment;

public abstract class BaseListRefreshListFragment<T extends BasePresenter> extends BaseListLoadingListFragment<T> implements SwipeRefreshLayout.OnRefreshListener {


    public SwipeRefreshLayout mSwipeRefreshLayout;


    @Override
    public void autoRefresh(long delayTime) {
        if (mSwipeRefreshLayout != null) {
            // The runnable runs after the delay, so it checks the view again before starting the
            // spinner and the load.
            mSwipeRefreshLayout.postDelayed(() -> {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                    load();
                }
            }, delayTime);
        }
    }

    @Override
    protected void initEventAndUI() {
        super.initEventAndUI();
        // The layout from getLayoutId must contain R.id.swipeRefreshLayout, because the following
        // lines use the view without a null check.
        mSwipeRefreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.swipeColors));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Subclasses return false from getEnabled to turn pull-to-refresh off while keeping the
        // spinner for programmatic refreshes.
        mSwipeRefreshLayout.setEnabled(getEnabled());
    }

    protected boolean getEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    public boolean isRefresh() {
        return getCurrentPage() == getIndexPage();
    }

    @Override
    protected void onLoadMoreFailure(ErrorResponse failureResponse) {
        // The spinner may be running even though the failure came from a load-more, so it is
        // stopped here as well.
        super.onLoadMoreFailure(failureResponse);
        if (mSwipeRefreshLayout != null) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onLoadingStart(String msg) {
        // Only a first-page load turns on the spinner. Loads of later pages leave it off, and the
        // check avoids restarting a spinner that is already running.
        if (isRefresh()) {
            if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
        }
    }

    @Override
    public void onRefresh() {
        load();
    }

    @Override
    protected void onRefreshComplete() {
        super.onRefreshComplete();
        if (mSwipeRefreshLayout != null) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    protected boolean isSupportLoadingView() {
        return false;
    }

    @Override
    public boolean enableRefresh() {
        return true;
    }
}
