/*
 * Lets the user pick contacts either to create a new group or to invite them into an existing one,
 * depending on the mType extra. On start it reads group data from the host activity's intent and
 * asks ContactPresenter for the contact list. In the callback it converts, sorts and indexes the
 * contacts by first letter for the side bar, and marks current group members as already chosen.
 * Confirming from the menu either creates a public group through GroupPresenter or sends an invite
 * through the injected GroupMemberPresenter. The matching callback dismisses the loading dialog,
 * shows the result text and closes the screen on success.
 */
package com.garlanix.tg.parent.ui.im.fragment;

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
import com.garlanix.tg.parent.common.base.fragment.MVPFragment;
import com.garlanix.tg.parent.common.utils.ChineseToPinYin;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.view.SideBar;
import com.garlanix.tg.parent.ui.im.activity.GroupListActivity;
import com.garlanix.tg.parent.ui.im.adapter.AddGroupContactAdapter;
import com.garlanix.tg.parent.ui.im.contract.GroupContract;
import com.garlanix.tg.parent.ui.im.model.Contact;
import com.garlanix.tg.parent.ui.im.model.GroupMember;
import com.garlanix.tg.parent.ui.im.presenter.GroupMemberPresenter;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.qcloud.im.config.GroupType;
import com.tencent.qcloud.im.presenter.ContactPresenter;
import com.tencent.qcloud.im.presenter.GroupPresenter;
import com.tencent.qcloud.im.view.ContactView;
import com.tencent.qcloud.im.view.GroupView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddGroupContactFragment  extends MVPFragment<GroupMemberPresenter>  implements GroupContract.View, GroupView, ContactView{


    /**
     * Values of the mType extra that choose which request the confirm action sends.
     */
    public static  final  String CREATE="create";
    public static  final  String INVITE ="invite";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;


    @BindView(R.id.contact_list_view)
    ListView mListView;
    @BindView(R.id.sidebar)
    SideBar mSidebar;
    @BindView(R.id.tv_showchar)
    TextView mTvShowchar;


    String mType;

    String groupId;

    String groupName;

    /**
     * Members already in the group, taken from the members extra; when this is null or empty, no
     * contact is marked as already chosen.
     */
    List<GroupMember>  gMemberList;

    /**
     * Sorted contacts handed to the adapter; list click positions index into this list, so its
     * order must match the adapter's data.
     */
    List<Contact> mContactList;

    AddGroupContactAdapter mAdapter;

    /**
     * Maps a first letter to the list position of the first contact with that letter; it is filled
     * in setContactList and read by the side bar.
     */
    Map<String, Integer> sectionMap = new HashMap<>();

    /**
     * Tencent IM presenters built in initView with this fragment as their view: gPresenter creates
     * groups and cPresenter loads contacts.
     */
    GroupPresenter gPresenter;
    ContactPresenter cPresenter;

    @Override
    protected void initInject() {
        getFragmentComponent().injectAddGroupContactFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_group_contact;
    }


    public static AddGroupContactFragment newInstance() {
        Bundle args = new Bundle();
        AddGroupContactFragment fragment = new AddGroupContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The group data comes from the hosting activity's intent, not from fragment arguments. An
     * empty groupName is replaced with the current time in milliseconds, so createGroup never
     * receives an empty name.
     */
    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "选择联系人");

        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mType = intent.getStringExtra("mType");
            groupId = intent.getStringExtra("groupId");
            groupName = intent.getStringExtra("groupName");
            gMemberList = (List<GroupMember>) intent.getSerializableExtra("members");
        }

        if (StringUtils.isEmpty(groupName)) {
            groupName = "" + System.currentTimeMillis();
        }
        initView();
    }

    /**
     * The adapter and presenters must exist before getContactList runs, because the contact
     * callback writes into mAdapter.
     */
    private void initView(){
        mAdapter = new AddGroupContactAdapter(mContext);
        mListView.setAdapter(mAdapter);
        mSidebar.setTextView(mTvShowchar);

        setOnClickListener();

        gPresenter = new GroupPresenter(this);
        cPresenter = new ContactPresenter(this);

        getContactList();
    }

    /**
     * The loading dialog stays up until setContactList dismisses it, on either branch.
     */
    private void getContactList(){
        showLoadingDialog("");
        cPresenter.getContactList();
    }

    private void setOnClickListener(){

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows of existing members are ignored; any other click passes the id to the
                // adapter's setSelectIds and redraws the list.
                List<String> doneSelectIds = mAdapter.getDoneSelectIds();
                Contact c = mContactList.get(position);
                String identify = c.getIdentify();
                if(!doneSelectIds.contains(identify)){
                    mAdapter.setSelectIds(identify);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        mSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // Letters without contacts give -1 and leave the list where it is. For example,
                // with {A=0, C=3}, touching C scrolls to row 3 and touching B does nothing.
                Integer position = sectionMap.get(letter)==null ? -1 : sectionMap.get(letter);
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });
    }

    @Override
    public void setContactList(boolean isSuccess, List<TIMUserProfile> contactList) {
        if(ListUtils.isEmpty(contactList)){
            dismissLoadingDialog();
            layoutEmpty.setVisibility(View.VISIBLE);
        } else{
            layoutEmpty.setVisibility(View.GONE);
            mContactList = getContact(contactList);

            // Sorting must come before the section scan, which expects equal first letters to sit
            // next to each other.
            Collections.sort(mContactList);

            String lastStr = "";
            // Records only the first index of each run of equal letters; for example, the letters
            // A, A, B, C, C give A=0, B=2, C=3.
            for (int i = 0; i < mContactList.size(); i++) {
                Contact contact = mContactList.get(i);
                String currentStr = contact.getFirstChar();
                if (!lastStr.equals(currentStr)) {
                    sectionMap.put(currentStr, i);
                    lastStr = currentStr;
                }
            }

            // Existing member ids reach the adapter before setData, so those rows can be drawn as
            // already chosen.
            if(gMemberList!=null&&gMemberList.size()>0){
                List<String> doneSelectIds = new ArrayList<>();
                for (GroupMember member : gMemberList){
                    doneSelectIds.add(member.getIdentify());
                }
                mAdapter.setDoneSelectIds(doneSelectIds);
            }
            mAdapter.setData(mContactList);
            dismissLoadingDialog();
        }
    }

    /**
     * Converts each SDK profile into a Contact, whose first letter comes from the pinyin initials
     * of its display name.
     */
    private List<Contact> getContact(List<TIMUserProfile> userProfiles){
        List<Contact> contacts = new ArrayList<>();
        for (TIMUserProfile u : userProfiles) {
            Contact contact = new Contact();
            contact.setIdentify(u.getIdentifier());

            String uName = getName(u);
            contact.setName(uName);

            String pyChar = ChineseToPinYin.getPinYinHeadChar(uName);
            contact.setFirstChar(StringUtils.getFirstChar(pyChar));
            contact.setAvatarUrl(u.getFaceUrl());
            contact.setRemark(u.getRemark());
            contacts.add(contact);
        }
        return contacts;
    }



    /**
     * The display name falls back from the remark to the nickname to the identifier; with an empty
     * remark and a set nickname, the nickname is used.
     */
    private String getName(TIMUserProfile u) {
        return !StringUtils.isEmpty(u.getRemark()) ? u.getRemark() : !StringUtils.isEmpty(u.getNickName()) ? u.getNickName() : u.getIdentifier();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_confirm, menu);
    }

    /**
     * A null item returns true without calling super, and an empty selection only shows a toast
     * and consumes the click. Otherwise the loading dialog is shown and the request chosen by
     * mType is sent; its callback dismisses the dialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null ) {
            // 点击完成
            if (item.getItemId() == R.id.action_confirm) {
                List<String> identifyList = mAdapter.getSelectIds();
                if(identifyList.size()<=0){
                    showToast("请选择联系人");
                    return true;
                }
                showLoadingDialog("");

                // Creation passes the selected ids as the initial members and the name of
                // GroupType.PUBLIC as the group type.
                if(CREATE.equals(mType)){
                    gPresenter.createGroup(groupName,  GroupType.PUBLIC.getName(), identifyList);
                }
                if(INVITE.equals(mType)){
                    // Joins the ids with commas and no trailing separator; ids a, b, c become
                    // "a,b,c".
                    StringBuffer members = new StringBuffer();
                    for(String id: identifyList){
                        if(members.length()>0){
                            members.append(",");
                        }
                        members.append(id);
                    }
                    Map<String,Object> params = new HashMap<>();
                    params.put("groupId",groupId);
                    params.put("members",members.toString());
                    // The invite goes through the injected GroupMemberPresenter and is answered by
                    // inviteGroupMemberFinished.
                    mPresenter.inviteGroupMember(params);
                }

            }
            // Also reached after a confirm, so the parent class sees the confirm item too.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * type carries the text shown as a toast; on success the group list opens and the host
     * activity finishes.
     */
    @Override
    public void createGroupFinished(boolean isSuccess, String type, String groupId) {
        dismissLoadingDialog();
        showToast(type);
        if(isSuccess){
            startActivity(GroupListActivity.getIntent(mContext));
            getActivity().finish();
        }
    }

    /**
     * The remaining GroupView and ContactView callbacks have no work on this screen and are left
     * empty.
     */
    @Override
    public void modifyGroupNameFinished(boolean isSuccess, String type) {

    }

    /**
     * On success returns result code 3 with an empty intent to the caller, then finishes.
     */
    @Override
    public void inviteGroupMemberFinished(boolean isSuccess, String type) {
        dismissLoadingDialog();
        showToast(type);
        if(isSuccess){
            Intent intent = new Intent();
            mActivity.setResult(3,intent);
            mActivity.finish();
        }
    }

    @Override
    public void modifyNameCardFinished(boolean isSuccess, String type) {

    }

    @Override
    public void deleteGroupMemberFinished(boolean isSuccess, String type) {

    }

    @Override
    public void setGroupList(boolean isSuccess, List<TIMGroupBaseInfo> groupList) {

    }

    @Override
    public void selfInfoFinished(boolean isSuccess, String groupId, String msg) {

    }

    @Override
    public void setGroupMembers(boolean isSuccess, String type, List<TIMGroupMemberInfo> memberList) {

    }

    @Override
    public void setGroupMemberHeader(boolean isSuccess, String type, List<TIMUserProfile> memberList) {

    }

    @Override
    public void deleteGroupFinished(boolean isSuccess, String type) {

    }

    @Override
    public void quitGroupFinished(boolean isSuccess, String type) {

    }

    @Override
    public void setContactRemark(boolean isSuccess, String type) {

    }

    @Override
    public void deleteContactFinished(boolean isSuccess, String type) {

    }

}
