/*
 * Contract for one teacher filter: a tab label view from getMenuView and a panel view from
 * getTeacherFilterView. Open state is managed through show, close and isShow, the current
 * selection is read as a string map and a count, and listeners report option changes and
 * dismissal.
 */
package com.garlanix.tg.parent.ui.teacher.component;

import android.view.View;

import java.util.Map;

public interface ITeacherOptionFilter {

    /**
     * 关闭过滤条件面板
     */
    void close();

    /**
     * 获取过滤条件View
     */
    View getTeacherFilterView();

    /**
     * 返回过滤条件名称
     */
    String getFilterMenuName();

    /**
     * 返回过滤条件view
     */
    View getMenuView();

    /**
     * 获取选择的过滤条件size
     */
    int getSelectOptionSize();

    /**
     * 获取选择的过滤条件map
     */
    Map<String, String> getOptionsMap();

    /**
     * 是否展开
     */
    boolean isShow();

    /**
     * 设置过滤条件关闭事件监听回调
     */
    void setFilterMenuDismissListener(IFilterMenuDismissListener listener);

    /**
     * 设置过滤条件改变监听
     */
    void setFilterOptionsChangeListener(IFilterOptionsChangeListener listener);

    /**
     * 展开面板
     */
    void show();

    /**
     * 刷新过滤条件右侧文本名称
     */
    void updateMenuName(String name);
}
