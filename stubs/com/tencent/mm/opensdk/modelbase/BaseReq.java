// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): WeChat sign-in is a service that is
// not available here. A request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
