package com.garlanix.tg.parent.ui.conversation.model;

/**
 * Adds nothing to Conversation and keeps every base default.
 */
public class SystemConversation extends Conversation {
}
