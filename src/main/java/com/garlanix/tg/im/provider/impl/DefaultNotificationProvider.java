/*
 * Turns incoming chat messages into one system notification per C2C peer. onNewMessages filters a
 * batch and updates a map of NotificationInfo keyed by peer, holding the unread count, latest
 * summary and sender name. It then posts once for each peer the batch touched. Each instance
 * registers with UserProfileManager, so a profile arriving in onSuccess retitles and reposts a
 * notification still named by sender id. Subclasses supply the icon and the isSuppressed veto.
 */
package com.garlanix.tg.im.provider.impl;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.garlanix.tg.im.action.ImActions;
import com.garlanix.tg.im.provider.INotificationProvider;
import com.garlanix.tg.im.provider.IUserProfileCallback;
import com.garlanix.tg.im.provider.NotificationInfo;
import com.garlanix.tg.im.provider.UserProfileInfo;
import com.garlanix.tg.im.receiver.NotificationDeleteReceiver;
import com.garlanix.tg.im.receiver.NotificationEnterReceiver;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.uikit.TUIKit;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DefaultNotificationProvider implements INotificationProvider,IUserProfileCallback {
    /**
     * Per-peer state kept across batches: a peer's unread count keeps growing until
     * removeNotification drops its entry.
     */
    private Map<String, NotificationInfo> notifications = new HashMap<>();
    private UserProfileManager userProfileManager;
    private Context context;
    /**
     * On Android 8 and later a notification is shown only if a channel with this id exists.
     */
    private static final String CHANNEL_ID = "chat";

    {
        // Runs for every instance before the constructor body. Registering here means profile
        // fetches started by any caller also reach onSuccess. The map above is already set, since
        // initializers run in textual order.
        context=TUIKit.getAppContext();
        userProfileManager = UserProfileManager.getInstance();
        userProfileManager.addCallback(this);
    }



    public DefaultNotificationProvider() {
    }

    /**
     * 把通知从列表中移除
     *
     * @param peer
     */
    @Override
    public void removeNotification(String peer) {
        notifications.remove(peer);
    }

    /**
     * 收到新消息，此api含新消息-->发送消息notification
     *
     * @param messageList 新消息列表
     */
    @Override
    public void onNewMessages(List<TIMMessage> messageList) {
        if (messageList == null || messageList.isEmpty()) {
            return;
        }

        // Collects the peers changed in this batch, so each gets a single notification even after
        // several messages.
        Set<String> touchSets = new HashSet<>();
        for (TIMMessage msg : messageList) {
            if (msg == null) {
                continue;
            }
            // Skips deleted messages, anything outside C2C conversations, and messages with no
            // elements.
            if (msg.status() == TIMMessageStatus.HasDeleted
                    || msg.getConversation().getType() != TIMConversationType.C2C
                    || msg.getElementCount() <= 0) {
                continue;
            }

            // Only the first element decides the type and the summary.
            TIMElem elem = msg.getElement(0);
            if (elem == null) {
                continue;
            }
            TIMElemType type = elem.getType();
            // Invalid and tip-type elements are neither counted nor notified.
            if (type == TIMElemType.Invalid
                    || type == TIMElemType.SNSTips
                    || type == TIMElemType.ProfileTips) {
                continue;
            }
            String peer = msg.getConversation().getPeer();
            touchSets.add(peer);
            NotificationInfo notification = notifications.get(peer);
            // First message from this peer since its entry was last removed; the sender name and
            // id set here stay fixed for later messages.
            if (notification == null) {
                notification = new NotificationInfo();
                notifications.put(peer, notification);
                notification.peer = peer;
                // Uses the cached display name if there is one; otherwise starts a fetch and shows
                // the sender id until onSuccess replaces it.
                UserProfileInfo userInfo = userProfileManager.getUserProfile(msg.getSender());
                if (userInfo != null) {
                    notification.senderName = userInfo.getDisplayName();
                }else {
                    UserProfileManager.getInstance().fetchUserProfile(msg.getSender());
                    notification.senderName = msg.getSender();
                }
                // The id is the peer's hash, so reposting for the same peer replaces its previous
                // notification instead of adding one.
                notification.notificationId = notification.peer.hashCode();
            }

            // The message time is scaled by 1000. A new entry starts at 0, so any positive time
            // sets the summary; in a batch with times 100 and 90, the summary comes from 100 and
            // the 90 message only adds to the count.
            long msgTime = msg.timestamp() * 1000L;
            if (msgTime > notification.timestamp) {
                notification.timestamp = msgTime;
                notification.summary = getMsgSummary(type, elem);
            }
            // Counted even when the message is older than the stored one.
            notification.unreadCount++;

        }

        // Posts after the loop, so each notification shows the batch's final count and summary.
        for (String peer : touchSets) {
            NotificationInfo info = notifications.get(peer);
            sendNotification(info);
        }
    }

    @Override
    public NotificationInfo getNotificationInfo(String peer) {
        return notifications.get(peer);
    }



    /**
     * Body text for the notification: text elements and custom descriptions come from the element
     * itself, other listed types get fixed labels, and anything else gets a generic notice. It is
     * protected so subclasses can change it.
     */
    protected String getMsgSummary(TIMElemType type, TIMElem ele) {
        if (type == TIMElemType.Text) {
            return ((TIMTextElem) ele).getText();
        }
        if (type == TIMElemType.Video) {
            return "[视频]";
        }
        if (type == TIMElemType.Image) {
            return "[图片]";
        }
        if (type == TIMElemType.File) {
            return "[文件]";
        }
        if (type == TIMElemType.Sound) {
            return "[语音]";
        }
        if (type == TIMElemType.Custom) {
            return ((TIMCustomElem) ele).getDesc();
        }
        return "当前版本暂不支持查看此消息，请升级。";
    }

    @Override
    public void onSuccess(String sender, UserProfileInfo timUserProfile) {
        if (notifications.isEmpty()) {
            return;
        }
        // 发送方名称仍为id的通知，更新为显示名后重新发送
        for (Map.Entry<String, NotificationInfo> entry : notifications.entrySet()) {
            NotificationInfo notificationInfo = entry.getValue();
            // Matches the entry whose name still equals the sender id, and stops after the first
            // match.
            if (notificationInfo.senderName.equals(sender)) {
                notificationInfo.senderName = timUserProfile.getDisplayName();
                sendNotification(notificationInfo);
                break;
            }
        }
    }

    @Override
    public void onError(int errorCode, String msg) {

    }

    /**
     * Returns without posting for null info or when the subclass suppresses it.
     */
    protected void sendNotification(NotificationInfo notification) {
        if (notification == null) {
            return;
        }
        if (isSuppressed(notification)) {
            return;
        }

        NotificationManager notificationManager = (NotificationManager) context.
                getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        Intent intent = new Intent(context, NotificationEnterReceiver.class);
        // Tapping broadcasts the peer to NotificationEnterReceiver; swiping it away broadcasts the
        // peer to NotificationDeleteReceiver.
        intent.setAction(ImActions.getEnterAction(context));
        intent.putExtra("peer", notification.peer);
        // The request code is the peer's notification id, so each peer keeps its own
        // PendingIntent and FLAG_UPDATE_CURRENT only refreshes that peer's extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notification.notificationId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Intent deleteIntent = new Intent(context, NotificationDeleteReceiver.class);
        deleteIntent.setAction(ImActions.getDeleteAction(context));
        deleteIntent.putExtra("peer", notification.peer);
        // FLAG_CANCEL_CURRENT cancels only the delete intent given to this peer's earlier
        // notification, which the new one replaces.
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, notification.notificationId,
                deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // The number shown is the peer's unread count, and DEFAULT_ALL applies the system sound,
        // vibration and light defaults. The time shown is the posting time, not the message time.
        builder.setContentTitle(notification.senderName)
                .setContentText(notification.summary)
                .setContentIntent(pendingIntent)
                .setNumber(notification.unreadCount)
                .setTicker(notification.senderName + ":" + notification.summary)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification
                        .DEFAULT_ALL)
                .setDeleteIntent(deletePendingIntent)
                .setSmallIcon(getSmallIconRes());
        Notification notify = builder.build();
        // Auto-cancel removes the notification once the user taps it.
        notify.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(
                notification.notificationId, notify);
    }



    /**
     * Drawable resource for the status bar icon, supplied by the subclass.
     */
    public abstract int getSmallIconRes();

}
