package com.tencent.imsdk.ext.message;

import java.util.ArrayList;
import java.util.List;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import backend.ImServer;

/** Stand-in for Tencent IM SDK (TIM v3 ext API): unread count, read mark, last messages, draft. */
public class TIMConversationExt {
    private final TIMConversation conversation;
    private static final java.util.Map<String, TIMMessageDraft> DRAFTS = new java.util.HashMap<>();

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    private String type() {
        return conversation.getType() == TIMConversationType.Group ? "Group" : "C2C";
    }

    private String me() {
        return ImServer.get().reachable() ? TIMManager.getInstance().getLoginUser() : "";
    }

    public long getUnreadMessageNum() {
        return me().isEmpty() ? 0 : ImServer.get().unread(me(), type(), conversation.getPeer());
    }

    /**
     * The message argument is ignored, so every message of the conversation is marked read, not
     * only those up to the given one as in the SDK.
     */
    public void setReadMessage(TIMMessage upTo, TIMCallBack cb) {
        if (!me().isEmpty()) ImServer.get().markRead(me(), type(), conversation.getPeer());
        if (cb != null) cb.onSuccess();
    }

    /** The last count messages, newest first. */
    public List<TIMMessage> getLastMsgs(long count) {
        List<TIMMessage> out = new ArrayList<>();
        List<TIMMessage> oldestFirst = conversation.load((int) count, null);
        if (oldestFirst != null) {
            for (int i = oldestFirst.size() - 1; i >= 0; i--) out.add(oldestFirst.get(i));
        }
        return out;
    }

    public boolean hasDraft() {
        return DRAFTS.containsKey(type() + conversation.getPeer());
    }

    public TIMMessageDraft getDraft() {
        return DRAFTS.get(type() + conversation.getPeer());
    }

    public void setDraft(TIMMessageDraft draft) {
        if (draft == null) DRAFTS.remove(type() + conversation.getPeer());
        else DRAFTS.put(type() + conversation.getPeer(), draft);
    }

    public void deleteLocalMessage(TIMCallBack cb) {
        if (!me().isEmpty()) ImServer.get().hideConversation(me(), type(), conversation.getPeer());
        if (cb != null) cb.onSuccess();
    }
}
