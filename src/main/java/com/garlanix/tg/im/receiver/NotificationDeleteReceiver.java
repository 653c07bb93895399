/*
 * Reacts to the delete action obtained from ImActions by asking the registered notification
 * provider to remove the notification for the intent's "peer" extra.
 */
package com.garlanix.tg.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.im.action.ImActions;
import com.garlanix.tg.im.provider.INotificationProvider;

/**
 * 通知栏删除广播接收
 */
public class NotificationDeleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String deleteAction = ImActions.getDeleteAction(context);
        // Intents carrying any other action are ignored.
        if (intent.getAction().equals(deleteAction)) {
            String peer = intent.getStringExtra("peer");
            INotificationProvider provider = IMManager.getInstance().getNotificationProvider();
            // With no provider registered the broadcast has no effect.
            if (provider != null) {
                provider.removeNotification(peer);
            }
        }
    }
}
