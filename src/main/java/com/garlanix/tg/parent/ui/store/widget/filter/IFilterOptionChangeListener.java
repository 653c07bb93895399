/*
 * Callback that a filter menu, given it through setFilterOptionChangeListener, invokes when its
 * options change.
 */
package com.garlanix.tg.parent.ui.store.widget.filter;

public interface IFilterOptionChangeListener {

    void onFilterOptionChange();

}
