/*
 * Drives a paged RecyclerView list from a presenter. View setup installs the layout manager, the
 * divider, the adapter, the load-more listener and an empty view that can also show loading and
 * error states. load() resets the page counter to the index page and requests that page. Each
 * successful result is added to the adapter and moves the counter on by one. The counter alone
 * decides whether a callback belongs to a refresh or a load-more, so first-page callbacks go to
 * the full-page loading layout or a dialog, and later ones go to the adapter footer.
 */
package com.garlanix.tg.parent.common.base.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.ListUtils;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.view.IAdapterView;
import com.garlanix.tg.parent.common.base.view.ILoadingViewSuccess;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.utils.NetworkUtils;
import com.garlanix.tg.parent.common.widget.loading.CommonLoadingView;
import com.garlanix.tg.parent.common.widget.loading.ILoadingView;
import com.garlanix.tg.parent.common.widget.loading.IReloadListener;
import com.garlanix.tg.parent.common.widget.loading.LoadingLayout;
import com.garlanix.tg.parent.common.widget.recycle.MyDividerItemDecoration;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.adapter.BaseMultipleAdapter;
import com.pelratro.soft.httplibrary.bean.HttpPager;
import com.pelratro.soft.httplibrary.bean.Pager;

import java.net.ConnectException;
import java.util.List;

/**
 * 一个通用的列表带有加载效果的Fragment
 */

public abstract class BaseLoadingListFragment<T extends BasePresenter> extends BaseMVPFragment<T>
        implements IAdapterView, ILoadingView, IReloadListener, ILoadingViewSuccess {


    /**
     * Chooses the layout manager: 1 gives a two-column grid and any other value gives a vertical
     * list. It is read only during view setup, so setManagerType must be called before that to
     * take effect.
     */
    public int managerType = 0;

    protected RecyclerView mRecyclerView;

    /**
     * Page number to request next. reset sets it to getIndexPage(), and each success adds one, so
     * it equals the index page only while the first page is in flight.
     */
    private int mCurrentPage;

    protected LoadingLayout mLoadingLayout;

    private boolean isShow = true;

///==================== IAdapterView============================//

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public boolean enableRefresh() {
        return false;
    }

    @Override
    public boolean enableLoadMore() {
        return true;
    }

    @Override
    public int getIndexPage() {
        return 1;
    }

    @Override
    public View getEmptyView(ViewGroup recyclerView) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, recyclerView, false);
    }

    @Override
    public View getEndView(ViewGroup recyclerView) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_end_view, recyclerView, false);
    }

    @Override
    public BaseMultipleAdapter getMultipleAdapter() {
        return null;
    }


    ///=========================IAdapterView=============================//


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_loading_list;
    }

    /**
     * Final so the setup order stays fixed: arguments first, then the RecyclerView and its layout
     * manager, decoration and adapter, and last the subclass hook initEventAndUI, which therefore
     * sees a fully configured list.
     */
    @Override
    protected final void initEventAndData() {

        initArguments();

        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(getLayoutManager());

        addItemDecoration();

        setupRecyclerView();

        initEventAndUI();
    }


    protected void initEventAndUI() {

    }

    protected void initArguments() {
    }

    protected void addItemDecoration() {
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(getActivity()));
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return managerType == 1 ? new GridLayoutManager(mActivity, 2) : new LinearLayoutManager(mActivity);
    }

    public ILoadingView getLoadingView() {
        return new CommonLoadingView(getActivity());
    }

    protected int getCurrentPage() {

        return mCurrentPage;

    }

    /**
     * For example, with index page 1, load() sets the counter to 1, so the request is a refresh.
     * After it succeeds the counter becomes 2, and the next load-more request is not a refresh.
     */
    protected boolean isRefresh() {

        return getIndexPage() == getCurrentPage();

    }

    protected boolean hasData() {
        return getAdapter() != null && ListUtils.sizeOf(getAdapter().getItems()) > 0;
    }

    public void setManagerType(int managerType) {
        this.managerType = managerType;
    }


    /**
     * Does nothing when getAdapter() returns null; every later adapter call in this class is
     * null-checked for that case.
     */
    protected void setupRecyclerView() {

        MyBaseQuickAdapter adapter = getAdapter();

        if (adapter != null) {
            // 设置 加载更多监听和 每页条数
            if (enableLoadMore()) {
                // The lambda reads mCurrentPage when the adapter fires it, so it requests the page
                // the counter points at then.
                adapter.setLoadMoreListener(() -> loadNext(mCurrentPage));
            }

            adapter.openLoadMore(getPageSize(), enableLoadMore());
            // 设置 加载更多的View
            View endView = getEndView(mRecyclerView);
            if (endView != null) {
                adapter.setEndView(endView);
            }
            // 设置 空布局
            View emptyView = getEmptyView(mRecyclerView);
            // The empty view is nested in a container that also holds the LoadingLayout, and that
            // container becomes the adapter's empty view. Loading, error and empty states
            // therefore show only while the list has no items, which is why the callbacks below
            // fall back to a dialog once data exists.
            if (isSupportLoadingView()) {
                // 支持加载的加载视图，比如：加载、网络错误等的视图，在这里把空视图和加载视图进行封装
                View emptyContainerView = LayoutInflater
                        .from(getActivity())
                        .inflate(R.layout.layout_page_empty_loading,
                                mRecyclerView,
                                false);

                mLoadingLayout = (LoadingLayout) emptyContainerView.findViewById(R.id.loadingLayout);

                FrameLayout emptyContainer = (FrameLayout) emptyContainerView.findViewById(R.id.empty_container);

                if (emptyView != null) {
                    emptyContainer.addView(emptyView);
                }

                mLoadingLayout.setLoadingView(getLoadingView());
                mLoadingLayout.setReloadListener(this);

                adapter.setEmptyView(emptyContainerView);


            } else if (emptyView != null) {
                adapter.setEmptyView(emptyView);
            }

            mRecyclerView.setAdapter(adapter);
        }
    }


    @Override
    protected void load() {

        // The reset must come before onLoadingStart, because that method compares the counter with
        // the index page.
        reset();

        if (isShow()) {
            onLoadingStart("");
        }

        loadNext(mCurrentPage);

    }

    public boolean isShow() {
        return isShow;
    }

    protected void reset() {

        mCurrentPage = getIndexPage();

    }

    public void autoRefresh() {
        autoRefresh(50);
    }

    /**
     * Runs load() after the delay on the RecyclerView's queue, so the list restarts from the first
     * page.
     */
    public void autoRefresh(long delayTime) {
        mRecyclerView.postDelayed(() -> {
            if (mRecyclerView == null) {
                return;
            }
            load();
        }, delayTime);
    }

    @Override
    public final void setReloadListener(IReloadListener iReloadListener) {
    }


    /**
     * When NetworkUtils.isConnected() returns false, this reports a connection error through the normal
     * failure path instead of sending a request.
     */
    @Override
    public void reload() {
        if (!NetworkUtils.isConnected()) {
            ErrorResponse errorResponse = ErrorFactory.loadErrorFrom(new ConnectException());
            // Going through onLoadingFailure routes this error like a real network error: the
            // error view on an empty first page, a footer failure otherwise.
            onLoadingFailure(errorResponse);
            return;
        }
        autoLoad();
    }


    @Override
    public void onLoadingStart(String msg) {

        // Only the first page shows progress here. An empty list uses the full-page loading
        // layout, and a filled one uses a dialog over the existing items.
        if (isRefresh()) {
            if (hasData()) {
                showLoadingDialog(msg);
            } else {
                if (mLoadingLayout != null) {
                    mLoadingLayout.onLoadingStart(msg);
                }
            }
        }
    }

    @Override
    public void onLoadingComplete() {

        if (isRefresh()) {
            onRefreshComplete();
        } else {
            onLoadMoreComplete();
        }

    }

    protected void onLoadMoreComplete() {
        if (getAdapter() != null) {
            getAdapter().loadMoreComplete();
        }
    }

    protected void onRefreshComplete() {

        // hasData still reflects the old items, because onLoadingComplete runs before
        // onLoadingSucceed(data) adds the new page.
        if (hasData()) {
            dismissLoadingDialog();
        } else {
            if (mLoadingLayout != null) {
                mLoadingLayout.onLoadingComplete();
            }
        }

    }

    @Override
    public void onLoadingFailure(ErrorResponse errorResponse) {


        if (isRefresh()) {
            onRefreshFailure(errorResponse);
        } else {
            onLoadMoreFailure(errorResponse);
        }

    }

    protected void onLoadMoreFailure(ErrorResponse errorResponse) {
        if (getAdapter() != null) {
            getAdapter().loadMoreFail();
        }
    }

    protected void onRefreshFailure(ErrorResponse errorResponse) {
        // With items on screen, the error is only toasted and the old list stays visible. On an
        // empty list the LoadingLayout shows its error view, whose retry calls reload().
        if (hasData()) {
            showToast(errorResponse.getMessage());
            dismissLoadingDialog();
        } else {
            if (mLoadingLayout != null) {
                mLoadingLayout.onLoadingFailure(errorResponse);
            }
        }
    }

    @Override
    public final void onLoadingSucceed(boolean isSucceed, Object data, ErrorResponse errorResponse) {

        // Completion must run first: onLoadingSucceed(data) advances the counter, so in the other
        // order a first-page result would be handled as a load-more.
        if (isSucceed) {
            onLoadingComplete();
            onLoadingSucceed(data);
        } else {
            onLoadingFailure(errorResponse);
        }

    }

    protected void onLoadingSucceed(Object data) {

        if (getAdapter() != null) {

            if (getCurrentPage() == getIndexPage()) {
                getAdapter().clear();
            }

            if (data instanceof List) {
                getAdapter().notifyDataChangeAfter((List) data);
            } else if (data instanceof HttpPager) {

                HttpPager pagerEntity = (HttpPager) data;
                // More pages exist while the total exceeds the items shown plus this page. For
                // example, a total of 45 with 40 shown and 5 new gives 45 > 45, which is false, so
                // loading more stops. With 20 shown and 20 new, 45 > 40 keeps it open.
                getAdapter().notifyDataChangeAfter(pagerEntity.getList(),
                        pagerEntity.getTotal() >
                                (ListUtils.sizeOf(getAdapter().getItems()) +
                                        ListUtils.sizeOf(pagerEntity.getList()))
                );
            } else if (data instanceof Pager) {

                Pager pagerEntity = (Pager) data;
                getAdapter().notifyDataChangeAfter(pagerEntity.getList(),
                        pagerEntity.getTotal() >
                                (ListUtils.sizeOf(getAdapter().getItems()) +
                                        ListUtils.sizeOf(pagerEntity.getList()))
                );
            }
        }
        // Advances even when the adapter is null or the data has another type, in which case
        // nothing was added.
        mCurrentPage += 1;

    }


    /**
     * Same flow as onLoadingSucceed(Object), except that the first-page clear passes
     * isClearHeaderView to the adapter.
     */
    protected void onLoadingSucceed(Object data, boolean isClearHeaderView) {
        if (getAdapter() != null) {
            if (getCurrentPage() == getIndexPage()) {
                getAdapter().clear(isClearHeaderView);
            }

            if (data instanceof List) {
                getAdapter().notifyDataChangeAfter((List) data);
            } else if (data instanceof HttpPager) {
                HttpPager pagerEntity = (HttpPager) data;
                getAdapter().notifyDataChangeAfter(pagerEntity.getList(),
                        pagerEntity.getTotal() >
                                (ListUtils.sizeOf(getAdapter().getItems()) +
                                        ListUtils.sizeOf(pagerEntity.getList()))
                );

            } else if (data instanceof Pager) {
                Pager pagerEntity = (Pager) data;
                getAdapter().notifyDataChangeAfter(pagerEntity.getList(),
                        pagerEntity.getTotal() >
                                (ListUtils.sizeOf(getAdapter().getItems()) +
                                        ListUtils.sizeOf(pagerEntity.getList()))
                );

            }
        }
        mCurrentPage += 1;
    }

    /**
     * Here the caller decides whether more pages exist. Only List data is applied, and a
     * first-page result also removes every footer view.
     */
    protected void onHomeKeLoadingSucceed(Object data, boolean hasMore) {
        if (getAdapter() != null) {
            if (getCurrentPage() == getIndexPage()) {
                getAdapter().clear();
                getAdapter().removeAllFooterView();
            }
            if (data instanceof List) {
                getAdapter().notifyDataChangeAfter((List) data, hasMore);
            }
        }
        mCurrentPage++;
    }


    /**
     * Return false to set the empty view directly; mLoadingLayout then stays null, which each use
     * of it checks.
     */
    protected boolean isSupportLoadingView() {
        return true;
    }


}
