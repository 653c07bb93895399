// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the WeChat app is not installed here,
// so no request reaches it; WeChat's answer comes back only as the intent that starts WXEntryActivity.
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
     * Hands WeChat's answer in the intent to the handler; false when the intent holds none.
     */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
