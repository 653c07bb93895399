/*
 * Wraps the IM SDK's group APIs for group screens: create, list, fetch members and their profiles,
 * dissolve, quit, rename, set member name cards, read own info, remove members, and look up group
 * names by id. Every method except getGroupNameList is asynchronous. Each builds a parameter
 * object where the API needs one, then reports through the GroupView passed to the constructor,
 * with a success flag followed by a message, data or both. Most failure messages are either fixed
 * Chinese texts or code and desc joined as code:X;desc:Y, and data passed on failure is null or
 * empty.
 */
package com.tencent.qcloud.im.presenter;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMGroupMemberRoleType;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupAssistant;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.group.TIMGroupMemberResult;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;
import com.tencent.qcloud.im.view.GroupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群组 Presenter
 */
public class GroupPresenter {

    private GroupView mView;

    public GroupPresenter(GroupView view) {
        mView = view;
    }

    /**
     * 创建群聊
     *
     * @param groupName 群聊名称
     * @param type      群聊类型
     * @param members   群成员的id
     */
    public void createGroup(final String groupName, String type, final List<String> members) {
        // Each id becomes a TIMGroupMemberInfo with the Normal role, so every listed member is
        // added with that role.
        List<TIMGroupMemberInfo> infos = new ArrayList<>();
        for (String member : members) {
            TIMGroupMemberInfo memberInfo = new TIMGroupMemberInfo(member);
            memberInfo.setRoleType(TIMGroupMemberRoleType.Normal);
            infos.add(memberInfo);
        }

        // CreateGroupParam takes the type first and the name second, the reverse of this method's
        // parameter order.
        TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam(type, groupName);
        param.setMembers(infos);
        TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
            @Override
            public void onError(int code, String desc){
                final String message = "创建群组失败";
                // On failure the group id is passed as an empty string rather than null.
                mView.createGroupFinished(false,message,"");
            }

            @Override
            public void onSuccess(final String groupId){
                final String message = "创建群组成功";
                mView.createGroupFinished(true,message,groupId);
            }
        });
    }

    public void getGroupList(){
        TIMGroupManagerExt.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int code, String desc) {
                final String message = "code:" + code + ";desc:" + desc;
                // Unlike getGroupMembers, the view gets no message here, only false and a null
                // list.
                mView.setGroupList(false,null);
            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> timGroupBaseInfos) {
                mView.setGroupList(true,timGroupBaseInfos);
            }
        });
    }

    public void getGroupMembers(String id){
        TIMGroupManagerExt.getInstance().getGroupMembers(id, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {
                // For example, code 1 and desc "fail" give code:1;desc:fail.
                String message = "code:" + code + ";desc:" + desc;
                mView.setGroupMembers(false,message,null);
            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                // On success the message is an empty string.
                mView.setGroupMembers(true,"",timGroupMemberInfos);
            }
        });
    }

    /**
     * 获取群聊成员头像等信息
     * @param ids
     */
    public void getGroupMemberHeader(List<String> ids){
        // Uses the friendship manager's profile lookup for the given user ids, and the result goes
        // to setGroupMemberHeader.
        TIMFriendshipManager.getInstance().getUsersProfile(ids, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                String message = "code:" + code + ";desc:" + desc;
                mView.setGroupMemberHeader(false,message,null);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                mView.setGroupMemberHeader(true,"",timUserProfiles);
            }
        });
    }

    /**
     * 解散群组
     *
     * @param identifier
     */
    public void deleteGroup(String identifier) {
        // Dissolves the group identified by identifier. The view gets only a flag and a fixed
        // text, not the SDK's code or desc.
        TIMGroupManager.getInstance().deleteGroup(identifier, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                String message = "解散群组失败";
                mView.deleteGroupFinished(false,message);
            }

            @Override
            public void onSuccess() {
                String message = "解散群组成功";
                mView.deleteGroupFinished(true,message);
            }

        });
    }

    /**
     * 退出群组
     *
     * @param identifier
     */
    public void quitGroup(String identifier) {
        // As with deleteGroup, only a flag and a fixed text reach the view.
        TIMGroupManager.getInstance().quitGroup(identifier, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                String message = "退出群组失败";
                mView.quitGroupFinished(false,message);
            }

            @Override
            public void onSuccess() {
                String message = "退出群组成功";
                mView.quitGroupFinished(true,message);
            }

        });
    }

    /**
     * 修改群聊名称
     *
     * @param identifier
     */
    public void modifyGroupName(String identifier, String cardName) {
        TIMGroupManagerExt.ModifyGroupInfoParam param = new TIMGroupManagerExt.ModifyGroupInfoParam(identifier);
        // cardName is written as the group's name here, not as a member's name card.
        param.setGroupName(cardName);
        TIMGroupManagerExt.getInstance().modifyGroupInfo(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                mView.modifyGroupNameFinished(false, "修改失败");
            }

            @Override
            public void onSuccess() {
                mView.modifyGroupNameFinished(true, "修改成功");
            }

        });
    }

    /**
     * 修改群昵称
     * @param groupId
     * @param identifier
     */
    public void modifyNameCard(String groupId, String identifier, String cardName) {
        // Targets one member, identifier, within groupId, and sets that member's name card to
        // cardName.
        TIMGroupManagerExt.ModifyMemberInfoParam param = new TIMGroupManagerExt.ModifyMemberInfoParam(groupId, identifier);
        param.setNameCard(cardName);
        TIMGroupManagerExt.getInstance().modifyMemberInfo(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                mView.modifyNameCardFinished(false,"修改失败");
            }

            @Override
            public void onSuccess() {
                mView.modifyNameCardFinished(true,"修改成功");
            }

        });

    }

    /**
     * 获取自己在群聊中的信息
     *
     * @param groupId
     */
    public void getSelfInfo(String groupId) {
        TIMGroupManagerExt.getInstance().getSelfInfo(groupId, new TIMValueCallBack<TIMGroupSelfInfo>() {
            @Override
            public void onError(int code, String desc) {
                // On failure both the message and the name card are empty strings, so the view
                // must rely on the flag.
                mView.selfInfoFinished(false,"","");
            }

            @Override
            public void onSuccess(TIMGroupSelfInfo timGroupSelfInfo) {
                // Only the name card is taken from the self info, and the message is empty on
                // success too.
                mView.selfInfoFinished(true,"",timGroupSelfInfo.getNameCard());
            }
        });
    }

    /**
     * 删除群聊成员
     * @param groupId
     * @param ids
     */
    public void deleteGroupMember(String groupId, List<String> ids) {
        // All ids in the list are removed in one request.
        TIMGroupManagerExt.DeleteMemberParam param = new TIMGroupManagerExt.DeleteMemberParam(groupId,ids);
        TIMGroupManagerExt.getInstance().deleteGroupMember(param, new TIMValueCallBack<List<TIMGroupMemberResult>>() {
            @Override
            public void onError(int code, String desc) {
                mView.deleteGroupMemberFinished(false,"删除群成员失败");
            }

            @Override
            public void onSuccess(List<TIMGroupMemberResult> timGroupMemberResults) {
                // The per-member results in timGroupMemberResults are not inspected, so success is
                // reported for the call as a whole.
                mView.deleteGroupMemberFinished(true,"删除群成员成功");
            }

        });
    }

    /**
     * 根据群聊id 获取群聊名称
     *
     * @return Map
     */
    public Map<String, String> getGroupNameList() {
        Map<String, String> map = new HashMap<>();
        List<TIMGroupCacheInfo> list = TIMGroupAssistant.getInstance().getGroups(null);
        // Reads TIMGroupAssistant synchronously. A null or empty list gives an empty map, and a
        // repeated group id keeps the last name.
        if (list != null && list.size() >0) {
            for (TIMGroupCacheInfo item : list) {
                TIMGroupDetailInfo info = item.getGroupInfo();
                map.put(info.getGroupId(), info.getGroupName());
            }
        }
        return map;
    }
}
