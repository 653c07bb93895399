/*
 * Contract shared by loading views: start, completion and failure callbacks, a reload listener, a
 * visibility query and load status values.
 */
package com.garlanix.tg.parent.ui.store.widget.loading;

import com.garlanix.tg.parent.network.ErrorResponse;

/**
 * <p>
 * 描述：加载布局
 */

public interface ILoadingView {

    void onLoadingComplete();

    void onLoadingFailure(ErrorResponse msg);

    void onLoadingStart(String msg);

    void setReloadListener(IReloadListener reloadListener);

    boolean isVisible();

    enum Status {
        PREPARE,
        LOADING,
        FAIL,
        SUCCESS
    }

}
