/*
 * Connects the app to the imkf customer-service chat SDK. init registers a handler that the SDK
 * calls when the user asks to phone customer service. login starts a chat session that identifies
 * the currently logged-in user.
 */
package com.garlanix.tg.parent.ui.customer.utils;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.garlanix.tg.parent.common.utils.CallPhoneUtils;
import com.garlanix.tg.parent.common.utils.UmengStats;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.provider.EventProxyManager;
import com.m7.imkfsdk.provider.IEventProxyManager;
import com.moor.imkf.requesturl.RequestUrl;

public class CustomerHelper {
    public static void init(final Application application){
        EventProxyManager.getInstance().setEventProxyManager(new IEventProxyManager() {
            @Override
            public boolean callCustomerPhone(Activity activity) {
                UmengStats.onEvent("callService", "联系客服");
                CallPhoneUtils.callPhone(activity);

                return true;
            }
        });

    }
    public static void login(Activity activity) {
        KfStartHelper kfStartHelper = KfStartHelper.getInstance();
        // Selects the ALIYUN_REQUEST endpoint set before starting the chat, so the session is
        // created against that base.
        RequestUrl.setRequestBasic(RequestUrl.ALIYUN_REQUEST);
        // Requires a logged-in user with non-null login info and user info, since this chain
        // dereferences each step.
        String name  =  UserLoginManager.getInstance().getLoginInfo().getUserInfo().getName();
        // The display name falls back to the phone number when the name is null or empty, because
        // TextUtils.isEmpty treats both as empty. The numeric user id is turned into a string by
        // concatenation.
        kfStartHelper.initSdkChat(
                "YOUR_ACCESS_ID", //分配的对接id
                TextUtils.isEmpty(name)?UserLoginManager.getInstance().getLoginInfo().getUserInfo().getPhone():name, //用户名 展示在管家服务后台
                UserLoginManager.getInstance().getUserId()+""); //用户id
    }

}
