/*
 * Base for screens with a presenter. onCreate binds ButterKnife views and lets the subclass
 * inject. It falls back to initPresenter only if nothing was injected, attaches the presenter, and
 * only then calls initEventAndData, so that code can use both the views and the presenter.
 * onDestroy undoes the attach and the binding.
 */
package com.garlanix.tg.parent.common.base.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.di.component.ActivityComponent;
import com.garlanix.tg.parent.di.component.ActivityComponentImpl;
import com.garlanix.tg.parent.di.module.ActivityModule;

/**
 * Screen with a presenter: binds the views, lets the subclass inject its presenter, attaches it and
 * then runs initEventAndData. The presenter is detached when the screen is destroyed.
 */
public abstract class MVPActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    protected T mPresenter;

    protected Context mContext;

    private Unbinder mUnBinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // BaseActivity sets the layout in this call, so the views exist before ButterKnife binds
        // them.
        super.onCreate(savedInstanceState);
        mContext = this;
        mUnBinder = ButterKnife.bind(this);
        initInject();
        // An injected presenter wins; initPresenter is asked only when injection left the field
        // null.
        if (mPresenter == null) {
            mPresenter = initPresenter();
        }
        if (mPresenter != null) {
            // A screen with neither an injected presenter nor an initPresenter result runs with a
            // null presenter, and both attach and detach are skipped.
            mPresenter.attachView(this);
        }
        initEventAndData();
    }

    protected void initInject() {
    }

    /**
     * The presenter of a screen that is not injected.
     */
    protected T initPresenter() {
        return null;
    }

    protected abstract void initEventAndData();

    protected ActivityComponent getActivityComponent() {
        // Each call builds a new component from the application component and a module for this
        // screen.
        return ActivityComponentImpl.builder()
                .setAppComponent(BaseApplication.getAppComponent())
                .setActivityModule(new ActivityModule(this))
                .build();
    }

    @Override
    public void showToast(String message) {
        ToastHelper.showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }
}
