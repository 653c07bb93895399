/*
 * Static helpers around the Tencent push SDK: registering the device, binding a user id as a push
 * account and unbinding the current user. Each SDK call takes a callback whose failure branch
 * builds a one-line message with the operation name, error code, message and the returned data as
 * JSON, sends it through BuryPointSender and logs it. Success only logs, except for registration,
 * which also saves the device token to AppPrefs. registerPush also reads the vendor channel token
 * and error code and either keeps or clears a cached retry entry.
 */
package com.garlanix.tg.parent.common.service.xg;

import android.content.Context;
import android.util.Log;

import app.device.AppPrefs;

import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.storage.CacheManager;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.utils.BuryPointSender;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 信鸽推送
 */

public class XGPushHelper {

    // 反绑定账户
    public static void delAccount() {
        // A set holding only the current user's id, handed to the multi-account unbind call.
        Set<Integer> account = new HashSet<Integer>();
        account.add(UserLoginManager.getInstance().getUserId());
        //针对多个账号反绑定时使用，单个账号反绑定见XGPushManager.delAccount
        XGPushManager.delAccounts(XGPushManager.getContext(), account, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("TPush", "账号解绑成功，code码：" + flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                // The user id is read again when the failure arrives, so the report names whoever
                // is logged in at that moment.
                String errorMessage = "TPush-" + "delAccount" + "-" + "账号解绑失败-" + "userid:" + UserLoginManager.getInstance().getUserId() + "-onFail-" + "errCode:" + errCode + ",msg:" + msg + ",data:" + GsonUtils2.toJsonString(data);
                new BuryPointSender.BuryPointBuilder(errorMessage).build().uploadIfEnabled(false, false);
                Log.d("TPush", "账号解绑失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    /**
     * 注册信鸽推送
     */
    public static void registerPush(final Context context) {
        XGPushManager.registerPush(context, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("TPush", "注册成功，设备token为： " + data);
                // The token is saved only on success; a failed registration leaves any token
                // stored earlier in place.
                AppPrefs.INSTANCE.setToken(data.toString());
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                String errorMessage = "TPush-" + "registerPush" + "-" + "注册失败:" + "-onFail-" + "errCode:" + errCode + ",msg:" + msg + ",data:" + GsonUtils2.toJsonString(data);
                new BuryPointSender.BuryPointBuilder(errorMessage).build().uploadIfEnabled(false, false);
                Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);

            }
        });

        //获取厂商通道返回的token和错误码
        String otherPushToken = XGPushConfig.getOtherPushToken(context);
        String otherPushErrCode = XGPushConfig.getOtherPushErrCode(context);
        Log.d("TPush", "第三方Token，otherPushToken：" + otherPushToken + ",otherPushErrCode：" + otherPushErrCode);

        // A non-empty vendor error code clears the retry key and reports an event; an empty code
        // stores the vendor token under the retry key.
        if (!StringUtils.isEmpty(otherPushErrCode)) {
            CacheManager.getInstance().remove("other_push_register_retry");

            String errorMessage = "TPush-" + "otherPushToken" + "-" + "第三方Token失败-" + "otherPushErrCode:" + otherPushErrCode;
            new BuryPointSender.BuryPointBuilder(errorMessage).build().uploadIfEnabled(false, false);
        } else {
            CacheManager.getInstance().putString("other_push_register_retry", otherPushToken);
        }

    }

    /**
     * 增加账号绑定
     */
    public static void addOrUpdateAccount(final String relyId) {
        //多账号上报请使用XGPushManager.upsertAccounts
        XGIOperateCallback xgCallBack = new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.i("TPush", "onSuccess, data:" + data + ", flag:" + flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                // relyId is captured by the callback so the failure report names the id that was
                // being bound.
                String errorMessage = "TPush-" + "addOrUpdateAccount" + "-" + "绑定用户id:" + relyId + "-onFail-" + "errCode:" + errCode + ",msg:" + msg + ",data:" + GsonUtils2.toJsonString(data);
                new BuryPointSender.BuryPointBuilder(errorMessage).build().uploadIfEnabled(false, false);
                Log.e("TPush", "onFail, data:" + data + ", code:" + errCode + ", msg:" + msg);
            }
        };

        List<XGPushManager.AccountInfo> accountInfoses = new ArrayList<>();
        // A single entry with the UNKNOWN account type and relyId as the account; upsert adds it
        // or updates an existing binding.
        accountInfoses.add(new XGPushManager.AccountInfo(XGPushManager.AccountType.UNKNOWN.getValue(), relyId));


        // Takes the application context rather than a caller's context, so no activity is needed
        // to call this.
        XGPushManager.upsertAccounts(BaseApplication.getInstance().getApplicationContext(), accountInfoses,xgCallBack);
    }
}
