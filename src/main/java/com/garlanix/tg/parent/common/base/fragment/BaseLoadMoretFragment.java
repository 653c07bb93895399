/*
 * Paged RecyclerView fragment built on BaseLoadingFragment. load and onRefresh reset mCurrentPage
 * to the first page and call the subclass's loadNext. Loaded data arrives at onLoadingSucceed. A
 * first page replaces the adapter contents, while a later page is appended, and each success
 * advances mCurrentPage. notifyDataChangeAfter turns load-more off and adds an end footer once a
 * page comes back shorter than the page size. The adapter's load-more callback requests
 * mCurrentPage, which already points at the next page.
 */
package com.garlanix.tg.parent.common.base.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.util.ListUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLoadMoretFragment<T extends BasePresenter> extends BaseLoadingFragment<T> implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Fields without a modifier are package-private instance fields, not constants. Subclasses
     * change paging through getPageSize and getIndexPage instead.
     */
    int DEFAULT_PAGE_SIZE = 20;

    int DEFAULT_INDEX_PAGE = 1;

    /**
     * This initializer runs during construction and calls the overridable getIndexPage.
     * DEFAULT_INDEX_PAGE is declared above it, so the default path yields 1. A subclass override
     * that reads its own fields would see their default values at this point.
     */
    protected int mCurrentPage = getIndexPage();
    protected RecyclerView mRecyclerView;

    protected SwipeRefreshLayout mSwipeRefreshLayout;

    protected int getCurrentPage() {
        return mCurrentPage;
    }

    public void reset() {
        mCurrentPage = getIndexPage();
    }

    protected abstract BaseQuickAdapter getAdapter();

    private void initRefreshLayout() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.swipeRefreshLayout);
        if (mSwipeRefreshLayout == null) return;
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onLoadingStart() {
        // When the full loading layout is hidden, the spinner is shown instead. Both it and the
        // request are posted with a 50 ms delay. Without a swipe layout, the request starts right
        // away. Otherwise the full loading view is shown first.
        if (!mLoadingLayout.isVisible()) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.postDelayed(() -> {
                    mSwipeRefreshLayout.setRefreshing(true);
                    loadNext(getCurrentPage());
                }, 50);

            } else {
                loadNext(getCurrentPage());
            }
        } else {
            super.onLoadingStart();
            loadNext(getCurrentPage());
        }

    }

    @Override
    protected void load() {
        reset();
        onLoadingStart();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        initRefreshLayout();

        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(getLayoutManager());
        BaseQuickAdapter quickAdapter = getAdapter();
        View emptyView = getEmptyView();
        if (emptyView != null) {
            quickAdapter.setEmptyView(emptyView);
        }
        mRecyclerView.setAdapter(quickAdapter);
        // No increment is needed here because onLoadingSucceed has already moved mCurrentPage past
        // the last loaded page.
        quickAdapter.setOnLoadMoreListener(() -> loadNext(mCurrentPage));
        quickAdapter.setEnableLoadMore(enableLoadMore());
    }

    @Override
    protected void onLoadingSucceed(Object object) {
        if (getAdapter() != null) {
            // On the first page, old rows, headers and footers are removed, including any end
            // footer left from an earlier run, so a refresh replaces the list rather than
            // extending it.
            if (getCurrentPage() == getIndexPage()) {
                getAdapter().removeAllHeaderView();
                getAdapter().removeAllFooterView();
                getAdapter().getData().clear();
            }
            if (object instanceof List) {
                List<T> data = (List<T>) object;
                notifyDataChangeAfter(data);
            }
        }
        getAdapter().notifyDataSetChanged();
        // The page counter advances on every success, for example from index 1 to 2 after the
        // first page, so the next loadNext asks for the following page.
        mCurrentPage = mCurrentPage + 1;
    }

    public void notifyDataChangeAfter(List<T> data) {
        // A full page suggests more may follow. With a size of 20, 20 items keep load-more on,
        // while 13 items end paging.
        notifyDataChangeAfter(data, ListUtils.sizeOf(data) >= getPageSize());
    }

    protected abstract void loadNext(int pageIndex);

    /**
     * @return 首页页标
     */
    protected int getIndexPage() {
        return DEFAULT_INDEX_PAGE;
    }

    public int getPageSize() {
        return DEFAULT_PAGE_SIZE;
    }

    public void notifyDataChangeAfter(List<T> data, boolean canLoadMore) {
        // Null is treated as an empty page, so the adapter gets no rows and no end footer.
        if (data == null) data = new ArrayList<>();
        getAdapter().addData(data);
        if (canLoadMore) {
            getAdapter().setEnableLoadMore(true);
        } else {
            getAdapter().setEnableLoadMore(false);
            // The end footer is added only when the last page had items. An empty result leaves
            // only the adapter's empty view.
            if (!ListUtils.isListEmpty(data)) {
                View view = getEndView();
                getAdapter().addFooterView(view);
            }
        }

    }

    public View getEndView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_end_view, null, false);
    }

    public View getEmptyView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, null, false);
    }

    /**
     * A pull refresh skips onLoadingStart, so the full loading view is not shown; only the
     * spinner, already started by the gesture, indicates progress.
     */
    @Override
    public void onRefresh() {
        reset();
        loadNext(mCurrentPage);
    }

    public boolean enableLoadMore() {
        return true;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }


    @Override
    public void onLoadingComplete() {
        super.onLoadingComplete();
        if (mSwipeRefreshLayout != null) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

}
