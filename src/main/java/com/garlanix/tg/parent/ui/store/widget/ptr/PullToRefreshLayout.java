/*
 * Wraps a vertical RecyclerView in a SwipeRefreshLayout and passes refresh, load-more and retry
 * requests to one IPullToRefreshListener. That listener reports back through the onLoading,
 * onRefresh and onLoadMore callbacks. Call enableLoadMore before setAdapter, because setAdapter
 * reads the flag only once. An optional loading view lies over the list, and whether a load shows
 * the spinner or that view depends on whether the adapter already has rows.
 */
package com.garlanix.tg.parent.ui.store.widget.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.store.widget.ptr.loading.ILoadingView;

/**
 * A list with pull-to-refresh, load-more through its MyBaseQuickAdapter, and a loading view that
 * covers the list while the first page loads or after it failed (a tap on it retries).
 */
public class PullToRefreshLayout extends RelativeLayout implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mListView;
    private ILoadingView mLoadingView;
    private MyBaseQuickAdapter mAdapter;
    private IPullToRefreshListener mListener;
    /**
     * Changing this after setAdapter does not affect the adapter already set.
     */
    private boolean mLoadMoreEnable = true;

    public PullToRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mListView = new RecyclerView(context);
        mListView.setLayoutManager(new LinearLayoutManager(context));
        mSwipeRefreshLayout.addView(mListView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getListView() {
        return mListView;
    }

    /**
     * The parent to inflate the end and empty views against.
     */
    public ViewGroup getAVGroup() {
        // Returning the RecyclerView, not this layout, makes views inflated against it get
        // RecyclerView layout params.
        return mListView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mListView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mListView.getLayoutManager();
    }

    /**
     * Uses the given SwipeRefreshLayout for the pull-to-refresh spinner instead of the built-in one.
     */
    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        if (swipeRefreshLayout == null) {
            return;
        }
        // The new spinner takes over the old one's enabled state. The old one, still wrapping the
        // list, is disabled so pulling it no longer refreshes.
        swipeRefreshLayout.setEnabled(mSwipeRefreshLayout.isEnabled());
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout = swipeRefreshLayout;
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    public void enableRefresh(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    public void enableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public void setPullToRefreshListener(IPullToRefreshListener listener) {
        mListener = listener;
    }

    public void setLoadingView(ILoadingView loadingView) {
        if (loadingView == null) {
            return;
        }
        if (mLoadingView != null) {
            // Any previous loading view is removed first, so only one lies over the list.
            removeView((View) mLoadingView);
        }
        mLoadingView = loadingView;
        addView((View) loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ((View) loadingView).setVisibility(GONE);
        // Retry asks the listener for the first page again without turning on the spinner.
        loadingView.setReloadListener(() -> {
            if (mListener != null) {
                mListener.onRefresh();
            }
        });
    }

    /**
     * Shows the adapter's rows; a page of pageSize rows means more may follow.
     */
    public void setAdapter(MyBaseQuickAdapter adapter, int pageSize) {
        mAdapter = adapter;
        if (mLoadMoreEnable) {
            // The listener is attached only when load more is on; otherwise openLoadMore receives
            // false.
            adapter.setLoadMoreListener(() -> {
                if (mListener != null) {
                    mListener.onLoadMore();
                }
            });
        }
        adapter.openLoadMore(pageSize, mLoadMoreEnable);
        mListView.setAdapter(adapter);
    }

    public MyBaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Shows the spinner and asks the listener for the first page.
     */
    public void autoRefresh() {
        // post waits until the view is attached, and then the spinner is shown and the first page
        // is requested.
        post(() -> {
            mSwipeRefreshLayout.setRefreshing(true);
            onRefresh();
        });
    }

    @Override
    public void onRefresh() {
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    public void onLoadingStart() {
        onLoadingStart(false);
    }

    /**
     * With refresh true, or rows already shown, the spinner shows; otherwise the loading view covers
     * the empty list.
     */
    public void onLoadingStart(boolean refresh) {
        // Example: a first load with no rows shows the loading view; a pull refresh passes true
        // and uses the spinner even on an empty list; with no loading view set, the spinner is
        // always used.
        if (refresh || hasData() || mLoadingView == null) {
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            mLoadingView.onLoadingStart();
        }
    }

    public void onRefreshComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
        if (mLoadingView != null) {
            mLoadingView.onLoadingComplete();
        }
    }

    /**
     * An empty list shows the error on the loading view; rows already shown stay.
     */
    public void onRefreshFailure(ErrorResponse error) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (mLoadingView != null) {
            // For example, a failed pull refresh on a list with rows only ends the loading view,
            // and no error is shown here.
            if (hasData()) {
                mLoadingView.onLoadingComplete();
            } else {
                ((View) mLoadingView).setVisibility(VISIBLE);
                mLoadingView.onLoadingFailure(error);
            }
        }
    }

    public void onLoadMoreComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    public void onLoadMoreFailure(ErrorResponse error) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The error is not used here; the adapter's loadMoreFail handles the failed page.
        if (mAdapter != null) {
            mAdapter.loadMoreFail();
        }
    }

    private boolean hasData() {
        // This is false without an adapter, so before setAdapter every load counts as the empty
        // first one.
        return mAdapter != null && !mAdapter.isEmpty();
    }
}
