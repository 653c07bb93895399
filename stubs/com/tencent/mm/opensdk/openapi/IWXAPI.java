// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the WeChat app is not installed here,
// so no request reaches it and no callback comes back.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    int getWXAppSupportAPI();

    /**
     * Returns false: the request was not sent.
     */
    boolean sendReq(BaseReq req);

    /**
     * Returns false: the intent holds no WeChat answer.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
