package com.garlanix.tg.parent.ui.conversation.provider;

/**
 * Told when the unread counts of the message centre change.
 */
public interface ConversationListener {
    void onConversationUpdate();
}
