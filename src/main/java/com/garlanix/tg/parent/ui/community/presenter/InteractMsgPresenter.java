/*
 * Loads pages of push conversations of one push type. When a page comes back with entries, it
 * resets that type's unread count in PushConversationManager. It extends BasePresenter3 directly
 * and uses RxSchedulers.applySchedulers, so the community auto-login retry does not apply.
 */
package com.garlanix.tg.parent.ui.community.presenter;

import com.garlanix.tg.parent.api.push.PushApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.community.contract.InteractMsgContract;
import com.garlanix.tg.parent.ui.conversation.model.PushConversation;
import com.garlanix.tg.parent.ui.conversation.provider.PushConversationManager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InteractMsgPresenter extends BasePresenter3<InteractMsgContract.View> implements InteractMsgContract.Presenter {

    private PushApi pushApi;

    @Inject
    public InteractMsgPresenter(PushApi pushApi) {
        this.pushApi = pushApi;
    }

    @Override
    public void getInteractMsgList(final int pushType, int page, int pageSize) {
        // The API page index is one less than the caller's, so page 1 is sent as 0 and page 3 as
        // 2.
        addSubscribe(pushApi.getConversationList(pushType, page - 1, pageSize).compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult<List<PushConversation>>>() {
                    @Override public void onSucceed(HttpResult<List<PushConversation>> response) {
                        // Unread counts are cleared for any non-empty page, not only the first,
                        // and left unchanged when the result is empty or null.
                        if (response.getResult() != null && !ListUtils.isEmpty(response.getResult())) {
                            PushConversationManager.getInstance().clearPushTypeUnReadNum(pushType);
                        }

                        // A null result is replaced by an empty list, so onLoadSuccess always
                        // receives a list.
                        if (response.getResult() != null) {
                            mView.onLoadSuccess(response.getResult());
                        } else {
                            mView.onLoadSuccess(new ArrayList<>());
                        }
                    }

                    @Override public void onFailed(Throwable e) {
                        mView.onLoadFailure(ErrorFactory.loadErrorFrom(e));
                    }
                }));
    }
}
