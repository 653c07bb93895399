/*
 * Base fragment that inflates its layout once, keeps it for later view recreations, injects and
 * attaches a presenter, binds views with ButterKnife and then calls initEventAndData. Loading is
 * lazy. load() runs once when the view exists and setUserVisibleHint has reported the fragment
 * visible. For subclasses that set mIsNewLifecycle, it also runs once on the first onResume. The
 * presenter is detached only in onDestroy, so it outlives view recreation along with the cached
 * root view.
 */
package com.garlanix.tg.parent.common.base.fragment;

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
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.di.component.DaggerFragmentComponent;
import com.garlanix.tg.parent.di.component.FragmentComponent;
import com.garlanix.tg.parent.di.module.FragmentModule;

import javax.inject.Inject;

public abstract class BaseMVPFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

    /**
     * Opts into the onResume-based load; mHasLoadOnceX limits it to a single load, and isVisibleX
     * is true between onResume and onPause.
     */
    protected boolean mIsNewLifecycle = false;
    protected boolean mHasLoadOnceX = false;
    protected boolean isVisibleX = false;
    /**
     * Fragment的View加载完毕的标记
     */
    protected boolean isPrepared;

    /**
     * 是否对用户可见
     */
    protected boolean isVisible;

    /**
     * 是否已被加载过一次，第二次就不再去请求数据了
     */
    public boolean hasLoadOnce;

    protected View mView;

    protected Activity mActivity;

    @Inject
    public T mPresenter;

    private Unbinder mUnBinder;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A cached root view is reused across view recreation. It has to be detached from its old
        // parent, or adding it again throws because it already has a parent. Returning early also
        // skips injection and initialisation, so these run only once; binding is restored each time.
        if (mView != null) {
            // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
            mUnBinder = ButterKnife.bind(this, mView);
            return mView;
        }

        isPrepared = true;

        mView = inflater.inflate(getLayoutId(), null);

        initInject();
        // initInject may fill the injected field, and initPresenter is the fallback. One of them
        // must supply a presenter, since attachView is called unconditionally.
        if (mPresenter == null) {
            mPresenter = initPresenter();
        }

        mPresenter.attachView(this);
        mUnBinder = ButterKnife.bind(this, mView);

        initEventAndData();

        // Covers a visibility hint that arrived before the view existed: isVisible was already
        // true while isPrepared was false, so the load happens now.
        if (isCanLoad()) {
            autoLoad();
        }

        return mView;
    }


    ///==================== 懒加载 =================//

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            //判断是否可以加载
            if (isCanLoad()) {
                autoLoad();
            }
        } else {
            isVisible = false;
        }
    }


    protected void autoLoad() {
        load();
        // Set after load() so later visibility hints do not request the data again.
        hasLoadOnce = true;
    }

    @Override
    protected abstract void load();


    public boolean isCanLoad() {
        // For example, setUserVisibleHint(true) before onCreateView gives visible true and
        // prepared false, so there is no load. Once onCreateView sets isPrepared the check passes,
        // and after autoLoad, hasLoadOnce makes it fail.
        return isVisible && isPrepared && !hasLoadOnce;
    }

    ///========================end=================//


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to Activity, so any other context throws ClassCastException.
        this.mActivity = (Activity) context;
    }

    protected abstract int getLayoutId();

    protected void initInject() {

    }

    protected T initPresenter() {
        return null;
    }

    protected abstract void initEventAndData();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnBinder is assigned whenever the view is created, including when a cached view is
        // reused, so each binding is released once.
        mUnBinder.unbind();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }


    /* start 新的生命周期调用Presenter部分*/

    public boolean isCanLoadX() {
        return mIsNewLifecycle && !mHasLoadOnceX;
    }


    /**
     * Each call builds a new component from the application component and a module wrapping this
     * fragment.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(BaseApplication.getAppComponent())
                .fragmentModule(getFragmentModule())
                .build();
    }

    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        isVisibleX = true;

        if (isCanLoadX()) {
            load();
            mHasLoadOnceX = true;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleX = false;
    }

    /* end 新的生命周期调用Presenter部分*/
}
