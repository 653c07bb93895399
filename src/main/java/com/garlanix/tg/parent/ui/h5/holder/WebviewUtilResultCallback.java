/*
 * Kotlin one-argument callback given to the video select util: invoking it casts the argument to
 * ComponentResponseBean, forwards it to WebviewUtil.handleComponentResult and returns null.
 */
package com.garlanix.tg.parent.ui.h5.holder;

import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean;

import kotlin.jvm.functions.Function1;

public final class WebviewUtilResultCallback implements Function1 {
    public final WebviewUtil webviewUtil;

    public WebviewUtilResultCallback(WebviewUtil webviewUtil) {
        this.webviewUtil = webviewUtil;
    }

    @Override
    public final Object invoke(Object result) {
        this.webviewUtil.handleComponentResult((ComponentResponseBean) result);
        return null;
    }
}
