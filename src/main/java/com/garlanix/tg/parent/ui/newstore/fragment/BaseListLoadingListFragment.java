package com.garlanix.tg.parent.ui.newstore.fragment;

import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.fragment.BaseLoadingListFragment;
import com.garlanix.tg.parent.common.mvp.BasePresenter;

/**
 * BaseLoadingListFragment whose list runs on the multiple-type adapter of getMultipleAdapter(), and
 * which can switch loading more off when the content has run out.
 */
public abstract class BaseListLoadingListFragment<T extends BasePresenter> extends BaseLoadingListFragment<T> {

    /**
     * The list adapter is whatever getMultipleAdapter() returns, so subclasses supply their
     * adapter there.
     */
    @Override
    public MyBaseQuickAdapter getAdapter() {
        return getMultipleAdapter();
    }

    /**
     * Does nothing when no adapter exists yet, so it is safe to call whether or not the adapter is
     * set.
     */
    protected void openLoadMoreA(boolean isOpen) {
        if (getAdapter() != null) {
            getAdapter().openLoadMore(isOpen);
        }
    }
}
