/*
 * Turns the enter action obtained from ImActions into in-app navigation: the provider is asked for
 * the stored NotificationInfo of the intent's "peer" extra, and a chat page URL built from that
 * info's peer and sender name is opened through IMManager. Nothing happens if the action differs,
 * no provider is registered or the provider returns null for the peer.
 */
package com.garlanix.tg.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.im.action.ImActions;
import com.garlanix.tg.im.provider.INotificationProvider;
import com.garlanix.tg.im.provider.NotificationInfo;

/**
 * 通知点击广播接收
 */
public class NotificationEnterReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String enterAction = ImActions.getEnterAction(context);
        if (intent.getAction().equals(enterAction)) {
            String peer = intent.getStringExtra("peer");
            INotificationProvider provider = IMManager.getInstance().getNotificationProvider();
            if (provider != null) {
                NotificationInfo notificationInfo = provider.getNotificationInfo(peer);
                if (null != notificationInfo) {
                    // Peer and sender name are encoded, so characters such as '&'
                    // in a name stay inside their own parameter.
                    String url = String.format("tgcommon://openPage?action=chat&identify=%s&name=%s", Uri.encode(notificationInfo.peer), Uri.encode(notificationInfo.senderName));
                    // Handling of the URL is left to IMManager; this receiver only builds it.
                    IMManager.getInstance().openUrl(url);
                }
            }
        }
    }
}
