/*
 * BaseView extended with callbacks for a load's start, its completion and its failure details.
 */
package com.garlanix.tg.parent.common.mvp;

import com.garlanix.tg.parent.network.ErrorResponse;

public interface LoadingView extends BaseView {

    void onLoadingStart(String message);

    void onLoadingComplete();

    void onLoadFailure(ErrorResponse errorResponse);

}
