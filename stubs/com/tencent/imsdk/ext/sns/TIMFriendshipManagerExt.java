package com.tencent.imsdk.ext.sns;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import backend.ImServer;

/** Stand-in for Tencent IM SDK (TIM v3 ext API): friends, remarks and deleting friends. */
public class TIMFriendshipManagerExt {
    private static final TIMFriendshipManagerExt INSTANCE = new TIMFriendshipManagerExt();

    public static TIMFriendshipManagerExt getInstance() {
        return INSTANCE;
    }

    public static class ModifySnsProfileParam {
        final String identifier;
        String remark;

        public ModifySnsProfileParam(String identifier) {
            this.identifier = identifier;
        }

        public ModifySnsProfileParam setRemark(String remark) {
            this.remark = remark;
            return this;
        }
    }

    public static class DeleteFriendParam {
        TIMDelFriendType type = TIMDelFriendType.TIM_FRIEND_DEL_SINGLE;
        List<String> users = new ArrayList<>();

        public DeleteFriendParam setType(TIMDelFriendType type) {
            this.type = type;
            return this;
        }

        public DeleteFriendParam setUsers(List<String> users) {
            this.users = users;
            return this;
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static String me() {
        return ImServer.get().reachable() ? TIMManager.getInstance().getLoginUser() : "";
    }

    public void getFriendList(final TIMValueCallBack<List<TIMUserProfile>> cb) {
        if (me().isEmpty()) {
            post(() -> cb.onError(6014, "not logged in"));
            return;
        }
        final List<TIMUserProfile> out = TIMFriendshipProxy.getInstance().getFriends();
        post(() -> cb.onSuccess(out));
    }

    public void modifySnsProfile(ModifySnsProfileParam param, final TIMCallBack cb) {
        if (!me().isEmpty() && ImServer.get().setRemark(me(), param.identifier, param.remark)) {
            post(cb::onSuccess);
        } else {
            post(() -> cb.onError(30001, "not a friend"));
        }
    }

    /**
     * The deletion type in the param is ignored, so single and both deletions act the same here,
     * unlike the SDK, which tells one-way from two-way deletion apart.
     */
    public void delFriend(DeleteFriendParam param, final TIMValueCallBack<List<TIMFriendResult>> cb) {
        if (me().isEmpty()) {
            post(() -> cb.onError(6014, "not logged in"));
            return;
        }
        final List<TIMFriendResult> out = new ArrayList<>();
        for (String u : param.users) out.add(new TIMFriendResult(u, ImServer.get().deleteFriend(me(), u) ? 0 : 30001));
        post(() -> cb.onSuccess(out));
    }
}
