package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.ImServer;

/**
 * Stand-in for Tencent IM SDK (TIM v3/v4 API): login to the IM service (the stand-in's
 * backend.ImServer), conversations and the listeners of new messages. Callbacks come on the main
 * thread, as the SDK's do.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private String loginUser = "";
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private TIMUserStatusListener userStatusListener;
    private TIMConnListener connListener;
    private int sdkAppId;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * The context is ignored and true is always returned in this stub, while the SDK's init uses
     * the context to start the SDK.
     */
    public boolean init(Context context, int sdkAppId) {
        this.sdkAppId = sdkAppId;
        return true;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
    }

    public void setConnectionListener(TIMConnListener listener) {
        connListener = listener;
    }

    /** Logs in with the signature the backend issued; another login of the identifier is taken over. */
    public void login(final String identifier, String userSig, final TIMCallBack cb) {
        if (!ImServer.get().reachable()) {
            post(() -> cb.onError(6012, "network unavailable"));
            return;
        }
        if (!ImServer.get().checkSig(identifier, userSig)) {
            post(() -> cb.onError(70001, "userSig invalid"));
            return;
        }
        if (!loginUser.isEmpty()) ImServer.get().online(loginUser, null);
        loginUser = identifier;
        ImServer.get().online(identifier, row -> post(() -> deliver(row)));
        post(() -> {
            if (connListener != null) connListener.onConnected();
            cb.onSuccess();
        });
    }

    public void logout(final TIMCallBack cb) {
        if (!loginUser.isEmpty() && ImServer.get().reachable()) ImServer.get().online(loginUser, null);
        loginUser = "";
        if (cb != null) post(cb::onSuccess);
    }

    /** The logged-in identifier, "" when logged out. */
    public String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    private void deliver(com.google.gson.JsonObject row) {
        if (loginUser.isEmpty()) return;
        List<TIMMessage> msgs = Collections.singletonList(TIMMessage.fromRow(row, loginUser));
        for (TIMMessageListener l : new ArrayList<>(listeners)) {
            if (l.onNewMessages(msgs)) break;
        }
    }

}
