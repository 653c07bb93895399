/*
 * Contract for a paged, adapter-backed list: the adapter, the first page number, the page size, a
 * callback that loads a page, footer and empty views, and switches for load-more and refresh.
 */
package com.garlanix.tg.parent.ui.home.widget;

import android.view.View;
import android.view.ViewGroup;

import com.garlanix.tg.parent.ui.newstore.adapter.BaseMultipleAdapter;

/**
 * @Desc 添加预设接口 用于加载数据的控制
 **/
public interface IAdapterViewHomeKe {

    /**
     * Defaults are twenty items per page and page numbering that starts at 1.
     */
    int DEFAULT_PAGE_SIZE = 20;
    int DEFAULT_INDEX_PAGE = 1;

    /**
     * 获取当前的适配器
     */
    BaseMultipleAdapter getAdapter();

    /**
     * 获取加载的预设的第一页
     */
    int getIndexPage();

    /**
     * 获取预设pageSize
     */
    int getPageSize();

    /**
     * 获取更多
     *
     * @param pageNumber int 类型页数
     */
    void loadNext(int pageNumber);

    /**
     * 获取没有更多数据时的底部视图
     */
    View getEndView(ViewGroup parent);


    /**
     * View shown when the list has no data.
     */
    View getEmptyView(ViewGroup parent);

    boolean enableLoadMore();

    boolean enableRefresh();
}
