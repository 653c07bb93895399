package com.garlanix.tg.parent.common.base.fragment;

import android.content.Context;
import android.view.View;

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

    /** The inflated root already while initEventAndData runs inside onCreateView (screens call requireView() there). */
    @Override
    public View getView() {
        View view = super.getView();
        // super.getView() is null until onCreateView returns, and mView covers that window.
        return view != null ? view : mView;
    }
}
