package com.garlanix.tg.parent.common.base.fragment;

import android.content.Context;

import com.garlanix.tg.parent.common.mvp.BasePresenter;

/**
 * BaseMVPFragment with the host as mContext, for screens that need no lazy load (load() does
 * nothing unless overridden); MVPFragmentMembersInjector fills mPresenter.
 */
public abstract class MVPFragment<T extends BasePresenter> extends BaseMVPFragment<T> {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected void load() {
    }
}
