/*
 * Contract for one filter menu: its display name and the StoreFilter items it lists.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

import com.garlanix.tg.parent.ui.store.model.StoreFilter;

import java.util.List;

public interface IFilterMenu {
    String getFilterName();
    List<StoreFilter> getFilterMenuItems();
}
