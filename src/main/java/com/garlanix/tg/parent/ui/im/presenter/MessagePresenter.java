/*
 * Fetches the latest message from the push API and passes it to the attached view, reporting
 * success with the result or failure with null.
 */
package com.garlanix.tg.parent.ui.im.presenter;

import com.garlanix.tg.parent.api.push.PushApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.ui.conversation.model.QueryLastMessageBean;
import com.garlanix.tg.parent.ui.im.contract.MessageContent;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter3<MessageContent.View> implements MessageContent.Presenter {
    private PushApi pushApi;

    /**
     * Built by dependency injection with the PushApi it calls.
     */
    @Inject
    public MessagePresenter(PushApi pushApi) {
        this.pushApi = pushApi;
    }

    @Override
    public void queryLastMessage() {
        addSubscribe(pushApi.queryLastMessage()
                .compose(RxSchedulers.ioToMain())
                .subscribe(new HttpSubscribe<HttpResult<QueryLastMessageBean>>() {
                    @Override
                    public void onSucceed(HttpResult<QueryLastMessageBean> response) {
                        // Results arrive on the main thread through ioToMain, so the view can
                        // update its UI directly in queryLastMessageFinish.
                        mView.queryLastMessageFinish(true, response.getResult());

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        mView.queryLastMessageFinish(false, null);
                    }
                }));

    }
}
