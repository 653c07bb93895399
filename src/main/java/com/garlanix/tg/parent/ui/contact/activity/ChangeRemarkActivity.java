/*
 * Screen for editing the remark name of one contact. initEventAndData reads the two user ids and
 * the current remark from the Intent that getIntent builds. It fills the RemarkPanel and limits
 * typed input to 12 characters. Saving a non-empty name asks the presenter to change it. On
 * success, changeRemarkFinished fetches the friend list again, stores the edited friend's profile
 * locally and closes the screen. On failure it only shows a toast.
 */
package com.garlanix.tg.parent.ui.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;

import butterknife.BindView;

import com.garlanix.tg.im.provider.UserProfileInfo;
import com.garlanix.tg.im.provider.impl.UserProfileManager;
import com.garlanix.tg.im.widget.RemarkPanel;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.activity.MVPActivity;
import com.garlanix.tg.parent.common.widget.dialog.ToastHelper;
import com.garlanix.tg.parent.ui.contact.contract.ChangeRemarkContract;
import com.garlanix.tg.parent.ui.contact.presenter.ChangeRemarkPresenter;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.pelratro.soft.httplibrary.bean.Result;

import java.util.List;

public class ChangeRemarkActivity extends MVPActivity<ChangeRemarkPresenter> implements ChangeRemarkContract.View{

    @BindView(R.id.remark_panel)
    RemarkPanel remarkPanel;

    private String fromUserId;
    private String toUserId;
    private String remark;

    /**
     * The extra keys written here must match the ones read in initEventAndData. The userId
     * parameter is stored under fromUserId.
     */
    public static Intent getIntent(Context context, String userId, String toUserId, String remark) {
        Intent intent = new Intent(context,ChangeRemarkActivity.class);
        intent.putExtra("fromUserId", userId);
        intent.putExtra("toUserId", toUserId);
        intent.putExtra("remark", remark);
        return intent;
    }

    @Override
    public void changeRemarkFinished(boolean isSuccess, Result result, String message) {
        if (isSuccess){
            //修改备注成功之后，重新拉取好友列表，把该好友的最新资料保存到本地
            TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
                @Override
                public void onSuccess(List<TIMFriend> timFriendResults) {
                    // Only the entry whose identifier equals toUserId is saved. If that friend is
                    // missing from the returned list, no toast appears and the activity stays
                    // open.
                    for (TIMFriend timFriendResult : timFriendResults) {
                        if (timFriendResult.getIdentifier().equals(toUserId)){
                            ToastHelper.showToast(message);
                            //保存本地信息
                            UserProfileInfo userProfileInfo = new UserProfileInfo();
                            // The profile is built from the refetched friend entry, so the locally
                            // saved remark, nickname and avatar match the friend list.
                            userProfileInfo.setAvatar(timFriendResult.getTimUserProfile().getFaceUrl());
                            userProfileInfo.setNickName(timFriendResult.getTimUserProfile().getNickName());
                            userProfileInfo.setRemark(timFriendResult.getRemark());
                            userProfileInfo.setIdentifier(timFriendResult.getIdentifier());
                            UserProfileManager.getInstance().saveUserProfile(timFriendResult.getIdentifier(), userProfileInfo);

                            finish();
                        }
                    }
                }

                @Override
                public void onError(int code, String desc) {
                    // If the list fetch fails, the SDK's description is shown and the screen stays
                    // open, even though the remark change itself succeeded.
                    ToastHelper.showToast(desc);
                }
            });
        }else {
            ToastHelper.showToast(message);
        }
    }

    @Override
    protected void initEventAndData() {
        fromUserId = getIntent().getStringExtra("fromUserId");
        toUserId = getIntent().getStringExtra("toUserId");
        remark = getIntent().getStringExtra("remark");
        remarkPanel.initData(remark);
        remarkPanel.getRemarkEditor().setFilters(new InputFilter[] { new InputFilter.LengthFilter(12)});
        remarkPanel.setOnRemarkSaveListener(remarkName ->{
            // Only an exactly empty string is rejected. A name made only of spaces is passed on to
            // the presenter.
            if (remarkName.equals("")){
                ToastHelper.showToast("备注名不能为空");
            }else {
                mPresenter.changeRemark(fromUserId,toUserId,remarkName);
            }
        });
    }

    @Override
    protected void initInject() {
        // Injection fills mPresenter, which the save listener above depends on.
        getActivityComponent().injectChangeRemarkActivity(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_remark;
    }



}
