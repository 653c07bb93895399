/*
 * Declares the two callbacks, onRefresh and onLoadMore, that the owner of a pull-to-refresh list
 * implements.
 */
package com.garlanix.tg.parent.ui.store.widget.ptr;

public interface IPullToRefreshListener {
    public void onLoadMore();
    public void onRefresh();
}
