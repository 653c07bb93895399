/*
 * Profile screen for one contact, opened with only the contact's id. initEventAndData captures the
 * current IM user id and the target id. onResume asks the presenter for the contact every time the
 * screen comes back, so a remark edited in ChangeRemarkActivity appears on return.
 * getContactInfoFinished stores the ContactBean and fills the UserInfoPanel. The panel's listener
 * callbacks (blacklist, call, complain, clear chat, send message, edit remark) all read from that
 * bean.
 */
package com.garlanix.tg.parent.ui.contact.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.im.model.UserInfo2;
import com.garlanix.tg.im.widget.UserInfoPanel;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.common.utils.CallPhoneUtils;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.common.widget.dialog.AlertCommonDialog;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.contact.contract.ContactInfoContract;
import com.garlanix.tg.parent.ui.contact.model.ContactBean;
import com.garlanix.tg.parent.ui.contact.presenter.ContactInfoPresenter;
import com.garlanix.tg.parent.ui.im.activity.ChatActivity;
import com.tencent.qcloud.uikit.business.chat.c2c.model.C2CChatManager;
import com.pelratro.soft.httplibrary.bean.Result;

public class ContactInfoActivity extends MVPActivity<ContactInfoPresenter> implements ContactInfoContract.View, UserInfoPanel.IUserInfoEventListener{

    @BindView(R.id.user_info_panel)
    UserInfoPanel userInfoPanel;

    private ContactBean contactBean;
    private String fromUserId;
    private String toUserId;

    public static Intent getIntent(Context context, String toUserId) {
        Intent intent = new Intent(context,ContactInfoActivity.class);
        intent.putExtra("toUserId", toUserId);
        return intent;
    }

    /**
     * contactBean is set only after getContactInfo succeeds; actions run before that are
     * ignored.
     */
    @Override
    public void addBlackList(boolean isBlack) {
        if (contactBean == null) return;
        // The flag is 1 to blacklist and 0 to remove. Arguments are sent in this order: flag,
        // login user id, contact user id, IM user id, contact client id.
        mPresenter.blackUser(
                isBlack?1:0,
                UserLoginManager.getInstance().getUserId()+"",
                contactBean.getUserId(),
                fromUserId,
                contactBean.getClientId()
        );
    }

    @Override
    public void blackUserFinished(boolean isSuccess, Result result, String message) {
        if (isSuccess){
            ToastHelper.showToast("操作成功");
        }else {
            ToastHelper.showToast(message);
        }
    }

    @Override
    public void callPhone() {
        if (contactBean == null) return;
        CallPhoneUtils.callPhone(this, contactBean.getUserMobile());
    }

    @Override
    public void complain() {
        if (contactBean == null) return;
        // The complaint targets the contact's client id from the loaded bean, not the toUserId
        // from the Intent.
        startActivity(ComplainActivity.getIntent(this,fromUserId,contactBean.getClientId()));
    }

    @Override
    public void deleteChatRecord() {
        if (contactBean == null) return;
        // Clearing needs confirmation. Only the positive button calls deleteLocalMessage, with the
        // contact's client id.
        new AlertCommonDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("确定清空和"+contactBean.getNickName()+"的聊天记录吗？")
                .setNegativeButton("取消",(dialog,which) ->{
                    dialog.dismiss();
                })
                .setPositiveButton("清空",(dialog,which) ->{
                    dialog.dismiss();
                    C2CChatManager.getInstance().deleteLocalMessage(contactBean.getClientId());
                })
                .create()
                .show();
    }

    @Override
    public void getContactInfoFinished(boolean isSuccess, ContactBean contactBean, String message) {
        // A failed load or a null bean keeps any bean from an earlier load, so the actions keep
        // using the previous data.
        if (isSuccess && contactBean!=null) {
            this.contactBean = contactBean;

            UserInfo2 userInfo = new UserInfo2();
            userInfo.setAvatar(contactBean.getLogoURL());
            // Hidden is true only when getHidden returns 1; any other value shows as not hidden.
            userInfo.setHidden(contactBean.getHidden()==1);
            userInfo.setNickName(contactBean.getNickName());
            userInfo.setSignature(contactBean.getUserSignature());
            userInfo.setRemark(contactBean.getRemark());

            userInfoPanel.initData(userInfo);
        }else {
            ToastHelper.showToast(message);
        }
        
    }

    @Override
    protected void initEventAndData() {
        fromUserId = IMManager.getInstance().getUserId();
        toUserId = getIntent().getStringExtra("toUserId");

        userInfoPanel.setUserInfoEventListener(this);
    }

    @Override
    protected void initInject() {
        getActivityComponent().injectContactInfoActivity(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_contact_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume, rather than once in initEventAndData, refreshes the remark after
        // returning from ChangeRemarkActivity.
        mPresenter.getContactInfo(fromUserId,toUserId);
    }

    @Override
    public void sendMessage() {
        if (contactBean!=null){
            // The chat title prefers the remark and falls back to the nickname only when the
            // remark is null, so an empty remark still wins.
            ChatActivity.startActivity(ContactInfoActivity.this, contactBean.getClientId() ,contactBean.getRemark()!=null ? contactBean.getRemark() : contactBean.getNickName());
        }
    }

    @Override
    public void updateRemarkName() {
        if (contactBean == null) return;
        // Passes the current remark so the editor opens prefilled. The friend is identified by
        // toUserId from the Intent, not by the bean.
        startActivity(ChangeRemarkActivity.getIntent(this,fromUserId,toUserId,contactBean.getRemark()));
    }
}
