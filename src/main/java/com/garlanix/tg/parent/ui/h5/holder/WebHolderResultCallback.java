/*
 * Adapts a WebHolder into a Kotlin one-argument function: invoking it casts the argument to
 * ComponentResponseBean, hands it to handleVideoUploadResult and returns null, so the caller gets
 * no value back.
 */
package com.garlanix.tg.parent.ui.h5.holder;

import com.garlanix.tg.parent.ui.h5.model.ComponentResponseBean;

import kotlin.jvm.functions.Function1;

public final class WebHolderResultCallback implements Function1 {
    public final WebHolder webHolder;

    public WebHolderResultCallback(WebHolder webHolder) {
        this.webHolder = webHolder;
    }

    @Override
    public final Object invoke(Object result) {
        this.webHolder.handleVideoUploadResult((ComponentResponseBean) result);
        return null;
    }
}
