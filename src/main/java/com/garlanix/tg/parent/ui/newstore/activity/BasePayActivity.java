/*
 * Base activity for pay screens built on BaseLoadingActivity, with its loading hooks and injection
 * overridden to do nothing. It holds a pay popup and a loading dialog for subclasses and dismisses
 * the dialog when the activity is destroyed.
 */
package com.garlanix.tg.parent.ui.newstore.activity;

import com.garlanix.tg.parent.common.base.activity.BaseLoadingActivity;
import com.garlanix.tg.parent.common.mvp.BasePresenter;
import com.garlanix.tg.parent.common.widget.dialog.LoadingDialog;
import com.garlanix.tg.parent.ui.newstore.dialog.PayPopupWindow;

public abstract class BasePayActivity<T extends BasePresenter> extends BaseLoadingActivity<T> {
    private int mOrderId;
    protected PayPopupWindow payPopupWindow;
    protected LoadingDialog mLoadingDialog;
    @Override
    protected void load() {

    }

    @Override
    protected void onLoadingSucceed(Object data) {

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void initInject() {

    }
    /**
     * Only a dialog that is still showing is dismissed and released; a hidden one keeps its
     * reference.
     */
    private void destroyDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyDialog();
    }

}
