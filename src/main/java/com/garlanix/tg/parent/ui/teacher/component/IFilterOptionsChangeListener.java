/*
 * Callback a filter fires from notifyFilterChange after its selected options change.
 */
package com.garlanix.tg.parent.ui.teacher.component;

public interface IFilterOptionsChangeListener {

    /**
     * 过滤条件选项改变时的通知
     */
    void onFilterOptionsChange();

}
