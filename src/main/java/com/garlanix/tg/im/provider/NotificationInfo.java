/*
 * Mutable per-peer notification state, filled and updated by DefaultNotificationProvider.
 */
package com.garlanix.tg.im.provider;

public class NotificationInfo {
    public String senderName;
    public String summary;
    public int notificationId;
    public int unreadCount;
    public long timestamp;
    public String peer;
}
