package com.garlanix.tg.parent.ui.conversation.provider;

import java.util.ArrayList;
import java.util.List;

/**
 * Message centre of the signed-in user: loads the unread counts on login, clears them on logout and
 * tells the listeners whenever they change.
 */
public class ConversationManager {
    private static ConversationManager instance;

    private final List<ConversationListener> listeners = new ArrayList<>();

    private ConversationManager() {
    }

    public static synchronized ConversationManager getInstance() {
        if (instance == null) {
            instance = new ConversationManager();
        }
        return instance;
    }

    public void login() {
        PushConversationManager.getInstance().loadUnReadNum();
    }

    public void logout() {
        PushConversationManager.getInstance().clearAll();
    }

    public void addConversationListener(ConversationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(ConversationListener listener) {
        listeners.remove(listener);
    }

    public void onConversationUpdate() {
        for (ConversationListener listener : new ArrayList<>(listeners)) {
            listener.onConversationUpdate();
        }
    }
}
