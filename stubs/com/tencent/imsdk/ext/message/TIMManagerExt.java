package com.tencent.imsdk.ext.message;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import backend.ImServer;

/** Stand-in for Tencent IM SDK (TIM v3 ext API): the logged-in user's conversations. */
public class TIMManagerExt {
    private static final TIMManagerExt INSTANCE = new TIMManagerExt();

    public static TIMManagerExt getInstance() {
        return INSTANCE;
    }

    public List<TIMConversation> getConversationList() {
        List<TIMConversation> out = new ArrayList<>();
        String me = TIMManager.getInstance().getLoginUser();
        if (me.isEmpty() || !ImServer.get().reachable()) return out;
        for (JsonObject c : ImServer.get().conversations(me)) {
            out.add(new TIMConversation("Group".equals(c.get("convType").getAsString())
                    ? TIMConversationType.Group : TIMConversationType.C2C, c.get("peer").getAsString()));
        }
        return out;
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        String me = TIMManager.getInstance().getLoginUser();
        if (me.isEmpty() || !ImServer.get().reachable()) return false;
        ImServer.get().hideConversation(me, type == TIMConversationType.Group ? "Group" : "C2C", peer);
        return true;
    }
}
