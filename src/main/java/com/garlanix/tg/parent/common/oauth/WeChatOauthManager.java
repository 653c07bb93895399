/*
 * Singleton around the WeChat open SDK for login. init() creates and registers the API with an app
 * id and builds an OauthApi client. sendAuthRequest() asks WeChat for an auth code, and
 * handleWeChatIntent() forwards WeChat's reply intents to a handler. loginWithCode() posts a
 * loading event on EventBus and passes the code to WeChatOauthUtils to bind. init must run before
 * sendAuthRequest, because wxApi is set only there.
 */
package com.garlanix.tg.parent.common.oauth;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.garlanix.tg.parent.api.oauth.OauthApi;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.network.retrofit.RetrofitFactory;
import com.garlanix.tg.parent.ui.login.bean.ShowLoadingBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class WeChatOauthManager {

    private static final String TAG = "a";

    private static volatile WeChatOauthManager instance;

    private IWXAPI wxApi;

    private CompositeSubscription subscriptions;

    private OauthApi oauthApi;

    private WeChatOauthManager() {

    }

    /**
     * Earlier subscriptions are cleared before the new one is added, so only the latest
     * subscription added here stays active.
     */
    private void addSubscription(Subscription subscription) {
        if (this.subscriptions == null) {
            subscriptions = new CompositeSubscription();
        } else {
            subscriptions.clear();
        }
        subscriptions.add(subscription);
    }

    public static WeChatOauthManager getInstance() {
        if (instance == null) {
            synchronized (WeChatOauthManager.class) {
                if (instance == null) {
                    instance = new WeChatOauthManager();
                }
            }
        }
        return instance;
    }

    public void loginWithCode(Context ctx, String code) {
        ShowLoadingBean showLoadingBean = new ShowLoadingBean();
        showLoadingBean.setType(0);
        EventBus.getDefault().post(showLoadingBean);

        // The current top activity must implement LifecycleOwner, otherwise this cast throws
        // ClassCastException; ctx is not used.
        WeChatOauthUtils.INSTANCE.bindWeChat((LifecycleOwner) ActivityStackUtils.getTopActivity(),code);

    }

    public void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns state unchanged in its reply, so a handler can match the response to this
        // request.
        req.state = "jtg_parent_login";
        wxApi.sendReq(req);
    }

    public void handleWeChatIntent(Intent intent, IWXAPIEventHandler callback) {
        // Before init, wxApi is null, so the intent is ignored and the callback is never invoked.
        if (wxApi != null) {
            wxApi.handleIntent(intent, callback);
        }
    }

    public void init(Context ctx, String wxAppId) {
        wxApi = WXAPIFactory.createWXAPI(ctx, wxAppId, false);
        wxApi.registerApp(wxAppId);
        oauthApi = RetrofitFactory.createDefault().getRetrofit().create(OauthApi.class);
    }
}
