/*
 * One menu in the filter bar. It exposes its token and current option map, supplies a header view
 * and a content view, and reports changes through an IFilterOptionChangeListener. It can be shown,
 * closed, reset and marked selected, and isMutex reports whether it excludes other menus.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

import android.view.View;

import java.util.Map;

/**
 * 筛选菜单接口
 */
public interface IFilterMenuView {

    /**
     * @return 关联筛选token
     */
    String getToken();

    /**
     * 获取筛选选项
     */
    Map<String, String> getFilterOption();

    /**
     * @return 获取菜单视图
     */
    View getMenuView();

    /**
     * @return 获取内容视图
     */
    View getMenuListView();

    /**
     * 设置监听器
     */
    void setFilterOptionChangeListener(IFilterOptionChangeListener listener);

    /**
     * 是否互斥
     */
    boolean isMutex();

    /**
     * @return 是否显示
     */
    boolean isShow();

    /**
     * 设置点击事件
     */
    void setOnClickListener(View.OnClickListener listener);

    /**
     * 设置tag
     */
    void setTag(int tag);

    void setSelect(boolean select);

    /**
     * 显示
     */
    void show();

    /**
     * 关闭
     */
    void close();

    /**
     * 重置筛选
     */
    void reset();

}
