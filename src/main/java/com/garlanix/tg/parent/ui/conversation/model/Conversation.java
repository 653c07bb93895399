package com.garlanix.tg.parent.ui.conversation.model;

/**
 * Each getter returns a neutral default: null type, zero timestamp, empty identifier, not stuck to
 * the header, no unread messages.
 */
public abstract class Conversation {

    public ConversationType getConversationType() {
        return null;
    }

    public long getLastTimeStamp() {
        return 0L;
    }

    public String getIdentifier() {
        return "";
    }

    public boolean isStickHeader() {
        return false;
    }

    public int getUnreadMessageNum() {
        return 0;
    }
}
