/*
 * Forwards page and event statistics to Umeng's MobclickAgent and skips every report while the
 * shared static statsDisabled flag is set. Call events add the logged-in user's phone, the called
 * number and the current hour, and are dropped when no phone is known. Of the methods taking
 * eventName, only the two-argument onEvent passes it on, as the event label.
 */
package com.garlanix.tg.parent.common.utils;

import com.garlanix.tg.parent.api.login.UserLoginInfo;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.umeng.analytics.MobclickAgent;
import com.pelratro.soft.httplibrary.util.LogUtils2;

import java.util.HashMap;
import java.util.Map;

public class UmengStats {
    /**
     * Global and mutable: while it is true, each method here returns without reporting anything.
     */
    public static boolean statsDisabled;

    /**
     * 结束页面统计
     */
    public static void pageEnd(String name) {
        if (!statsDisabled) {
            LogUtils2.log("onPageEnd" + name);
            MobclickAgent.onPageEnd(name);
        }
    }

    /**
     * 开始页面统计
     */
    public static void pageStart(String name) {
        if (!statsDisabled) {
            MobclickAgent.onPageStart(name);
        }
    }

    /**
     * 呼叫事件统计，附带主叫号码、被叫号码和呼叫时间；未登录或无手机号时不上报
     */
    public static void onCallEvent(String eventId, String eventName, String target) {
        if (!statsDisabled) {
            Map<String, String> map = new HashMap<>();
            UserLoginInfo info = UserLoginManager.getInstance().getLoginInfo();
            // The empty default means that a missing login or missing user info reaches the early
            // return below.
            String phone = "";
            if (info != null && UserLoginManager.getInstance().getLoginInfo().getUserInfo() != null) {
                phone = UserLoginManager.getInstance().getLoginInfo().getUserInfo().getPhone();
            }
            if (StringUtils.isEmpty(phone)) {
                return;
            }
            map.put("主叫号码", phone);
            map.put("被叫号码", target);
            // The pattern stops at the hour, so a call at 14:37 is sent with hour 14, and calls
            // are grouped per hour.
            map.put("呼叫时间", DateUtils2.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH"));
            MobclickAgent.onEvent(BaseApplication.getInstance(), eventId, map);
        }
    }


    /**
     * 事件统计，附带自定义参数
     */
    public static void onEvent(String eventId, String eventName, Map<String, String> attributes) {
        if (!statsDisabled) {
            // The attributes map goes to Umeng as given, with no phone or time added.
            MobclickAgent.onEvent(BaseApplication.getInstance(), eventId, attributes);
        }
    }

    /**
     * 事件统计，附带 String 类型的 label
     */
    public static void onEvent(String eventId, String eventName) {
        if (!statsDisabled) {
            // This form sends eventName as the event's label, not as a key-value attribute.
            MobclickAgent.onEvent(BaseApplication.getInstance(), eventId, eventName);
        }
    }
}
