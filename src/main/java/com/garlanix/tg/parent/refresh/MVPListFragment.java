/*
 * Base for MVP fragments that show a paged list in a SwipeRecyclerView and act as the RefreshView
 * that RefreshSubscribe reports to. A subclass binds its list first, then getNextPage and
 * getPageSize supply paging arguments, setPageParam stores the server's numbers, and a completion
 * method compares them to decide whether the footer offers more. Empty, error and first-load
 * states swap in inflated placeholder views.
 */
package com.garlanix.tg.parent.refresh;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.utils.LogUtils2;
import com.garlanix.tg.parent.common.widget.recycle.MyLinearLayoutManager;
import com.garlanix.tg.parent.common.widget.recycle.SwipeRecyclerView;

public abstract class MVPListFragment<T extends BasePresenter> extends MVPFragment<T> implements RefreshView {
    private SwipeRecyclerView swipeRecyclerView;
    /**
     * Last page loaded, counted from 1; both getNextPage and the no-more test read it.
     */
    private int mCurrentPage = 1;
    private long mTotalRow = 0;
    private int mPageSize = 15;
    /**
     * Cleared on the first showPreLoadingPage call, so the loading placeholder appears only for
     * the fragment's first request, not for later refreshes.
     */
    private boolean mIsFirstTimeRequest = true;

    /**
     * 绑定刷新视图
     */
    public void bindSwipeRecycleView(final SwipeRecyclerView swipeRecycleView) {
        this.swipeRecyclerView = swipeRecycleView;
        // A layout manager already on the RecyclerView is kept; the default is set only when none
        // is assigned.
        if (swipeRecycleView.getRecyclerView().getLayoutManager() == null) {
            swipeRecycleView.getRecyclerView().setLayoutManager(new MyLinearLayoutManager(mContext));
        }
        swipeRecycleView.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        // Tapping the footer after a load-more failure calls onLoadingMore on the bound view, the
        // same call made when more pages remain.
        swipeRecycleView.setFooterView(new RefreshRetryFootView(mContext, () -> swipeRecycleView.onLoadingMore()));
    }

    /**
     * 绑定
     */
    public void bindSwipeRecycleView(final SwipeRecyclerView swipeRecycleView, MyLinearLayoutManager linearLayoutManager) {
        this.swipeRecyclerView = swipeRecycleView;
        if (swipeRecycleView.getRecyclerView().getLayoutManager() == null) {
            swipeRecycleView.getRecyclerView().setLayoutManager(linearLayoutManager);
        }
        swipeRecycleView.getSwipeRefreshLayout().setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRecycleView.setFooterView(new RefreshRetryFootView(mContext, () -> swipeRecycleView.onLoadingMore()));
    }

    /**
     * 列表空布局
     *
     * @return 空布局view
     */
    protected View getListEmptyView() {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_page_empty, null);
    }

    /**
     * 列表加载错误布局
     *
     * @return 错误布局view
     */
    protected View getListErrorView(String errMsg) {
        showToast(errMsg);
        View errorView = LayoutInflater.from(mContext).inflate(R.layout.layout_page_error, null);
        TextView reloadView = (TextView) errorView.findViewById(R.id.tv_reload);
        reloadView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        reloadView.getPaint().setAntiAlias(true);
        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The indicator is switched on only if not already showing, but onRefresh is
                // called in both cases.
                if (!swipeRecyclerView.isRefreshing()) {
                    swipeRecyclerView.setRefreshing(true);
                }
                swipeRecyclerView.onRefresh();
            }
        });
        return errorView;
    }

    /**
     * 列表数据加载中布局
     *
     * @return 加载中布局view
     */
    protected View getListLoadingView() {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_page_preloading, null);
    }

    /**
     * 下载下一页的页码
     */
    @Override
    public int getNextPage(boolean isRefresh) {
        // A refresh always restarts at page 1; otherwise the page after the last one loaded, e.g.
        // 3 after page 2.
        if (isRefresh) {
            return 1;
        } else {
            return mCurrentPage + 1;
        }
    }

    @Override
    public int getPageSize() {
        return mPageSize;
    }

    @Override
    public long getTotalRow() {
        return mTotalRow;
    }

    @Override
    public void onLoadMoreCompleted() {
        // Binding is a precondition: without bindSwipeRecycleView there is no footer to update, so
        // this fails at once.
        if (swipeRecyclerView == null) {
            throw new RuntimeException("请设置你的下拉刷新组件:bindSwipeRecycleView(SwipeRecyclerView swipeRecycleView, RecyclerView.Adapter adapter)");
        }
        LogUtils2.e("上拉刷新", "onLoadMoreCompleted()");
        swipeRecyclerView.complete();
        // With 40 rows and 15 per page, page 2 gives 40 <= 30, false, so loading continues; page 3
        // gives 40 <= 45, so the footer shows no more.
        if (getTotalRow() <= getPageSize() * mCurrentPage) {
            swipeRecyclerView.onNoMore("暂无更多");
        } else {
            swipeRecyclerView.onLoadingMore();
        }
    }

    @Override
    public void onRefreshCompleted() {
        if (swipeRecyclerView == null) {
            throw new RuntimeException("请设置你的下拉刷新组件:bindSwipeRecycleView(SwipeRecyclerView swipeRecycleView, RecyclerView.Adapter adapter)");
        }
        LogUtils2.e("下拉刷新", "onRefreshCompleted()");
        swipeRecyclerView.complete();
        if (getTotalRow() <= getPageSize() * mCurrentPage) {
            swipeRecyclerView.onNoMore("暂无更多");
        } else {
            swipeRecyclerView.onLoadingMore();
        }
    }

    @Override
    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
    }

    @Override
    public void setPageParam(long totalRow, int currentPage, int pageSize) {
        mTotalRow = totalRow;
        this.mCurrentPage = currentPage;
        this.mPageSize = pageSize;
    }

    @Override
    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    @Override
    public void setTotalRow(long totalRow) {
        this.mTotalRow = totalRow;
    }

    @Override
    public final void showEmptyPage() {
        clearData();
        swipeRecyclerView.setEmptyView(getListEmptyView());
    }

    @Override
    public final void showErrorPage(boolean isRefresh, String msg) {
        // A failed refresh replaces the whole list with the error view; a failed load-more keeps
        // the loaded rows and only turns the footer into a retry prompt.
        if (isRefresh) {
            clearData();
            swipeRecyclerView.setEmptyView(getListErrorView(msg));
        } else {
            swipeRecyclerView.onError("加载失败，点击重试!");
        }
    }

    @Override
    public void showPreLoadingPage(boolean isRefresh) {
        if (mIsFirstTimeRequest) {
            swipeRecyclerView.setEmptyView(getListLoadingView());
            mIsFirstTimeRequest = false;
        }
    }


    /**
     * Empty by default; a subclass holding list data overrides it to empty its adapter before the
     * empty or error view is shown.
     */
    protected void clearData() {

    }
}
