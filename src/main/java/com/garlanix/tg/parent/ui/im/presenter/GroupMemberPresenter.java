/*
 * Sends a request to add members to a group chat through ImApi and reports the result to the bound
 * view. The request is made observable on the schedulers from RxUtil's helper, and its
 * subscription is handed to the base presenter's addSubscribe. mView must be attached before
 * either callback fires.
 */
package com.garlanix.tg.parent.ui.im.presenter;

import com.garlanix.tg.parent.api.im.ImApi;
import com.garlanix.tg.parent.common.mvp.RxPresenter;
import com.garlanix.tg.parent.ui.im.contract.GroupContract;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxUtil;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class GroupMemberPresenter extends RxPresenter<GroupContract.View> implements GroupContract.Presenter {

    /**
     * Injected through the constructor, so it is set before any request method can run.
     */
    ImApi mImApi;

    @Inject
    public GroupMemberPresenter(ImApi imApi) {
        this.mImApi = imApi;
    }

    public void inviteGroupMember(Map<String, Object> reqBody) {

        // The request body goes to the API unchanged, so the caller builds all group and member
        // fields.
        Subscription subscription = mImApi.addGroupMember(reqBody).compose(RxUtil.<HttpResult>rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult>() {

                    @Override
                    public void onSucceed(HttpResult response) {
                        // A success always reports true with a fixed text saying the user was
                        // invited.
                        mView.inviteGroupMemberFinished(true, "邀请用户成功");
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // The first argument is false here, so the view can tell failure
                        // from success by the flag as well as by the message text.
                        mView.inviteGroupMemberFinished(false, "邀请用户失败");
                    }
                });

        addSubscribe(subscription);
    }
}
