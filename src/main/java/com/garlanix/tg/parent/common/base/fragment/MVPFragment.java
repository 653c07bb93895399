package com.garlanix.tg.parent.common.base.fragment;

import android.content.Context;

import com.garlanix.tg.parent.common.mvp.BasePresenter;

/**
 * BaseMVPFragment with the host as mContext; MVPFragmentMembersInjector fills mPresenter.
 */
public abstract class MVPFragment<T extends BasePresenter> extends BaseMVPFragment<T> {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
