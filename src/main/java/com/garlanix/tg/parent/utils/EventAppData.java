package com.garlanix.tg.parent.utils;

/**
 * Base type of the app-wide events sent with EventBusUtils.post/postSticky; subscribers receive
 * their own subclasses.
 */
public class EventAppData {
}
