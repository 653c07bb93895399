/*
 * Shows the user's IM friend list, sorted by the pinyin initial of each display name, with a side
 * bar that jumps to a letter. initView creates the presenter and asks it for contacts, and the
 * presenter answers through setContactList. That callback turns each profile into a Contact, sorts
 * the list, records where each letter starts in sectionMap, and hands the list to the adapter.
 * Tapping a row opens a one-to-one chat. Long-pressing opens a popup to delete the contact or edit
 * its remark, and a successful delete or edit reloads the whole list.
 */
package com.garlanix.tg.parent.ui.im.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.fragment.SimpleFragment;
import com.garlanix.tg.parent.common.utils.ChineseToPinYin;
import com.garlanix.tg.parent.common.utils.StringUtils;
import com.garlanix.tg.parent.common.widget.dialog.CommonAlertDialog;
import com.garlanix.tg.parent.common.widget.dialog.DialogFactory;
import com.garlanix.tg.parent.common.widget.view.SideBar;
import com.garlanix.tg.parent.ui.im.activity.ChatActivity;
import com.garlanix.tg.parent.ui.im.activity.GroupListActivity;
import com.garlanix.tg.parent.ui.im.adapter.ContactAdapter;
import com.garlanix.tg.parent.ui.im.component.ContactNoteDialog;
import com.garlanix.tg.parent.ui.im.component.ContactPopupWindow;
import com.garlanix.tg.parent.ui.im.model.Contact;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.im.presenter.ContactPresenter;
import com.tencent.qcloud.im.view.ContactView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactFragment extends SimpleFragment implements ContactView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.contact_list_view)
    ListView mListView;
    @BindView(R.id.tv_showchar)
    TextView mTvShowchar;
    @BindView(R.id.sidebar)
    SideBar mSidebar;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;

    /**
     * Created in initView and given the same list object as mContactList, so row positions match
     * indexes into that list.
     */
    ContactAdapter mAdapter;

    /**
     * Sorted contacts from the last setContactList. The click handlers index into it by row
     * position, and it stays null until the first load finishes.
     */
    List<Contact> mContactList;

    ContactPresenter contactPresenter;
    /**
     * Maps a first letter to the index of the first contact under that letter in mContactList.
     */
    Map<String, Integer> sectionMap = new HashMap<>();

    public static ContactFragment newInstance() {
        Bundle args = new Bundle();
        ContactFragment fragment = new ContactFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(mToolbar, "通讯录");
        initView();
    }

    /**
     * The presenter must exist before getContactList runs, because that call uses it straight
     * away.
     */
    private void initView() {
        mAdapter = new ContactAdapter(mContext);
        mListView.setAdapter(mAdapter);
        mSidebar.setTextView(mTvShowchar);
        setOnClickListener();
        contactPresenter = new ContactPresenter(this);
        getContactList();
    }

    /**
     * Also called after a successful delete or remark change. The loading dialog shown here is
     * dismissed in setContactList.
     */
    private void getContactList() {
        showLoadingDialog("");
        contactPresenter.getContactList();
    }

    private void setOnClickListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes mContactList directly, which relies on the adapter
                // showing that same sorted list.
                Contact contact = mContactList.get(position);
                // The chat screen gets the contact id, the C2C conversation type, the display name
                // and the avatar URL as extras.
                Intent intent = ChatActivity.getIntent(mContext);
                intent.putExtra("identify",contact.getIdentify());
                intent.putExtra("type", TIMConversationType.C2C);
                intent.putExtra("name", contact.getName());
                intent.putExtra("faceUrl", contact.getAvatarUrl());
                mActivity.startActivity(intent);
            }
        });
        mSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // A touched letter with no contacts maps to -1 and is ignored. For example,
                // touching a letter that no name starts with leaves the list where it is.
                Integer position = sectionMap.get(s) == null ? -1:sectionMap.get(s);
                if(position != -1){
                    mListView.setSelection(position);
                }
            }
        });

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                contactItemPopupWindow(view, mContactList.get(position));
                // Returning true marks the long press as handled, so the normal item click does
                // not also open a chat.
                return true;
            }
        });
    }

    @OnClick(R.id.btn_search)
    public void onViewClicked(View view) {
        startActivity(GroupListActivity.getIntent(getActivity()));
    }

    private void contactItemPopupWindow(View view, final Contact contact) {
        ContactPopupWindow popupWindow = new ContactPopupWindow();
        popupWindow.showPopupWindow(mActivity, view, contact);
        popupWindow.getSelected(new ContactPopupWindow.OnSelectedListener() {
            @Override
            public void onSelected(Contact data, Integer type) {
                // Type 1 asks to confirm a delete, type 2 opens the remark editor, and any other
                // value does nothing.
                switch (type){
                    case 1:
                        deleteContact(data.getIdentify());
                        break;
                    case 2:
                        editContactRemark(data.getIdentify(), data.getName());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The presenter reports the result of the remark change through setContactRemark.
     */
    private void editContactRemark(final String id, String name) {
        ContactNoteDialog noteDialog = new ContactNoteDialog(mContext,id,name);
        noteDialog.show();
        noteDialog.setOnDialogClickListener(new ContactNoteDialog.OnDialogClickListener() {
            @Override
            public void onClick(String id, String remark) {
                contactPresenter.setContactRemark(id, remark);
            }
        });
    }

    /**
     * The presenter is called only from the positive button, and its result arrives in
     * deleteContactFinished.
     */
    private void deleteContact(final String id) {
        CommonAlertDialog.Builder builder = DialogFactory.getAlertDialog(mActivity);

        builder.setMessage("确定删除好友?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                contactPresenter.deleteContact(id);
            }
        });

        builder.create().show();
    }

    @Override
    public void setContactList(boolean isSuccess, List<TIMUserProfile> timUserProfileList) {
        mContactList = getContact(timUserProfileList);
        Collections.sort(mContactList);

        String lastStr = "";

        for(int i=0;i<mContactList.size();i++){
            Contact contact = mContactList.get(i);
            Log.i("contact",contact.getName());
            String currentStr = contact.getFirstChar();
            // Equal letters sit next to each other after the sort, so a change of letter marks a
            // new section. For example, sorted letters A, A, B give A→0 and B→2.
            if(!lastStr.equals(currentStr)){
                sectionMap.put(currentStr,i);
                lastStr = currentStr;
            }
        }
        mAdapter.setData(mContactList);
        dismissLoadingDialog();
    }

    /**
     * A null or empty profile list gives an empty contact list. Otherwise each profile becomes one
     * Contact in the same order, before sorting.
     */
    private List<Contact> getContact(List<TIMUserProfile> timUserProfileList) {
        List<Contact> contacts = new ArrayList<>();
        if (timUserProfileList != null && !timUserProfileList.isEmpty()){
            if (timUserProfileList == null || timUserProfileList.isEmpty()) return contacts;
            for (TIMUserProfile profile:timUserProfileList){
                Contact contact = new Contact();
                contact.setIdentify(profile.getIdentifier());
                String uName = getName(profile);
                contact.setName(uName);
                // The section key is the first character of the pinyin initials of the display
                // name, so remark, nickname and id names are indexed the same way.
                String pyChar = ChineseToPinYin.getPinYinHeadChar(uName);
                String firstLetter = StringUtils.getFirstChar(pyChar);
                contact.setFirstChar(firstLetter);
                contact.setAvatarUrl(profile.getFaceUrl());
                contact.setRemark(profile.getRemark());
                contacts.add(contact);
            }
        }
        return contacts;
    }

    /**
     * Picks the display name in this order: remark, then nickname, then identifier. For example, a
     * profile with no remark and a nickname of "Lily" is shown as "Lily".
     */
    private String getName(TIMUserProfile profile) {
        if (!StringUtils.isEmpty(profile.getRemark())) {
            return profile.getRemark();
        } else if (!StringUtils.isEmpty(profile.getNickName())) {
            return profile.getNickName();
        } else {
            return profile.getIdentifier();
        }
    }

    @Override
    public void setContactRemark(boolean isSuccess, String msg) {
        if (isSuccess){
            getContactList();
        }
        showToast(msg);
    }

    @Override
    public void deleteContactFinished(boolean isSuccess, String msg) {
        if (isSuccess){
            getContactList();
        }

        showToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
