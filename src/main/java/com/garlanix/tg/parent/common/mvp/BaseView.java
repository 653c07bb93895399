/*
 * Minimal view contract: show or dismiss a loading dialog and show a toast.
 */
package com.garlanix.tg.parent.common.mvp;

public interface BaseView {

    void showLoadingDialog(String message);

    void dismissLoadingDialog();

    void showToast(String message);

}
