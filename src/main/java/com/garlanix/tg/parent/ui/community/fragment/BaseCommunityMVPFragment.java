/*
 * Base for community MVP fragments that inflate their layout once and load their data lazily. On
 * the first onCreateView, the subclass injects the presenter, the presenter is attached to this
 * view, views are bound, initEventAndData runs, and load is triggered if isCanLoad allows. If the
 * user-visible hint turns on later, setUserVisibleHint triggers that deferred load. Later
 * onCreateView calls return the kept view and only bind it again. The presenter stays attached
 * until onDestroy.
 */
package com.garlanix.tg.parent.ui.community.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.base.fragment.BaseFragment;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.di.component.DaggerFragmentComponent;
import com.garlanix.tg.parent.di.component.FragmentComponent;
import com.garlanix.tg.parent.di.module.FragmentModule;

import javax.inject.Inject;

public abstract class BaseCommunityMVPFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

    /**
     * UNKNOWN is the starting state and counts as loadable, because isCanLoad rejects only HIDDEN.
     */
    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_HIDDEN = 1;
    public static final int STATUS_VISIBLE = 2;

    protected Activity mActivity;
    protected View mView;

    private Unbinder mUnBinder;

    protected boolean mLoadOnce;
    protected boolean mPrepared;
    protected int mVisible = STATUS_UNKNOWN;

    @Inject
    public T mPresenter;

    /**
     * Both callers check isCanLoad first, so setting mLoadOnce here means load runs through this
     * path at most once per instance.
     */
    protected void autoLoad() {
        load();
        mLoadOnce = true;
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    @Override
    protected abstract void load();

    /**
     * Must assign mPresenter: onCreateView calls attachView on it right after this returns.
     */
    protected abstract void initInject();

    @SuppressWarnings("unchecked")
    protected <V> V findViewById(int id) {
        return (V) mView.findViewById(id);
    }

    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }

    /**
     * Builds a new component from the application component and a module for this fragment each
     * time it is called.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent
                .builder()
                .appComponent(BaseApplication.getAppComponent())
                .fragmentModule(getFragmentModule())
                .build();
    }

    /**
     * Example: a fragment created in a pager while hidden gets HIDDEN, so onCreateView skips
     * loading. A later setUserVisibleHint(true) finds it prepared and not yet loaded, and loads.
     * If the hint arrives before onCreateView, mPrepared is still false, so the load waits for
     * onCreateView.
     */
    public boolean isCanLoad() {
        return mVisible != STATUS_HIDDEN && mPrepared && !mLoadOnce;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity is valid only between onAttach and onDetach; code such as getLayoutManager in
        // the list subclass relies on it.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // reuse the already inflated view, detaching it from its old parent
        if (mView != null) {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            mUnBinder = ButterKnife.bind(this, mView);
            return mView;
        }
        // Set before initEventAndData and the load check, so isCanLoad can pass on this first
        // creation.
        mPrepared = true;
        // Inflated without a parent, because the view is kept and may later be moved to a
        // different container.
        mView = inflater.inflate(getLayoutId(), null);
        initInject();
        mPresenter.attachView(this);
        mUnBinder = ButterKnife.bind(this, mView);
        initEventAndData();
        if (isCanLoad()) {
            autoLoad();
        }
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached only here, so it stays attached across view recreation while
        // mView is reused.
        if (null != mPresenter) mPresenter.detachView();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding while mView is kept means the reuse path in onCreateView must bind the view
        // again.
        mUnBinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not keep the activity after detachment.
        mActivity = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible can start the deferred load; hiding just records HIDDEN so a
        // not-yet-created view will not load.
        if (isVisibleToUser) {
            mVisible = STATUS_VISIBLE;
            if (isCanLoad()) {
                autoLoad();
            }
        } else {
            mVisible = STATUS_HIDDEN;
        }
    }

}
