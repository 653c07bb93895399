/*
 * Contract for a loading overlay: callers report start, completion and failure, a reload listener
 * may be attached, and Status names the four phases.
 */
package com.garlanix.tg.parent.ui.store.widget.ptr.loading;

import com.garlanix.tg.parent.network.ErrorResponse;

public interface ILoadingView {
    enum Status {
        PREPARE, LOADING, FAIL, SUCCESS
    }

    void setReloadListener(IReloadListener reloadListener);
    boolean isVisible();
    void onLoadingStart();
    void onLoadingComplete();
    void onLoadingFailure(ErrorResponse error);
}
