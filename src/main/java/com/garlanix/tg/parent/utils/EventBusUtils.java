/*
 * Thin static wrappers over the default EventBus instance. register and unregister check
 * isRegistered first, so repeated or unmatched calls do nothing. postSticky also keeps the event
 * for subscribers that register later.
 */
package com.garlanix.tg.parent.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    /** 注册:订阅 */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /** 发送消息，有注册在运行则会接收到 */
    public static void post(EventAppData event) {
        EventBus.getDefault().post(event);
    }

        /** 发送粘性消息 */
        public static void postSticky(EventAppData event) {
            EventBus.getDefault().postSticky(event);
        }

    /** 取消注册*/
    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
