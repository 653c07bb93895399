/*
 * Shows a chat group's details: its name and the user's role from the local group cache, a
 * five-column grid of members with avatars, and the user's nickname in the group, with actions to
 * rename, edit the nickname, invite, remove, and dissolve or leave. Member data arrives in two
 * asynchronous steps through GroupPresenter: setGroupMembers builds the working list, then
 * setGroupMemberHeader fills in names and avatars and hands the list to the adapter. roleSelf is
 * read synchronously before members load and decides which actions appear; only the role value 400
 * unlocks renaming, the add and delete tiles, and dissolving. Editor and contact screens are
 * started for a result, and they trigger a reload only when they return result code 3.
 */
package com.garlanix.tg.parent.ui.im.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.SimpleFragment;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.ui.im.activity.AddGroupContactActivity;
import com.garlanix.tg.parent.ui.im.activity.DeleteGroupContactActivity;
import com.garlanix.tg.parent.ui.im.activity.GroupEditActivity;
import com.garlanix.tg.parent.ui.im.activity.GroupListActivity;
import com.garlanix.tg.parent.ui.im.adapter.GroupMemberAdapter;
import com.garlanix.tg.parent.ui.im.model.GroupMember;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupAssistant;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.group.TIMGroupBasicSelfInfo;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;
import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;
import com.tencent.qcloud.im.presenter.GroupPresenter;
import com.tencent.qcloud.im.view.GroupView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupDetailFragment extends SimpleFragment implements GroupView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_group_name)
    ImageView ivGroupName;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_group_opt)
    Button btnGroupOpt;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;

    /**
     * Created in initEventAndData with this fragment as its view; every group request and callback
     * on this screen goes through it.
     */
    GroupPresenter gPresenter;
    GroupMemberAdapter mAdapter;
    /**
     * Filled only from the local group cache in getGroupInfo; stays null if the group is not
     * cached, which counts as not the owner.
     */
    Long roleSelf;//本人的角色值，群主或群成员
    /**
     * Working list shared by the two member callbacks: setGroupMembers refills it, and
     * setGroupMemberHeader completes each entry and appends the action tiles before passing it to
     * the adapter.
     */
    List<GroupMember> items = new ArrayList<>();
    String groupId; //群ID
    /**
     * Nickname taken from the current user's profile; it is only used to fill tvNickName while
     * that field is still empty.
     */
    String loginUserName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_detail;
    }

    public static GroupDetailFragment newInstance() {
        Bundle args = new Bundle();
        GroupDetailFragment fragment = new GroupDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "聊天信息");

        // The group id comes from the hosting activity's intent, not from the fragment arguments,
        // which newInstance leaves empty.
        groupId = getActivity().getIntent().getStringExtra("groupId");
        // Runs synchronously from the local cache before members are requested, so roleSelf is
        // already known when setGroupMemberHeader decides whether to add the invite and delete
        // tiles.
        getGroupInfo();

        initAdapter(); //初始化Adapter
        //初始化Presenter并加载群成员
        gPresenter = new GroupPresenter(this);
        // Members load asynchronously; setGroupMembers then requests avatars, and the loading
        // dialog shown here is dismissed in setGroupMemberHeader, or in setGroupMembers on failure.
        getGroupMembers();
        // Its result lands in selfInfoFinished, which overwrites tvNickName without a check, while
        // setGroupMemberHeader only fills the field when it is empty. So the self info value is
        // shown unless it is empty and arrives first.
        gPresenter.getSelfInfo(groupId);
        onAdapterListener();
    }

    private void initAdapter() {
        mAdapter = new GroupMemberAdapter(mContext);
        // Five columns, so members and any trailing add and delete tiles wrap into rows of five;
        // for example, 12 members plus two tiles take three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 5));
        recyclerView.setAdapter(mAdapter);
    }

    private void getGroupMembers() {
        showLoadingDialog("");
        gPresenter.getGroupMembers(groupId);
    }

    private void onAdapterListener() {
        mAdapter.setmAddListener(new GroupMemberAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                //点击添加跳转到邀请联系人界面
                Intent intent = AddGroupContactActivity.getIntent(mContext);
                //隐藏已选的群成员
                intent.putExtra("mType", "invite");
                intent.putExtra("groupId", groupId);
                intent.putExtra("members", (Serializable) mAdapter.getItems());
                // Request code 3 is shared with the delete screen, so onActivityResult reloads
                // members after either one, provided the result code is 3.
                startActivityForResult(intent, 3);//邀请成员后刷新
            }
        });

        mAdapter.setmDeleteListener(new GroupMemberAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick() {
                //跳转至删除群成员界面
                Intent intent = DeleteGroupContactActivity.getIntent(mContext);
                intent.putExtra("groupId", groupId);
                intent.putExtra("members", (Serializable) mAdapter.getItems());
                startActivityForResult(intent, 3);//删除成员后刷新
            }
        });
    }

    //设置群成员，需要根据identify获取头像
    @Override
    public void setGroupMembers(boolean isSuccess, String message, List<TIMGroupMemberInfo> memberList) {
        // Cleared even on failure, but the adapter keeps its old data because setData is never
        // called on this path; on failure the loading dialog is dismissed here.
        items.clear();
        // Each member's name card and role are copied now. The avatar and the fallback name need
        // profiles, so ids are collected in the same order and sent in one profile request.
        if (isSuccess) {
            List<String> ids = new ArrayList<>();
            for (TIMGroupMemberInfo g : memberList) {
                GroupMember member = new GroupMember();
                member.setIdentify(g.getUser());
                member.setMemberName(g.getNameCard());
                member.setRole(g.getRole().getValue());
                items.add(member);
                ids.add(g.getUser());
            }
            // Work continues in setGroupMemberHeader; the adapter is not touched until then.
            gPresenter.getGroupMemberHeader(ids);
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void setGroupMemberHeader(boolean isSuccess, String message, List<TIMUserProfile> userProfiles) {
        // Dismissed before the success check so that a failed profile request also clears the
        // loading dialog; on failure the grid keeps its old data.
        dismissLoadingDialog();
        if (isSuccess) {
            // Indexed by identifier so the login user and each member can be matched to a profile
            // without rescanning the list; a duplicate identifier keeps the later profile.
            Map<String, TIMUserProfile> userMap = new HashMap<>();
            for (TIMUserProfile user : userProfiles) {
                userMap.put(user.getIdentifier(), user);
            }

            //设置用户昵称
            String loginUser = TIMManager.getInstance().getLoginUser();
            TIMUserProfile currentUser = userMap.get(loginUser);
            // If the login user's profile is missing, loginUserName keeps its earlier value, which
            // is null on the first load.
            if (currentUser != null) {
                loginUserName = currentUser.getNickName();
            }
            if(StringUtils.isEmpty(tvNickName.getText().toString())){
                tvNickName.setText(loginUserName);
            }

            for (GroupMember member : items) {
                TIMUserProfile user = userMap.get(member.getIdentify());
                String memberName = member.getMemberName();
                // The display name falls back from the group name card to the profile nickname,
                // then to the user identifier. For example, an empty name card, an empty nickname
                // and identifier u100 show u100.
                if (StringUtils.isEmpty(memberName)) {
                    memberName = user.getNickName();
                }
                if (StringUtils.isEmpty(memberName)) {
                    memberName = user.getIdentifier();
                }
                member.setMemberName(memberName);
                member.setImageUrl(user.getFaceUrl());
                //是成员不是特殊标识
                member.setDataType(GroupMemberAdapter.TYPE_NORMAL);
            }

            // The null check comes first because unboxing a null roleSelf would throw. Only role
            // 400 gets the two action tiles, and they are appended last so they sit after every
            // member in the grid.
            if (roleSelf != null && roleSelf == 400) {
                GroupMember addMember = new GroupMember();
                addMember.setDataType(GroupMemberAdapter.TYPE_ADD);
                items.add(addMember);
                GroupMember delMember = new GroupMember();
                delMember.setDataType(GroupMemberAdapter.TYPE_DELETE);
                items.add(delMember);
            }
            mAdapter.setData(items);
        }

    }

    private void getGroupInfo() {
        List<String> groupIds = new ArrayList<>();
        groupIds.add(groupId);
        // Reads the local group cache only. If the group is not cached, the list is empty, and the
        // name, the button text and roleSelf keep their previous values.
        List<TIMGroupCacheInfo> groups = TIMGroupAssistant.getInstance().getGroups(groupIds);
        TIMGroupCacheInfo cache = null;
        if (groups.size() > 0) {
            cache = groups.get(0);
        }
        if (cache != null) {
            TIMGroupDetailInfo group = cache.getGroupInfo();
            TIMGroupBasicSelfInfo self = cache.getSelfInfo();

            tvGroupName.setText(group.getGroupName());
            // Set here and read by the grid tiles, the rename click and the dissolve-or-quit
            // dialog.
            roleSelf = self.getRole().getValue();

            // Role 400 gets the dissolve label and a visible ivGroupName; any other role gets the
            // quit label, and ivGroupName is hidden.
            if (roleSelf == 400) {
                btnGroupOpt.setText("解散该群组");
                ivGroupName.setVisibility(View.VISIBLE);
            } else {
                btnGroupOpt.setText("退出该群组");
                ivGroupName.setVisibility(View.GONE);
            }
        }

    }


    @OnClick({R.id.btn_group_opt, R.id.layout_group_name, R.id.layout_nick_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_group_opt:
                groupOptDialog();
                break;
            case R.id.layout_group_name:
                //群主才能修改
                if (roleSelf != null && roleSelf == 400) {
                    // Other roles can tap this row, but nothing happens.
                    String groupName = tvGroupName.getText().toString();
                    Intent gIntent = GroupEditActivity.getIntent(mContext);
                    // mType 1 and 2 match GroupEditFragment's EDIT_GROUP_NAME and EDIT_NICK_NAME.
                    // The current text is passed so the editor starts from it.
                    gIntent.putExtra("mType", 1);
                    gIntent.putExtra("groupId", groupId);
                    gIntent.putExtra("editName", groupName);
                    startActivityForResult(gIntent, 1);//修改群名称后刷新
                }
                break;
            case R.id.layout_nick_name:
                // Editing one's own name card has no role check, so every member can open this
                // editor.
                String nickName = tvNickName.getText().toString();
                Intent cIntent = GroupEditActivity.getIntent(mContext);
                cIntent.putExtra("mType", 2);
                cIntent.putExtra("groupId", groupId);
                cIntent.putExtra("editName", nickName);
                startActivityForResult(cIntent, 2);//修改昵称后刷新
                break;
            default:
                break;
        }
    }

    /**
     * 解散或退出群组
     */
    private void groupOptDialog() {
        String message;
        // The role is checked again when the user confirms, so both the message and the action
        // follow the value of roleSelf at that moment.
        if (roleSelf != null && roleSelf == 400) {
            message = "确定要解散该群组?";
        } else {
            message = "确定要退出该群组?";
        }
        CommonAlertDialog.Builder builder = DialogFactory.getAlertDialog(mActivity);
        builder.setMessage(message);
        builder.setNegativeButton(
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.setPositiveButton(
                "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cleared in deleteGroupFinished or quitGroupFinished, whichever request
                        // was sent.
                        showLoadingDialog("");
                        if (roleSelf != null && roleSelf == 400) {
                            gPresenter.deleteGroup(groupId);
                        } else {
                            gPresenter.quitGroup(groupId);
                        }
                    }
                });
        builder.create().show();
    }

    @Override
    public void deleteGroupFinished(boolean isSuccess, String message) {
        dismissLoadingDialog();
        if (isSuccess) {
            // After a successful dissolve, the group list screen opens. The toast shows the
            // presenter's message on success and on failure alike.
            startActivity(GroupListActivity.getIntent(mContext));
        }
        showToast(message);
    }

    @Override
    public void quitGroupFinished(boolean isSuccess, String message) {
        dismissLoadingDialog();
        if (isSuccess) {
            startActivity(GroupListActivity.getIntent(mContext));
        }
        showToast(message);
    }

    @Override
    public void selfInfoFinished(boolean isSuccess, String message, String val) {
        // Ignores isSuccess and always overwrites the nickname field with val.
        tvNickName.setText(val);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3 is what GroupEditFragment sets on a successful save. Backing out returns
        // the standard cancelled code, which triggers no reload.
        switch (requestCode) {
            case 1:
                //只有修改群名称需要刷新群名称
                if (3 == resultCode) {
                    // Re-reads only the local cache for the name and role; members are not
                    // reloaded.
                    getGroupInfo();
                }
                break;
            case 2:
                //只有修改群内昵称需要刷新群成员及自身信息（防止没有使用昵称的成员昵称变化）
                if (3 == resultCode) {
                    getGroupMembers();
                    gPresenter.getSelfInfo(groupId);
                }
                break;
            case 3:
                //删除或邀请群成员后重新加载群成员
                if (3 == resultCode) {
                    getGroupMembers();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void createGroupFinished(boolean isSuccess, String message, String result) {

    }

    @Override
    public void setGroupList(boolean isSuccess, List<TIMGroupBaseInfo> groupList) {

    }

    @Override
    public void modifyGroupNameFinished(boolean isSuccess, String message) {

    }


    @Override
    public void modifyNameCardFinished(boolean isSuccess, String message) {

    }

    @Override
    public void deleteGroupMemberFinished(boolean isSuccess, String message) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
