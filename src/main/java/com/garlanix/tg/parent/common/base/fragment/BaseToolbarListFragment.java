/*
 * List fragment with a toolbar: after the parent setup, it finds the toolbar in its layout and
 * passes it, with the subclass's title, to the host activity.
 */
package com.garlanix.tg.parent.common.base.fragment;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.SingleFragmentActivity;
import com.garlanix.tg.parent.common.mvp.BasePresenter;

public abstract class BaseToolbarListFragment<T extends BasePresenter> extends BaseListFragment<T> {

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The host must be a SingleFragmentActivity, or the cast throws.
        Toolbar toolbar = (Toolbar) mView.findViewById(R.id.toolbar);
        ((SingleFragmentActivity) getActivity()).setToolBar(toolbar, getTitle());

    }

    protected abstract String getTitle();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_user_list;
    }
}
