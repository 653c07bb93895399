/*
 * Plain holder that pairs a filter menu title with its list of StoreFilter items. The IFilterMenu
 * getters return both exactly as given, and StoreFilterLayout reads them to build each menu.
 */
package com.garlanix.tg.parent.ui.store.model;

import com.garlanix.tg.parent.ui.store.widget.filter.IFilterMenu;

import java.util.List;

public class StoreFilterMenu implements IFilterMenu {

    private String mFilterName;
    private List<StoreFilter> mItems;

    public StoreFilterMenu(String filterName, List<StoreFilter> items) {
        this.mFilterName = filterName;
        this.mItems = items;
    }

    @Override
    public String getFilterName() {
        return mFilterName;
    }

    @Override
    public List<StoreFilter> getFilterMenuItems() {
        return mItems;
    }
}
