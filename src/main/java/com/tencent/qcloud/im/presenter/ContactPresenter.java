/*
 * Wraps the IM SDK's friendship extension for a contacts screen: it fetches the friend list, sets
 * a friend's remark and deletes a friend. Each call is asynchronous and reports back through the
 * ContactView given to the constructor, with a success flag first and then either the data or a
 * status message.
 */
package com.tencent.qcloud.im.presenter;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.sns.TIMDelFriendType;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.imsdk.ext.sns.TIMFriendshipManagerExt;
import com.tencent.qcloud.im.view.ContactView;

import java.util.Collections;
import java.util.List;

/**
 * 联系人 Presenter
 */
public class ContactPresenter {

    private ContactView mView;

    public ContactPresenter(ContactView view) {
        mView = view;
    }

    public void getContactList() {
        TIMFriendshipManagerExt.getInstance().getFriendList(new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                // On failure the view gets false and a null list, so it must handle null.
                mView.setContactList(false, null);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                mView.setContactList(true, timUserProfiles);
            }
        });
    }

    public void setContactRemark(String id, String remark) {
        TIMFriendshipManagerExt.ModifySnsProfileParam param = new TIMFriendshipManagerExt.ModifySnsProfileParam(id);
        param.setRemark(remark);
        TIMFriendshipManagerExt.getInstance().modifySnsProfile(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // For example, code 1 and desc "fail" give 错误码:1,错误信息:fail.
                final String message = "错误码:" + code + ",错误信息:" + desc;
                mView.setContactRemark(false, message);
            }

            @Override
            public void onSuccess() {
                mView.setContactRemark(true, "设置成功");
            }
        });
    }

    public void deleteContact(String id) {
        TIMFriendshipManagerExt.DeleteFriendParam param = new TIMFriendshipManagerExt.DeleteFriendParam();
        // Deletes with the TIM_FRIEND_DEL_BOTH type, for the single id wrapped in a one-element
        // list.
        param.setType(TIMDelFriendType.TIM_FRIEND_DEL_BOTH).setUsers(Collections.singletonList(id));

        TIMFriendshipManagerExt.getInstance().delFriend(param, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int code, String desc) {
                mView.deleteContactFinished(false, "删除好友失败");


            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                // Success is reported from the callback alone, and the per-user results in
                // timFriendResults are not inspected.
                mView.deleteContactFinished(true, "删除好友成功");
            }

        });
    }
}
