package com.garlanix.tg.parent.wxapi;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garlanix.tg.parent.common.oauth.WeChatOauthManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's callback screen: an authorised login hands its code to WeChatOauthManager.
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity is passed as the event handler for the incoming intent.
        WeChatOauthManager.getInstance().handleWeChatIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // closed first, so the sign-in runs for the screen that asked (this one goes away at once)
        finish();
        // Only successful auth responses sign in. Cancelled or denied ones just close the screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WeChatOauthManager.getInstance().loginWithCode(this, ((SendAuth.Resp) resp).code);
        }
    }
}
