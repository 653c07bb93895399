/*
 * Keeps per-peer message notifications: new messages come in, a peer's NotificationInfo can be
 * read or dropped, and isSuppressed can veto posting.
 */
package com.garlanix.tg.im.provider;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

public interface INotificationProvider {


    /**
     * 把通知从列表中移除
     *
     */
    void removeNotification(String peer);

    /**
     * 收到新消息，发送消息notification 通知
     * @param messageList 新消息列表
     *
     */
    void onNewMessages(List<TIMMessage> messageList);



    NotificationInfo getNotificationInfo(String peer);

    /**
     * 返回true时不发送该通知
     */
    boolean isSuppressed(NotificationInfo notifyBean);
}
