package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

import backend.ImServer;

/** Stand-in for Tencent IM SDK (TIM v3/v4 API): create, dismiss and leave groups on the IM service. */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public static class CreateGroupParam {
        final String type;
        final String name;
        final List<TIMGroupMemberInfo> members = new ArrayList<>();

        public CreateGroupParam(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public void setMembers(List<TIMGroupMemberInfo> members) {
            this.members.clear();
            this.members.addAll(members);
        }
    }

    static String me() {
        return ImServer.get().reachable() ? TIMManager.getInstance().getLoginUser() : "";
    }

    public void createGroup(CreateGroupParam param, final TIMValueCallBack<String> cb) {
        if (me().isEmpty() || param.name == null || param.name.trim().isEmpty()) {
            TIMManager.post(() -> cb.onError(10004, me().isEmpty() ? "not logged in" : "group name empty"));
            return;
        }
        List<String> ids = new ArrayList<>();
        for (TIMGroupMemberInfo m : param.members) ids.add(m.getUser());
        final String groupId = ImServer.get().createGroup(me(), param.name.trim(), param.type, ids);
        TIMManager.post(() -> cb.onSuccess(groupId));
    }

    public void deleteGroup(String groupId, TIMCallBack cb) {
        done(!me().isEmpty() && ImServer.get().dismissGroup(groupId, me()), cb, "only the owner can dismiss the group");
    }

    public void quitGroup(String groupId, TIMCallBack cb) {
        done(!me().isEmpty() && ImServer.get().quitGroup(groupId, me()), cb, "not a member, or the owner");
    }

    static void done(boolean ok, final TIMCallBack cb, final String error) {
        if (ok) TIMManager.post(cb::onSuccess);
        else TIMManager.post(() -> cb.onError(10007, error));
    }
}
