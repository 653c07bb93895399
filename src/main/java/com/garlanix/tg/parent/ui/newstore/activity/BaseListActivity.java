/*
 * Base screen for a paged list shown in a PullToRefreshLayout. Subclasses supply the adapter and
 * fetch a page in loadNext, then report back through onLoadSuccess or onLoadFailure.
 * initEventAndData wires the layout, adapter, end view and empty view, registers with EventBus and
 * sets the page counter to the index page. Refresh, load and a posted RefreshAllBean all restart
 * from the index page, while load-more asks for the page the counter holds. The counter advances
 * only on success and decides whether a result replaces or extends the list.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.newstore.bean.RefreshAllBean;
import com.garlanix.tg.parent.ui.store.widget.ptr.IAdapterView;
import com.garlanix.tg.parent.ui.store.widget.ptr.IPullToRefreshListener;
import com.garlanix.tg.parent.ui.store.widget.ptr.PullToRefreshLayout;
import com.garlanix.tg.parent.ui.store.widget.ptr.loading.ILoadingView;
import com.garlanix.tg.parent.ui.store.widget.ptr.loading.SimpleLoadingView;
import com.garlanix.tg.parent.utils.EventBusUtils;
import com.pelratro.soft.httplibrary.util.LogUtils2;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseListActivity<T extends BasePresenter> extends
        MVPActivity<T> implements IAdapterView, IPullToRefreshListener {
    protected PullToRefreshLayout mPullToRefreshLayout;
    /**
     * Page number passed to the next loadNext call. It starts at getIndexPage, goes back to it in
     * reset, and rises by one after each successful load, so it names the page still to be
     * fetched.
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
    public RecyclerView.LayoutManager getLayoutManager(){
        if (mPullToRefreshLayout != null) {
            return mPullToRefreshLayout.getLayoutManager();
        }
        return null;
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
    public ILoadingView getLoadingView() {
        return new SimpleLoadingView(this);
    }
    @Override
    public View getEndView(ViewGroup viewGroup) {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.layout_end_view, viewGroup, false);
        return view;
    }
    @Override
    public View getEmptyView(ViewGroup viewGroup) {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.layout_page_empty, viewGroup, false);
        return view;
    }
    /**
     * Looks up the list by the id from getPullToRefreshLayout, so the content view must already be
     * set. getAdapter is called several times here, so subclasses should return the same instance
     * each time. End and empty views are attached only when that adapter is non-null.
     */
    @Override
    protected void initEventAndData() {
        EventBusUtils.register(this);
        mPullToRefreshLayout = findViewById(getPullToRefreshLayout());
        mPullToRefreshLayout.enableRefresh(enableRefresh());
        mPullToRefreshLayout.enableLoadMore(enableLoadMore());
        mPullToRefreshLayout.setPullToRefreshListener(this);
        mPullToRefreshLayout.setLoadingView(getLoadingView());
        if (getAdapter() != null) {
            // With load-more disabled, the layout gets Integer.MAX_VALUE as the page size instead
            // of getPageSize.
            mPullToRefreshLayout.setAdapter(getAdapter(), enableLoadMore() ?
                    getPageSize() : Integer.MAX_VALUE);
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
    @Override
    public int getPageSize() {
        return 20;
    }

    protected void notifyDataChangeAfter(List datas) {
        getAdapter().notifyDataChangeAfter(datas);
    }
    public RecyclerView getRecyclerView(){
        if (mPullToRefreshLayout != null) {
            return mPullToRefreshLayout.getListView();
        }
        return null;
    }
    public void autoRefresh() {
        if (mPullToRefreshLayout != null) {
            mPullToRefreshLayout.autoRefresh();
        }
    }
    protected void reset() {

        mCurrentPage = getIndexPage();
    }
    protected void onLoadingStart(boolean refresh) {
        if (mPullToRefreshLayout != null) {
            mPullToRefreshLayout.onLoadingStart(false);
        }

    }
    protected void onLoadingStart() {
        onLoadingStart(false);
    }

    /**
     * Restarts from the index page like onRefresh, but also calls onLoadingStart before the
     * request.
     */
    protected void load() {
        reset();
        onLoadingStart();
        this.loadNext(mCurrentPage);
    }
    @Override
    public void onRefresh() {
        this.reset();
        this.loadNext(mCurrentPage);
    }

    /**
     * Requests the page held in the counter without resetting it. A failed page leaves the counter
     * unchanged, so the next load-more retries that same page.
     */
    @Override
    public void onLoadMore() {
        this.loadNext(mCurrentPage);
    }
    public void addCureentPage() {
        mCurrentPage = mCurrentPage + 1;
    }
    protected int getCurrentPage() {
        return mCurrentPage;
    }

    /**
     * The counter equals the index page only when no page has loaded since the last reset. That
     * case is reported as a refresh failure and every other one as a load-more failure.
     */
    public void onLoadFailure(ErrorResponse error) {
        if (this.getCurrentPage() == this.getIndexPage()) {
            mPullToRefreshLayout.onRefreshFailure(error);
        } else {
            mPullToRefreshLayout.onLoadMoreFailure(error);
        }

    }

    /**
     * Worked case with index page 1: the first success sees page 1, clears the adapter, ends the
     * refresh and appends the data, leaving the counter at 2. The next success sees 2, ends
     * load-more and appends, leaving 3. Clearing comes before appending so a refresh replaces the
     * old rows.
     */
    public void onLoadSuccess(List datas) {
        if (this.getCurrentPage() == this.getIndexPage()) {
            this.getAdapter().clear();
            mPullToRefreshLayout.onRefreshComplete();
        } else {
            mPullToRefreshLayout.onLoadMoreComplete();
        }
        this.notifyDataChangeAfter(datas);
        mCurrentPage = mCurrentPage + 1;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    // Reloads the list from the first page when a refresh-all event arrives.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commEventHandler(RefreshAllBean vo) {
        LogUtils2.log("RefreshAllBean");
        this.load();
    }
}
