package com.tencent.imsdk.ext.group;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupMemberRoleType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;

import backend.ImServer;

/** Stand-in for Tencent IM SDK (TIM v3 ext API): group list, members and changes on the IM service. */
public class TIMGroupManagerExt {
    private static final TIMGroupManagerExt INSTANCE = new TIMGroupManagerExt();

    public static TIMGroupManagerExt getInstance() {
        return INSTANCE;
    }

    public static class ModifyGroupInfoParam {
        final String groupId;
        String groupName;

        public ModifyGroupInfoParam(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }

    public static class ModifyMemberInfoParam {
        final String groupId;
        final String identifier;
        String nameCard;

        public ModifyMemberInfoParam(String groupId, String identifier) {
            this.groupId = groupId;
            this.identifier = identifier;
        }

        public void setNameCard(String nameCard) {
            this.nameCard = nameCard;
        }
    }

    public static class DeleteMemberParam {
        final String groupId;
        final List<String> members;

        public DeleteMemberParam(String groupId, List<String> members) {
            this.groupId = groupId;
            this.members = members;
        }
    }

    static String me() {
        return ImServer.get().reachable() ? TIMManager.getInstance().getLoginUser() : "";
    }

    static void post(Runnable r) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
    }

    static TIMGroupMemberRoleType role(JsonObject member) {
        return member == null ? TIMGroupMemberRoleType.NotMember : TIMGroupMemberRoleType.valueOf(member.get("role").getAsString());
    }

    static TIMGroupDetailInfo detail(JsonObject g) {
        return new TIMGroupDetailInfo(g.get("groupId").getAsString(), g.get("name").getAsString(),
                g.get("type").getAsString(), g.get("faceUrl").getAsString(), g.get("owner").getAsString(),
                g.getAsJsonArray("members").size());
    }

    public void getGroupList(final TIMValueCallBack<List<TIMGroupBaseInfo>> cb) {
        if (me().isEmpty()) {
            post(() -> cb.onError(6014, "not logged in"));
            return;
        }
        final List<TIMGroupBaseInfo> out = new ArrayList<>();
        for (JsonObject g : ImServer.get().groupsOf(me())) out.add(detail(g));
        post(() -> cb.onSuccess(out));
    }

    public void getGroupMembers(String groupId, final TIMValueCallBack<List<TIMGroupMemberInfo>> cb) {
        JsonObject g = me().isEmpty() ? null : ImServer.get().group(groupId);
        if (g == null || ImServer.member(g, me()) == null) {
            post(() -> cb.onError(10007, "not a member of the group"));
            return;
        }
        final List<TIMGroupMemberInfo> out = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            out.add(new TIMGroupMemberInfo(m.get("user").getAsString(), m.get("nameCard").getAsString(), role(m)));
        }
        post(() -> cb.onSuccess(out));
    }

    public void modifyGroupInfo(ModifyGroupInfoParam param, TIMCallBack cb) {
        done(!me().isEmpty() && ImServer.get().renameGroup(param.groupId, me(), param.groupName), cb);
    }

    /**
     * Any logged-in user may set any member's name card here; the SDK lets only the member, an
     * admin or the owner change it.
     */
    public void modifyMemberInfo(ModifyMemberInfoParam param, TIMCallBack cb) {
        done(!me().isEmpty() && ImServer.get().setNameCard(param.groupId, param.identifier, param.nameCard), cb);
    }

    public void getSelfInfo(String groupId, final TIMValueCallBack<TIMGroupSelfInfo> cb) {
        JsonObject g = me().isEmpty() ? null : ImServer.get().group(groupId);
        final JsonObject m = g == null ? null : ImServer.member(g, me());
        if (m == null) {
            post(() -> cb.onError(10007, "not a member of the group"));
            return;
        }
        post(() -> cb.onSuccess(new TIMGroupSelfInfo(role(m), m.get("nameCard").getAsString())));
    }

    /** Only the owner removes members. */
    public void deleteGroupMember(DeleteMemberParam param, final TIMValueCallBack<List<TIMGroupMemberResult>> cb) {
        JsonObject g = me().isEmpty() ? null : ImServer.get().group(param.groupId);
        if (g == null || !me().equals(g.get("owner").getAsString())) {
            post(() -> cb.onError(10004, "only the owner removes members"));
            return;
        }
        final List<TIMGroupMemberResult> out = new ArrayList<>();
        for (String u : param.members) {
            List<String> one = new ArrayList<>();
            one.add(u);
            out.add(new TIMGroupMemberResult(u, ImServer.get().removeMembers(param.groupId, one)));
        }
        post(() -> cb.onSuccess(out));
    }

    static void done(boolean ok, final TIMCallBack cb) {
        if (ok) post(cb::onSuccess);
        else post(() -> cb.onError(10007, "not allowed"));
    }
}
