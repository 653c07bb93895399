/*
 * One filter category shown as a view: it exposes its adapter, builds its view for a context,
 * reports its selected items as a category, and sends item events to a listener.
 */
package com.garlanix.tg.framework.widget.filter;

import android.content.Context;
import android.view.View;

public interface IFilterView {
    IFilterItemAdapter getFilterAdapter();

    IFilterCategory getFilterCategory();

    View getFilterView(Context context);

    IFilterCategory getSelectFilters();

    boolean isEmptySelect();

    void selectAll(boolean select);

    void setFilterCategory(IFilterCategory filterCategory);

    void setOnFilterItemListener(OnFilterItemListener listener);

    void showLabel(boolean isShow);
}
