/*
 * Contract that LoadingLayout forwards to and CommonLoadingView implements: a visibility query,
 * three loading-phase callbacks, a reload hook and the phase enum.
 */
package com.garlanix.tg.parent.common.widget.loading;

import com.garlanix.tg.parent.network.ErrorResponse;

public interface ILoadingView {

    boolean isVisible();

    void onLoadingComplete();

    void onLoadingFailure(ErrorResponse error);

    void onLoadingStart(String msg);

    void setReloadListener(IReloadListener listener);

    enum Status {
        PREPARE,
        LOADING,
        FAIL,
        SUCCESS
    }
}
