/*
 * Base for presenter-less screens: onCreateView inflates the layout, binds the views, then calls
 * initInject, initEventAndData and load in that order, and onDestroyView unbinds the views again.
 * Subclasses supply the layout id and their setup, and getFragmentComponent gives them a Dagger
 * component to inject from.
 */
package com.garlanix.tg.parent.common.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.di.component.DaggerFragmentComponent;
import com.garlanix.tg.parent.di.component.FragmentComponent;
import com.garlanix.tg.parent.di.module.FragmentModule;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment without a presenter: inflates getLayoutId(), binds its views, runs initEventAndData and
 * then load().
 */
public abstract class SimpleFragment extends BaseFragment {

    protected View mView;

    protected Activity mActivity;

    protected Context mContext;

    private Unbinder mUnBinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        mActivity = (Activity) context;
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), container, false);
        mUnBinder = ButterKnife.bind(this, mView);
        // Binding comes before injection and setup, so initEventAndData can already use bound
        // views and injected members.
        initInject();
        initEventAndData();
        load();
        return mView;
    }

    protected abstract int getLayoutId();

    /** Hook for subclasses that take injected members; runs before initEventAndData. */
    protected void initInject() {
    }

    /**
     * Builds a new component on every call from the application component and this fragment, so
     * each call yields a separate component.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    protected abstract void initEventAndData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnBinder is only set once onCreateView has bound the views.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }
}
