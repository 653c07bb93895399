/*
 * List fragment that supplies the shared list layout and reports whether the current load is the
 * first page.
 */
package com.garlanix.tg.parent.common.base.fragment;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.ui.store.fragment.BaseStoreListFragment;

public abstract class BaseListFragment<T extends BasePresenter> extends BaseStoreListFragment<T> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    public boolean isRefresh() {
        // True only while the page counter sits on the first page, for example page 1 with index
        // page 1.
        return getCurrentPage() == getIndexPage();
    }

}
