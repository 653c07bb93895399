/*
 * Receives callbacks from the Tencent push SDK; only the shown, clicked and pass-through message
 * callbacks do work, and the registration, tag, account, attribute and tag-query results are
 * ignored. These three parse the custom content JSON into a PushBean and send analytics: a shown
 * or received article or news push posts behaviorType 12, and a click posts eventType 8 plus
 * behaviorType 13 for those URLs. Pass-through messages either become a ScanEvent on EventBus or
 * are dispatched to open the target page, gated by the user's per-type push switch, with supported
 * types also updating the message count. Exceptions inside the clicked and text handlers are
 * caught and reported through BuryPointSender.
 */
package com.garlanix.tg.parent.common.service.xg;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.garlanix.tg.parent.common.utils.ActivityStackUtils;
import com.garlanix.tg.parent.common.utils.BuryingPointUtils;
import com.garlanix.tg.parent.common.utils.GsonUtils2;
import com.garlanix.tg.parent.common.utils.PushSwitchPrefs;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.ui.child.model.ScanEvent;
import com.garlanix.tg.parent.ui.conversation.model.PushType;
import com.garlanix.tg.parent.ui.conversation.provider.PushConversationManager;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService;
import com.garlanix.tg.parent.ui.notify.model.Alert;
import com.garlanix.tg.parent.ui.notify.model.PushBean;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;
import com.garlanix.tg.parent.utils.BuryPointSender;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class XGPushReceiver extends XGPushBaseReceiver {

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
    }

    // 通知展示
    @Override
    public void onNotificationShowedResult(Context context,
                                           XGPushShowedResult notifiShowedRlt) {
        // Called when a notification is shown; one without custom content is ignored.
        Log.i("TPush", "onSuccess, onNotificationShowedResult,xgPushShowedResult,data:" + GsonUtils2.toJsonString(notifiShowedRlt));

        PushBean pushBean = GsonUtils2.fromJson(notifiShowedRlt.getCustomContent(), PushBean.class);
        if (pushBean == null) {
            return;
        }

        String contentUrl = pushBean.getContentUrl();
        // 消息推送被展示（APP收到一条推送消息，触发回调）
        if ((!StringUtils.isEmpty(contentUrl) && contentUrl.contains("routeName=newPlazaArticleDetails"))
                || (!StringUtils.isEmpty(contentUrl) && contentUrl.contains("action=NewsDetails"))) {
            // behaviorType 12 marks an article or news push being shown, the same value
            // onTextMessage posts when such a push arrives as a pass-through message.
            HashMap<String, Object> jsonObject = new HashMap();
            jsonObject.put("behaviorType", 12);
            BuryingPointUtils.INSTANCE.postBuryingPoint((LifecycleOwner) ActivityStackUtils.currentActivity(), jsonObject);
        } else {
            if (pushBean.getJsonContentModel() != null) {
                if (pushBean.getJsonContentModel().getContentType() == 1) {
                    // Other pushes whose content model has contentType 1 store clickSource 3
                    // through SPUtils for later readers; pushes without a content model change
                    // nothing.
                    SPUtils.getInstance().put("clickSource", 3);
                }

            }
        }

    }

    // 通知点击回调
    @Override
    public void onNotificationClickedResult(Context context,
                                            XGPushClickedResult message) {
        Log.i("TPush", "onSuccess, onNotificationClickedResult,xgPushClickedResult,data:" + GsonUtils2.toJsonString(message));
        String customContent = message.getCustomContent();
        // The click event is tracked in its own try block so a failure here is reported and the
        // content parsing below still runs.
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("eventType", 8);
            BuryingPointUtils.INSTANCE.buryingPoint((LifecycleOwner) ActivityStackUtils.currentActivity(), map);
        } catch (Exception e) {
            e.printStackTrace();
            String errorMessage = "TPush-" + "onNotificationClickedResult" + "-buryingPoint-" + "报错:-Exception:" + e.getMessage();
            new BuryPointSender.BuryPointBuilder(errorMessage).build().uploadIfEnabled(false, false);

            Log.e("TPush", e.getMessage());
        }
        try {
            // Empty custom content skips all of the parsing and statistics below.
            if (!StringUtils.isEmpty(customContent)) {
                PushBean pushBean = GsonUtils2.fromJson(customContent, PushBean.class);
                if (pushBean != null) {
                    if (pushBean.getAps() != null && pushBean.getAps().getAlert() != null) {
                        Alert alert = pushBean.getAps().getAlert();
                        // Title and body go to the statistics call only when both aps and its
                        // alert are present.
                        BaiduStatService.onEventGetui(pushBean.getContentUrl(), alert.getTitle(),alert.getBody());
                    }
                    String contentUrl = pushBean.getContentUrl();
                    if (message.getActionType() == 0 && (!StringUtils.isEmpty(contentUrl) && contentUrl.contains("routeName=newPlazaArticleDetails"))
                            || (!StringUtils.isEmpty(contentUrl) && contentUrl.contains("action=NewsDetails"))) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("behaviorType", 13);
                        BuryingPointUtils.INSTANCE.postBuryingPoint((LifecycleOwner) ActivityStackUtils.currentActivity(), map);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            String errorMessage = "TPush-" + "onNotificationClickedResult" + "-" + "数据解析报错:-Exception:" + e.getMessage();
            new BuryPointSender.BuryPointBuilder(errorMessage).build().uploadIfEnabled(false, false);
        }
    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String account) {

    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String account) {

    }

    // 标签查询回调
    @Override
    public void onQueryTagsResult(Context context, int errorCode, String message,
                                  String previousTags) {
    }

    // 信鸽push透传消息到达
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        Log.i("TPush", "onSuccess, onTextMessage,XGPushTextMessage,data:" + GsonUtils2.toJsonString(message));
        try {
            PushBean pushBean = GsonUtils2.fromJson(message.getCustomContent(), PushBean.class);
            // Business type 14 never reaches dispatchPush: the alert title is posted as a
            // ScanEvent to subscribers on the default EventBus, and no page opens.
            if (pushBean.getBuzzType() == 14) {
                EventBus.getDefault().post(new ScanEvent(pushBean.getAps().getAlert().getTitle()));
            } else {
                dispatchPush(context, pushBean);
            }
            String contentUrl = pushBean.getContentUrl();
            if ((!StringUtils.isEmpty(contentUrl) && contentUrl.contains("routeName=newPlazaArticleDetails"))
                    || (!StringUtils.isEmpty(contentUrl) && contentUrl.contains("action=NewsDetails"))) {
                // Nested try so a tracking failure is reported under its own message rather than
                // as a parse error.
                try {
                    HashMap<String, Object> jsonObject = new HashMap();
                    jsonObject.put("behaviorType", 12);
                    BuryingPointUtils.INSTANCE.postBuryingPoint((LifecycleOwner) ActivityStackUtils.currentActivity(), jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();

                    String errorMessage = "TPush-" + "onTextMessage" + "-" + "postBuryingPoint:" + "-Exception:" + e.getMessage();
                    new BuryPointSender.BuryPointBuilder(errorMessage).build().uploadIfEnabled(false, false);
                }
            }
        } catch (Exception e) {
            // Any exception from parsing or dispatch ends here, so it never propagates back into
            // the SDK callback.
            e.printStackTrace();
            String errorMessage = "TPush-" + "onTextMessage" + "-" + "数据解析报错:-Exception:" + e.getMessage();
            new BuryPointSender.BuryPointBuilder(errorMessage).build().uploadIfEnabled(false, false);
        }


    }

    @Override
    public void onSetAttributeResult(Context context, int errorCode, String attribute) {

    }

    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String attribute) {

    }

    private void openTargetPage(Context context, PushBean pushBean) {
        // Routing uses only the content URL; when no intent resolves, nothing is launched and no
        // statistics are sent.
        Intent targetIntent = RouteParseUtils.getTargetIntent(context, pushBean.getContentUrl());
        if (targetIntent != null) {

            // 向服务器添加埋点
            if (pushBean.getAps() != null && pushBean.getAps().getAlert() != null) {
                Alert alert = pushBean.getAps().getAlert();
                BaiduStatService.onEventGetui(pushBean.getContentUrl(), alert.getTitle(),alert.getBody());
            }
            // Same launch setup as the notification-tap receiver: a new task, since the context is
            // not an activity, and the message-push source tag.
            targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            targetIntent.putExtra(BaiduStatService.MaiDianType, MaiDianType.SOURCE_MESSAGE_PUSH);
            context.startActivity(targetIntent);
        }
    }

    private void dispatchPush(final Context context, PushBean pushBean) {
        if (pushBean == null) {
            return;
        }
        // Example: a supported type whose switch is off opens nothing but still updates the count;
        // an unsupported type always opens its page because no switch applies.
        if (PushType.isSupportType(pushBean.getBuzzType())) {
            if (PushSwitchPrefs.isEnabled(PushType.getPushType(pushBean.getBuzzType()).getKey())) {
                openTargetPage(context, pushBean);
            }
            // Runs whether or not the switch let the page open.
            PushConversationManager.getInstance().updateMsgNum(pushBean.getBuzzType());
        } else {
            openTargetPage(context, pushBean);
        }
    }

}
