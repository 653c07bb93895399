/*
 * Base dialog for the MVP screens: it fixes the setup order, then ties the presenter's view
 * binding to the dialog's visibility. onCreate inflates the layout and lets the subclass inject
 * mPresenter. It then binds ButterKnife views and runs initEventAndData. show attaches the
 * presenter to this view, and dismiss detaches it.
 */
package com.garlanix.tg.parent.common.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.common.mvp.MvpViewUtils;
import com.garlanix.tg.parent.di.component.DialogComponent;
import com.garlanix.tg.parent.di.component.DialogComponentImpl;
import com.garlanix.tg.parent.di.module.DialogModule;

import javax.inject.Inject;

public abstract class BaseMVPDialog<T extends BasePresenter> extends Dialog implements BaseView {

    public static final String TAG = "Dialog";

    @Inject
    public T mPresenter;

    public BaseMVPDialog(@NonNull Context context) {
        super(context);
    }

    public BaseMVPDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // mPresenter may still be null if initInject injected nothing, so the detach is guarded.
        if (mPresenter != null){
            mPresenter.detachView();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initInject();

    /**
     * Builds a dialog-scoped component from the application component; subclasses typically call
     * this from initInject to fill mPresenter.
     */
    protected DialogComponent getDialogComponent(){
        return DialogComponentImpl.builder().appComponent(BaseApplication.getAppComponent())
                .dialogModule(getDialogModule())
                .build();
    }

    protected DialogModule getDialogModule(){
        return new DialogModule(this);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initInject();
        ButterKnife.bind(this);
        initEventAndData();
    }

    @Override
    public void show() {
        // Dialog.show creates the dialog on its first call, so onCreate and injection have run
        // before the presenter is attached here.
        super.show();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    protected void initEventAndData() {
    }

    @Override
    public void showLoadingDialog(String msg) {
        MvpViewUtils.showLoadingMessage(this, msg);
    }

    @Override
    public void dismissLoadingDialog() {
        MvpViewUtils.dismissLoading(this);
    }

}
