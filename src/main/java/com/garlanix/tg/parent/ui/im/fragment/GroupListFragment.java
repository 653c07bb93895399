/*
 * Lists the groups the user belongs to and opens a group chat when one is tapped. initView creates
 * the adapter and GroupPresenter and requests the list. setGroupList converts each
 * TIMGroupBaseInfo into the app's Group model and replaces the adapter data.
 */
package com.garlanix.tg.parent.ui.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.SimpleFragment;
import com.garlanix.tg.parent.ui.im.activity.ChatActivity;
import com.garlanix.tg.parent.ui.im.adapter.GroupListAdapter;
import com.garlanix.tg.parent.ui.im.model.Group;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.qcloud.im.presenter.GroupPresenter;
import com.tencent.qcloud.im.view.GroupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组列表
 *
 */
public class GroupListFragment extends SimpleFragment implements GroupView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.group_list_view)
    ListView mListView;

    GroupPresenter gPresenter;
    GroupListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_list;
    }

    public static GroupListFragment newInstance() {
        Bundle args = new Bundle();
        GroupListFragment fragment = new GroupListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        //设置导航栏
        setToolBar(mToolbar, "群聊");
        initView();
    }

    private void initView() {
        // The adapter is attached to the list before the request is sent, so the callback always
        // has an adapter to fill.
        mAdapter = new GroupListAdapter(mContext);
        mListView.setAdapter(mAdapter);
        gPresenter = new GroupPresenter(this);
        gPresenter.getGroupList();
        setOnItemClickListener();
    }

    private void setOnItemClickListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //进入群聊页面
                Group group = mAdapter.getItem(position);
                Intent intent = ChatActivity.getIntent(mContext);
                // ChatActivity receives the group id as identify together with the Group
                // conversation type, so the chat opens as a group conversation rather than a
                // one-to-one chat.
                intent.putExtra("identify", group.getGroupId());
                intent.putExtra("name", group.getGroupName());
                intent.putExtra("type", TIMConversationType.Group);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setGroupList(boolean isSuccess, List<TIMGroupBaseInfo> groupList) {
        // isSuccess is not checked. A null or empty list clears the adapter with an empty list
        // instead of keeping the old rows.
        List<Group> groups = new ArrayList<>();
        if (groupList == null || groupList.isEmpty()) {
            mAdapter.setData(groups);
            return;
        }
        // Copies five fields per group, keeping the order of the SDK list, so each incoming group
        // becomes exactly one row.
        for (TIMGroupBaseInfo g : groupList) {
            Group group = new Group();
            group.setGroupId(g.getGroupId());
            group.setGroupName(g.getGroupName());
            group.setFaceUrl(g.getFaceUrl());
            group.setGroupType(g.getGroupType());
            group.setSilenceAll(g.isSilenceAll());
            groups.add(group);
        }
        mAdapter.setData(groups);
    }

    @Override
    public void createGroupFinished(boolean isSuccess, String message, String result) {

    }

    @Override
    public void setGroupMemberHeader(boolean isSuccess, String message, List<TIMUserProfile> userProfiles) {

    }

    @Override
    public void deleteGroupMemberFinished(boolean isSuccess, String message) {

    }

    @Override
    public void setGroupMembers(boolean isSuccess, String message, List<TIMGroupMemberInfo> memberList) {

    }

    @Override
    public void deleteGroupFinished(boolean isSuccess, String message) {

    }

    @Override
    public void quitGroupFinished(boolean isSuccess, String message) {

    }

    @Override
    public void selfInfoFinished(boolean isSuccess, String message, String val) {

    }

    @Override
    public void modifyGroupNameFinished(boolean isSuccess, String message) {

    }

    @Override
    public void modifyNameCardFinished(boolean isSuccess, String message) {

    }
}
