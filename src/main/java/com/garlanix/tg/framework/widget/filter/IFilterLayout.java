/*
 * Contract for a container that holds several filter views and reports all categories, the
 * selected ones, and whether anything is selected.
 */
package com.garlanix.tg.framework.widget.filter;

import android.view.View;

import java.util.List;

public interface IFilterLayout {
    List<IFilterCategory> getAllFilter();

    List<IFilterCategory> getAllSelectFilter();

    View getFilterLayout();

    boolean isEmptySelect();

    void notifyDataSetChange();

    void setFilters(List<IFilterView> filtersView);
}
