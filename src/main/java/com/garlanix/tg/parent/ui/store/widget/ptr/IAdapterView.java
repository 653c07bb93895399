package com.garlanix.tg.parent.ui.store.widget.ptr;

import android.view.View;
import android.view.ViewGroup;

import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.ui.store.widget.ptr.loading.ILoadingView;

/**
 * A paged list shown in a PullToRefreshLayout: its adapter, paging switches, the views for the end
 * of the list, an empty list and loading, and the request of one page.
 */
public interface IAdapterView {

    MyBaseQuickAdapter getAdapter();

    boolean enableRefresh();

    boolean enableLoadMore();

    /**
     * Requests one page; the implementer reports the result back.
     */
    void loadNext(int page);

    /**
     * Rows in a full page. A shorter page means no more pages follow.
     */
    int getPageSize();

    View getEmptyView(ViewGroup parent);

    View getEndView(ViewGroup parent);

    ILoadingView getLoadingView();
}
