/*
 * Lets the user pick members of a group to remove. It reads the group id and a serialized member
 * list from the host activity's intent, filters them, and sorts them by pinyin initial into items.
 * It also fills sectionMap for the side bar and gives items to the adapter. Tapping a row passes
 * the member's id to the adapter unless the id is in the adapter's done list. The confirm menu
 * item leads to a confirmation dialog and then to the presenter's deleteGroupMember.
 * deleteGroupMemberFinished toasts the result, and on success it returns result code 3 and
 * finishes the activity.
 */
package com.garlanix.tg.parent.ui.im.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.SimpleFragment;
import com.garlanix.tg.parent.common.utils.ChineseToPinYin;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.common.widget.view.SideBar;
import com.garlanix.tg.parent.ui.im.adapter.DeleteGroupContactAdapter;
import com.garlanix.tg.parent.ui.im.model.GroupMember;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.qcloud.im.presenter.GroupPresenter;
import com.tencent.qcloud.im.view.GroupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeleteGroupContactFragment extends SimpleFragment implements GroupView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.contact_list_view)
    ListView mListView;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.tv_showchar)
    TextView mTvShowchar;
    @BindView(R.id.sidebar)
    SideBar mSidebar;

    DeleteGroupContactAdapter mAdapter;

    String mType;

    Map<String, Integer> sectionMap = new HashMap<>();

    public final static String DELETE = "delete";

    GroupPresenter gPresenter;

    /**
     * Filtered, sorted members shown in the list. Row positions index into it because the adapter
     * receives this same list.
     */
    List<GroupMember> items = new ArrayList<>();



    /**
     * Group id from the intent, passed to the presenter when members are deleted.
     */
    String groupId;
    /**
     * Raw member list from the intent, which setAdapterData filters into items.
     */
    List<GroupMember> mGroupMemberList ;




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_group_contact;
    }

    public static DeleteGroupContactFragment newInstance() {
        Bundle args = new Bundle();
        DeleteGroupContactFragment fragment = new DeleteGroupContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "删除成员");

        // The extras must be read before initView, because setAdapterData iterates
        // mGroupMemberList.
        Intent intent = getActivity().getIntent();
        if( intent != null){
            groupId = intent.getStringExtra("groupId");
            mGroupMemberList = (List<GroupMember>) intent.getSerializableExtra("members");
        }

        initView();
    }

    private void initView() {
        mAdapter = new DeleteGroupContactAdapter(mContext);
        mListView.setAdapter(mAdapter);
        mSidebar.setTextView(mTvShowchar);
        setOnClickListener();
        setAdapterData();
        // The presenter is used only when deleting, so creating it after the list is filled is
        // enough.
        gPresenter = new GroupPresenter(this);
    }

    private void setOnClickListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ids in the adapter's done list are ignored on tap. Any other id is handed to the
                // adapter and the list is redrawn.
                List<String> doneIds = mAdapter.getDoneSelectIds();
                GroupMember groupMember = items.get(position);
                String memberId = groupMember.getIdentify();
                if (!doneIds.contains(memberId)) {
                    mAdapter.setSelectIds(memberId);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Letters with no section map to -1 and leave the list unmoved.
                Integer position = sectionMap.get(s) == null ? -1:sectionMap.get(s);
                if(position != -1){
                    mListView.setSelection(position);
                }
            }
        });
    }

    private void setAdapterData() {

        for (GroupMember groupMember : mGroupMemberList) {

            String id = groupMember.getIdentify();
            // Members whose data type is above 0 are left out of items and never shown.
            if(groupMember.getDataType() > 0){
                continue;
            }
            // members with role 400 are marked as already selected and cannot be toggled
            if(groupMember.getRole() == 400){
                // The id goes into the adapter's done list, but the member is still added to items
                // and shown.
                mAdapter.getDoneSelectIds().add(id);
            }

            String name = groupMember.getMemberName();
            // The first letter of the name's pinyin initials becomes the member's section key and
            // is used by the sort.
            String py= ChineseToPinYin.getPinYinHeadChar(name);
            String firstC= StringUtils.getFirstChar(py);

            groupMember.setFirstChar(firstC);

            items.add(groupMember);
        }

        // sectionMap holds the first list position of each letter, used by the side bar.
        Collections.sort(items);
        for (int i = 0; i < items.size(); i++) {
            String c = items.get(i).getFirstChar();
            // Because items is sorted, the first index met for a letter is its section start. For
            // example, letters A, B, B give B→1.
            if (!sectionMap.containsKey(c)) {
                sectionMap.put(c, i);
            }
        }
        mAdapter.setData(items);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_confirm, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null item is treated as handled.
        if (item == null) {
            return true;
        }
        if (item.getItemId() == R.id.action_confirm) {
            List<String> selectIds = mAdapter.getSelectIds();
            // With no members selected, a toast is shown and no dialog opens.
            if (selectIds.size() <= 0){
                showToast("请选择群成员");
                return true;
            }

            deleteGroupMemberTip(selectIds);
        }
        // After the dialog is shown, the call still falls through to the base handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Deletion runs only from the positive button, using the selected ids captured when the dialog
     * opened.
     */
    private void deleteGroupMemberTip(final List<String> selectIds) {
        CommonAlertDialog.Builder builder = DialogFactory.getAlertDialog(mActivity);

        builder.setMessage("确定删除所选群成员?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteGroupMember(selectIds);
            }


        });

        builder.create().show();
    }

    private void deleteGroupMember(List<String> selectIds) {
        // The loading dialog is dismissed in deleteGroupMemberFinished.
        showLoadingDialog("");
        gPresenter.deleteGroupMember(groupId, selectIds);
    }

    @Override
    public void deleteGroupMemberFinished(boolean isSuccess, String msg) {

        // The message is toasted on both success and failure. Only success sets result code 3 with
        // an empty intent and closes the host activity.
        dismissLoadingDialog();

        showToast(msg);

        if (isSuccess){

            Intent result = new Intent();

            mActivity.setResult(3,result);

            mActivity.finish();
        }
    }

    @Override
    public void setGroupList(boolean isSuccess, List<TIMGroupBaseInfo> baseInfoList) {

    }

    @Override
    public void setGroupMembers(boolean isSuccess, String msg, List<TIMGroupMemberInfo> memberInfoList) {

    }

    @Override
    public void setGroupMemberHeader(boolean isSuccess, String msg, List<TIMUserProfile> timUserProfiles) {

    }

    @Override
    public void createGroupFinished(boolean isSuccess, String message, String result) {

    }

    @Override
    public void deleteGroupFinished(boolean isSuccess, String msg) {

    }

    @Override
    public void quitGroupFinished(boolean isSuccess, String msg) {

    }

    @Override
    public void modifyGroupNameFinished(boolean isSuccess, String msg) {

    }

    @Override
    public void modifyNameCardFinished(boolean isSuccess, String msg) {

    }

    @Override
    public void selfInfoFinished(boolean isSuccess, String message, String val) {

    }

}
