/*
 * Callbacks for a tapped filter item and for the selection change that follows.
 */
package com.garlanix.tg.framework.widget.filter;

public interface OnFilterItemListener {
    /**
     * 如果返回true，则手动调用onItemSelect
     */
    boolean onItemClick(IFilterItem item);

    void onItemSelect(IFilterItem item);
}
