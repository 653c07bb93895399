package com.garlanix.tg.parent.refresh;

import com.garlanix.tg.parent.common.mvp.BaseView;

/**
 * Desc 分页刷新View接口
 */

public interface RefreshView extends BaseView {
    /**
     * 返回下一页的页码
     *
     * @param isRefresh 是刷新
     * @return int 下一页页码
     */
    int getNextPage(boolean isRefresh);

    /**
     * 返回页面要展示的条数（每页多少数据）
     *
     * @return int 每页数据条数
     */
    int getPageSize();

    /**
     * 返回列表数据总条数
     *
     * @return long 总条数
     */
    long getTotalRow();

    /**
     * 设置列表数据总条数
     *
     * @param totalRow 列表数据总条数
     */
    void setTotalRow(long totalRow);

    /**
     * 加载完成，更多的操作
     */
    void onLoadMoreCompleted();

    /**
     * 下拉刷新完成
     */
    void onRefreshCompleted();

    /**
     * 设置当前页前页码
     */
    void setCurrentPage(int currentPage);

    /**
     * 设置总数/当前页码/每页条数
     */
    void setPageParam(long totalRow, int currentPage, int pageSize);

    /**
     * 设置页面要展示的条数（每页多少数据）
     *
     * @param pageSize 动态设置每页数据条数
     */
    void setPageSize(int pageSize);

    /**
     * 展示空页面
     */
    void showEmptyPage();

    /**
     * 展示错误页面
     */
    void showErrorPage(boolean isRefresh, String errMsg);

    /**
     * 展示loading页面
     */
    void showPreLoadingPage(boolean isRefresh);
}
