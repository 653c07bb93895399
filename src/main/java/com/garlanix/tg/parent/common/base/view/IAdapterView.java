/*
 * Contract for a paged list screen. It supplies its adapters, switches refresh and load-more on or
 * off, loads a given page, and builds the empty and end-of-list views. Pages count from 1 and hold
 * 20 items by default.
 */
package com.garlanix.tg.parent.common.base.view;

import android.view.View;
import android.view.ViewGroup;

import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.ui.newstore.adapter.BaseMultipleAdapter;

public interface IAdapterView {

    int DEFAULT_PAGE_SIZE = 20;
    int FIRST_PAGE_INDEX = 1;

    MyBaseQuickAdapter getAdapter();

    BaseMultipleAdapter getMultipleAdapter();

    boolean enableRefresh();

    boolean enableLoadMore();

    void loadNext(int page);

    int getIndexPage();

    int getPageSize();

    View getEmptyView(ViewGroup parent);

    View getEndView(ViewGroup parent);

}
