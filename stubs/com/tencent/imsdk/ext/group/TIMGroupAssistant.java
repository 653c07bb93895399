package com.tencent.imsdk.ext.group;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

import backend.ImServer;

/** Stand-in for Tencent IM SDK (TIM v3 ext API): the logged-in user's groups, read at once. */
public class TIMGroupAssistant {
    private static final TIMGroupAssistant INSTANCE = new TIMGroupAssistant();

    public static TIMGroupAssistant getInstance() {
        return INSTANCE;
    }

    /** The user's groups with the given ids (all of them when null). */
    public List<TIMGroupCacheInfo> getGroups(List<String> groupIds) {
        List<TIMGroupCacheInfo> out = new ArrayList<>();
        String me = TIMGroupManagerExt.me();
        if (me.isEmpty()) return out;
        for (JsonObject g : ImServer.get().groupsOf(me)) {
            if (groupIds == null || groupIds.contains(g.get("groupId").getAsString())) {
                out.add(new TIMGroupCacheInfo(TIMGroupManagerExt.detail(g),
                        new TIMGroupBasicSelfInfo(TIMGroupManagerExt.role(ImServer.member(g, me)))));
            }
        }
        return out;
    }
}
