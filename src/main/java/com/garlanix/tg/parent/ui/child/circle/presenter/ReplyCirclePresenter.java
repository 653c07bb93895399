/*
 * Loads one page of push conversations of a given push type through PushApi and passes the result
 * to the bound view. The request goes through RxSchedulers.applySchedulers and is registered with
 * addSubscribe from the base presenter. On success the view always receives a list, and a
 * non-empty page also resets that push type's unread count in PushConversationManager. On failure
 * the error is converted by ErrorFactory before it reaches the view.
 */
package com.garlanix.tg.parent.ui.child.circle.presenter;

import com.garlanix.tg.parent.api.push.PushApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.child.circle.contract.ReplyCircleContract;
import com.garlanix.tg.parent.ui.conversation.model.PushConversation;
import com.garlanix.tg.parent.ui.conversation.provider.PushConversationManager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReplyCirclePresenter extends BasePresenter3<ReplyCircleContract.View> implements ReplyCircleContract.Presenter {

    /**
     * Supplied once by the injected constructor and used for every page request.
     */
    private PushApi pushApi;

    @Inject
    public ReplyCirclePresenter(PushApi pushApi) {
        this.pushApi = pushApi;
    }

    @Override
    public void getReplyCircle(final int pushType, int page, int pageSize) {
        addSubscribe(
                pushApi.getConversationList(pushType, page - 1, pageSize)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new HttpSubscribe<HttpResult<List<PushConversation>>>() {
                            @Override
                            public void onSucceed(HttpResult<List<PushConversation>> replyPushResponse) {
                                // A null result is replaced by an empty list below, so
                                // onLoadSuccess never receives null.
                                if (replyPushResponse.getResult() != null) {

                                    if (!ListUtils.isEmpty(replyPushResponse.getResult())) {
                                        // Unread counts are cleared only when at least one
                                        // conversation came back; an empty page leaves them as
                                        // they were.
                                        PushConversationManager.getInstance().clearPushTypeUnReadNum(pushType);
                                    }
                                    mView.onLoadSuccess(replyPushResponse.getResult());

                                } else {

                                    mView.onLoadSuccess(new ArrayList<>());
                                }


                            }

                            @Override
                            public void onFailed(Throwable e) {
                                mView.onLoadFailure(ErrorFactory.loadErrorFrom(e));
                            }
                        })
        );
    }

}
