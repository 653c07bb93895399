/*
 * Handles the broadcast sent when a notification is tapped: it checks the action against the app's
 * notify action, reads a PushBean from the "data" entry of the "bundle" extra, and opens the page
 * resolved from it, falling back to TransparentActivity when no route matches. Both launches carry
 * the message-push source tag, and afterwards the message is marked read by its id, message type
 * and business type.
 */
package com.garlanix.tg.parent.common.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garlanix.tg.parent.common.base.activity.TransparentActivity;
import com.garlanix.tg.parent.common.utils.AppUtils;
import com.garlanix.tg.parent.ui.conversation.provider.PushConversationManager;
import com.garlanix.tg.parent.ui.newstore.bean.MaiDianType;
import com.garlanix.tg.parent.ui.newstore.utils.BaiduStatService;
import com.garlanix.tg.parent.ui.notify.model.PushBean;
import com.garlanix.tg.parent.ui.route.utils.RouteParseUtils;

/**
 * 通知栏点击广播
 */

public class NotificationEnterReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (AppUtils.getNotifyAction(context).equals(action)) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {

                PushBean pushBean = (PushBean) bundle.getSerializable("data");
                if (pushBean != null) {

                    Intent targetIntent = RouteParseUtils.getPushTargetIntent(context, pushBean);
                    if (targetIntent != null) {
                        // A receiver's context is not an activity, so Android requires
                        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        targetIntent.putExtra(BaiduStatService.MaiDianType, MaiDianType.SOURCE_MESSAGE_PUSH);
                        context.startActivity(targetIntent);
                    } else {
                        //找不到对应的解析就直接跳
                        Intent thisIntent = TransparentActivity.getIntent(context);
                        thisIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        thisIntent.putExtra(BaiduStatService.MaiDianType, MaiDianType.SOURCE_MESSAGE_PUSH);
                        context.startActivity(thisIntent);
                    }
                    // Runs after either launch, so the message is marked read whichever page
                    // opened.
                    PushConversationManager.getInstance().markMsgRead(pushBean.getId(), pushBean.getMsgType(), pushBean.getBuzzType());
                }
            }
        }
    }
}
