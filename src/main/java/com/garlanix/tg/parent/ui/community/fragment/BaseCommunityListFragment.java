/*
 * Base for community screens that show a paged RecyclerView under pull-to-refresh.
 * initEventAndData wires the views and the subclass adapter, and load starts a delayed refresh.
 * Both refresh and load-more call loadNext with mCurrentPage, and the presenter's answer comes
 * back through onLoadingSuccess or onLoadingFailure, which stop the spinner or load-more state and
 * move mCurrentPage on after each success. The layout must contain the recyclerView and
 * swipeRefreshLayout ids, because initEventAndData uses both without null checks.
 */
package com.garlanix.tg.parent.ui.community.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.util.ListUtils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.view.AdapterViewUtils;
import com.garlanix.tg.parent.common.base.view.IAdapterView;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.adapter.BaseMultipleAdapter;

import java.util.List;

public abstract class BaseCommunityListFragment<T extends BasePresenter> extends BaseCommunityMVPFragment<T> implements IAdapterView {

    /**
     * The page the next request asks for. It is reset to getIndexPage() on refresh and advanced by
     * one after every successful load.
     */
    protected int mCurrentPage;
    private RecyclerView mRecyclerView;
    private MyBaseQuickAdapter mBaseAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Does nothing until initEventAndData has found the refresh layout. The 50 ms post lets the
     * layout attach before the spinner is shown and the first page is requested.
     */
    protected void autoRefresh() {
        if (null != mSwipeRefreshLayout) {
            mSwipeRefreshLayout.postDelayed(() -> {
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }, 50L);
        }
    }

    @Override
    public View getEmptyView(ViewGroup viewGroup) {
        // Inflated against the given parent for its layout params but not attached, because the
        // adapter places it itself.
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_post_page_empty, viewGroup, false);
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mActivity);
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
    public BaseMultipleAdapter getMultipleAdapter() {
        return null;
    }

    @Override
    protected void initEventAndData() {
        // Runs first so subclasses can read their arguments before getAdapter, getPageSize and
        // similar hooks are consulted below.
        initArguments();

        mRecyclerView = findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setEnabled(enableRefresh());
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.swipeColors));

        mBaseAdapter = getAdapter();
        if (mBaseAdapter != null) {
            // Load-more asks for mCurrentPage, which earlier successes have already advanced past
            // the last page shown.
            mBaseAdapter.setLoadMoreListener(() -> loadNext(mCurrentPage));
            mBaseAdapter.setHeaderAndEmpty(true);
            // The page size is passed on so the adapter paging is set up with the same threshold
            // onLoadingSuccess uses to decide whether more pages follow.
            mBaseAdapter.openLoadMore(getPageSize(), enableLoadMore());

            mRecyclerView.setLayoutManager(getLayoutManager());
            mRecyclerView.setAdapter(mBaseAdapter);

            View endView = getEndView(mRecyclerView);
            if (endView != null) {
                getAdapter().setEndView(endView);
            }
            View emptyView = getEmptyView(mRecyclerView);
            if (emptyView != null) {
                getAdapter().setEmptyView(emptyView);
            }
        }
        // Set after the adapter wiring, so the first refresh or load-more starts from the index
        // page.
        mCurrentPage = getIndexPage();
    }

    protected void initArguments() {

    }

    @Override
    protected void load() {
        autoRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_community_list;
    }

    /**
     * Failure on the first page only stops the refresh spinner. On a later page the adapter is
     * told the load-more failed, and since mCurrentPage is not advanced, a retry asks for the same
     * page.
     */
    public void onLoadingFailure(int page, ErrorResponse error) {
        if (page == getIndexPage()) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            if (mBaseAdapter != null) {
                mBaseAdapter.loadMoreFail();
            }
        }
    }

    public void onLoadingSuccess(int page, List posts) {
        // a full page means more pages may follow
        onLoadingSuccess(page, posts, ListUtils.sizeOf(posts) >= getPageSize());
    }

    protected void onRefresh() {
        mCurrentPage = getIndexPage();
        // Load-more is set again from enableLoadMore() before the first page is requested, so a
        // refresh starts with paging configured afresh.
        if (mBaseAdapter != null) mBaseAdapter.setEnableLoadMore(enableLoadMore());
        loadNext(mCurrentPage);
    }

    @SuppressWarnings("unchecked")
    public void onLoadingSuccess(int page, List posts, boolean canLoadMore) {
        // A first-page result ends a pull-to-refresh; later pages never touch the spinner.
        if (page == getIndexPage()) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
        if (mBaseAdapter != null) {
            // A first page replaces the current rows, and later pages are appended by
            // notifyDataChangeAfter.
            if (page == getIndexPage()) {
                mBaseAdapter.clear();
            }
            mBaseAdapter.notifyDataChangeAfter(posts, canLoadMore);
        }
        // Example: if the index page is 1, a refresh requests 1 and success moves mCurrentPage to
        // 2, so the next load-more asks for page 2.
        mCurrentPage++;
        if (canLoadMore) {
            mBaseAdapter.loadMoreComplete();
        }

    }

    @Override
    public int getPageSize() {
        // Also the threshold in onLoadingSuccess: a page returning fewer items than this ends
        // paging.
        return 15;
    }

    @Override
    public int getIndexPage() {
        return AdapterViewUtils.getFirstPageIndex(this);
    }

    @Override
    public View getEndView(ViewGroup viewGroup) {
        return null;
    }
}
