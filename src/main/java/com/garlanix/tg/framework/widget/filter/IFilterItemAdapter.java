/*
 * Contract for a filter item adapter: access by position, selection by position or in bulk,
 * enabled state, replacing the items, and choosing single or multi-select.
 */
package com.garlanix.tg.framework.widget.filter;

import java.util.List;

public interface IFilterItemAdapter {
    int getCount();

    IFilterItem getItem(int position);

    boolean isEmptySelect();

    void notifyDataSetChange();

    void notifyItemSelect(int position);

    void selectAll(boolean select);

    void setEnabled(boolean enabled);

    void setItems(List<IFilterItem> filterItems);

    void setMultiSelect(boolean multiSelect);
}
