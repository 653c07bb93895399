package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

import backend.ImServer;

/** Stand-in for Tencent IM SDK (TIM v3/v4 API): the conversation with one user or group. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    public TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    String serviceType() {
        return type == TIMConversationType.Group ? "Group" : "C2C";
    }

    /** Sends through the IM service; fails when not logged in or the peer is unknown. */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        final String me = TIMManager.getInstance().getLoginUser();
        JsonObject row = null;
        if (!me.isEmpty() && ImServer.get().reachable()) {
            row = ImServer.get().send(me, serviceType(), peer, msg.elemsJson());
        }
        if (row == null) {
            msg.failed(me, this);
            int code = me.isEmpty() ? 6014 : 20003;
            TIMManager.post(() -> cb.onError(code, me.isEmpty() ? "not logged in" : "invalid peer"));
            return;
        }
        msg.sent(row, this);
        TIMManager.post(() -> cb.onSuccess(msg));
    }

    /** The last count messages before lastMsg (all when null), oldest first. */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> cb) {
        final List<TIMMessage> out = load(count, lastMsg);
        if (out == null) {
            TIMManager.post(() -> cb.onError(6014, "not logged in"));
        } else {
            TIMManager.post(() -> cb.onSuccess(out));
        }
    }

    /** The local read of getMessage (null when logged out), for the ext API. */
    public List<TIMMessage> load(int count, TIMMessage lastMsg) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me.isEmpty() || !ImServer.get().reachable()) return null;
        List<TIMMessage> all = new ArrayList<>();
        for (JsonObject row : ImServer.get().messages(me, serviceType(), peer)) {
            if (lastMsg != null && !lastMsg.getMsgId().isEmpty()
                    && row.get("id").getAsLong() >= Long.parseLong(lastMsg.getMsgId())) {
                break;
            }
            all.add(TIMMessage.fromRow(row, me));
        }
        return new ArrayList<>(all.subList(Math.max(0, all.size() - count), all.size()));
    }
}
