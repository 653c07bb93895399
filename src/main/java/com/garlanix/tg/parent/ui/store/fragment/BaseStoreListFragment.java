/*
 * Ties a pull-to-refresh list to a page counter. initEventAndData configures the layout and sets
 * the counter to the index page; load, onRefresh and onLoadMore each call loadNext with the
 * current page, load and onRefresh resetting it first. When the subclass reports back, the counter
 * decides whether the result is the first page, which picks refresh or load-more completion and
 * whether rows are cleared, and it advances only on success, so a failed page is asked for again.
 */
package com.garlanix.tg.parent.ui.store.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.store.widget.ptr.IAdapterView;
import com.garlanix.tg.parent.ui.store.widget.ptr.IPullToRefreshListener;
import com.garlanix.tg.parent.ui.store.widget.ptr.PullToRefreshLayout;
import com.garlanix.tg.parent.ui.store.widget.ptr.loading.ILoadingView;
import com.garlanix.tg.parent.ui.store.widget.ptr.loading.SimpleLoadingView;

import java.util.List;

/**
 * Paged list fragment on a PullToRefreshLayout (id from getPullToRefreshLayout()): keeps the page
 * counter and routes each result to refresh or load-more completion. Subclasses supply the adapter
 * and loadNext, and report results through onLoadSuccess / onLoadFailure.
 */
public abstract class BaseStoreListFragment<T extends BasePresenter> extends StoreMVPFragment<T>
        implements IAdapterView, IPullToRefreshListener {

    protected PullToRefreshLayout mPullToRefreshLayout;

    /**
     * Page to request next; while it equals the index page, the next result counts as a refresh.
     */
    private int mCurrentPage;

    protected int getPullToRefreshLayout() {
        return R.id.list;
    }

    protected int getIndexPage() {
        return 1;
    }

    protected long getRefreshDelayedTime() {
        return 50;
    }

    @Override
    public boolean enableLoadMore() {
        return true;
    }

    @Override
    public boolean enableRefresh() {
        return true;
    }

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public ILoadingView getLoadingView() {
        return new SimpleLoadingView(getActivity());
    }

    @Override
    public View getEndView(ViewGroup parent) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_end_view, parent, false);
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, parent, false);
    }

    @Override
    protected void initEventAndData() {
        // mView must already be the inflated root; a subclass whose list has another id must
        // override getPullToRefreshLayout.
        mPullToRefreshLayout = mView.findViewById(getPullToRefreshLayout());
        mPullToRefreshLayout.enableRefresh(enableRefresh());
        mPullToRefreshLayout.enableLoadMore(enableLoadMore());
        mPullToRefreshLayout.setPullToRefreshListener(this);
        mPullToRefreshLayout.setLoadingView(getLoadingView());
        if (getAdapter() != null) {
            // With load-more off no page counts as full, so the list never asks for more.
            mPullToRefreshLayout.setAdapter(getAdapter(), enableLoadMore() ? getPageSize() : Integer.MAX_VALUE);
            View endView = getEndView(mPullToRefreshLayout.getAVGroup());
            if (endView != null) {
                getAdapter().setEndView(endView);
            }
            View emptyView = getEmptyView(mPullToRefreshLayout.getAVGroup());
            if (emptyView != null) {
                getAdapter().setEmptyView(emptyView);
            }
        }
        mCurrentPage = getIndexPage();
    }

    /**
     * Starts over from the first page, so onLoadSuccess replaces the rows.
     */
    @Override
    protected void load() {
        reset();
        if (mPullToRefreshLayout != null) {
            // Only this path calls onLoadingStart; onRefresh, called back by the layout, skips it.
            mPullToRefreshLayout.onLoadingStart();
        }
        loadNext(mCurrentPage);
    }

    public void reset() {
        mCurrentPage = getIndexPage();
    }

    protected int getCurrentPage() {
        return mCurrentPage;
    }

    public void autoRefresh() {
        if (mPullToRefreshLayout != null) {
            mPullToRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting makes the result count as the first page, so onLoadSuccess clears the rows and
        // completes the refresh.
        reset();
        loadNext(mCurrentPage);
    }

    @Override
    public void onLoadMore() {
        // The page asked for is the one after the last successful page.
        loadNext(mCurrentPage);
    }

    public void onLoadFailure(ErrorResponse error) {
        if (mPullToRefreshLayout == null) {
            return;
        }
        // Example with index page 1: a failure while the counter is 1 is a refresh failure; at 3
        // it is a load-more failure, and the counter stays at 3 for the retry.
        if (getCurrentPage() == getIndexPage()) {
            mPullToRefreshLayout.onRefreshFailure(error);
        } else {
            mPullToRefreshLayout.onLoadMoreFailure(error);
        }
    }

    /**
     * A first-page result replaces the rows; only a success moves the page forward.
     */
    public void onLoadSuccess(List data) {
        if (getAdapter() != null) {
            if (getCurrentPage() == getIndexPage()) {
                getAdapter().clear();
                if (mPullToRefreshLayout != null) {
                    mPullToRefreshLayout.onRefreshComplete();
                }
            } else if (mPullToRefreshLayout != null) {
                mPullToRefreshLayout.onLoadMoreComplete();
            }
            // The data goes to the adapter in both cases; with no adapter it is dropped, yet the
            // page still advances.
            getAdapter().notifyDataChangeAfter(data);
        }
        // Example with index page 1: a first success moves the counter to 2, so the next
        // onLoadMore asks for page 2; onRefresh sets it back to 1.
        mCurrentPage = mCurrentPage + 1;
    }
}
