package com.garlanix.tg.parent.ui.conversation.model;

/**
 * The set of conversation categories; PUSH is the one that PushType covers.
 */
public enum ConversationType {
    C2C,
    GROUP,
    PUSH
}
