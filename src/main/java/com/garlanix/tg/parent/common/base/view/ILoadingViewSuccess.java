/*
 * View callback that reports a load result as a success flag, a message object and error details.
 */
package com.garlanix.tg.parent.common.base.view;

import com.garlanix.tg.parent.common.mvp.BaseView;
import com.garlanix.tg.parent.network.ErrorResponse;

public interface ILoadingViewSuccess extends BaseView{
    void onLoadingSucceed(boolean success, Object message, ErrorResponse errorResponse);
}
