package com.garlanix.tg.parent.ui.conversation.presenter;

import com.garlanix.tg.parent.api.notify.NotifyApi;
import com.garlanix.tg.parent.api.push.PushApi;
import com.garlanix.tg.parent.common.base.BaseApplication;
import com.garlanix.tg.parent.common.mvp.BasePresenter2;
import com.garlanix.tg.parent.common.utils.ListUtils;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.ui.conversation.contact.PushManagerContract;
import com.garlanix.tg.parent.ui.conversation.model.PushConversation;
import com.garlanix.tg.parent.ui.conversation.provider.PushConversationManager;
import com.garlanix.tg.parent.ui.notify.model.NotifyList;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.List;
import java.util.Map;

/**
 * Gets its APIs straight from the application component rather than by constructor injection.
 */
public class PushManagerPresenter extends BasePresenter2<PushManagerContract.View> implements PushManagerContract.Presenter {
    private PushApi mPushApi = BaseApplication.getAppComponent().getPushApi();
    private NotifyApi mNotifyApi = BaseApplication.getAppComponent().getNotifyApi();

    @Override
    public void getConversationList(int pushType, int offset, int count) {
        addSubscribe(
                mPushApi.getConversationList(pushType, offset, count)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new HttpSubscribe<HttpResult<List<PushConversation>>>() {
                            @Override
                            public void onSucceed(HttpResult<List<PushConversation>> result) {
                                List<PushConversation> list = result.getResult();
                                // An empty page or a short page means the server has nothing more
                                // unread for this type, so the whole count is cleared.
                                if (!ListUtils.isEmpty(list)) {
                                    if (list.size() < count) {
                                        PushConversationManager.getInstance().clearPushTypeUnReadNum(pushType);
                                    } else {
                                        // A full page can't settle the total, so the count is only
                                        // lowered by the unread items seen; for example 3 unread
                                        // of 20 passes -3.
                                        int tempNum = 0;
                                        for (PushConversation data : list) {
                                            // A missing readFlag is treated as unread.
                                            if (data.getReadStatus() == null || data.getReadStatus() == 0) {
                                                tempNum--;
                                            }
                                        }
                                        PushConversationManager.getInstance().updateMsgNum(pushType, tempNum);
                                    }
                                } else {
                                    PushConversationManager.getInstance().clearPushTypeUnReadNum(pushType);
                                }
                                // The view still receives the result when it is null or empty.
                                mView.onLoadSuccess(pushType, result.getResult());
                            }

                            @Override
                            public void onFailed(Throwable e) {
                                mView.onLoadFailure(ErrorFactory.loadErrorFrom(e));
                            }
                        }));
    }

    @Override
    public void markMsgRead(String msgId, int pushType) {
        // Marking read is fire-and-forget; failures are ignored and the local unread count is left
        // unchanged.
        addSubscribe(mPushApi.markMsgRead(msgId, pushType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult httpResult) {

                    }

                    @Override
                    public void onFailed(Throwable errorResponse) {

                    }
                }));
    }

    @Override
    public void getPushTypeUnReadState() {
        addSubscribe(mPushApi.getPushTypeUnReadStatus()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult<Map<String, Integer>>>() {
                    @Override
                    public void onSucceed(HttpResult<Map<String, Integer>> httpResult) {
                        // The map is forwarded unchanged; on failure the view gets false and null.
                        mView.getPushTypeUnReadStateSucceed(true, httpResult.getResult());
                    }

                    @Override
                    public void onFailed(Throwable errorResponse) {
                        mView.getPushTypeUnReadStateSucceed(false, null);
                    }
                }));

    }

    @Override
    public void getPushNotifySettings() {
        addSubscribe(mNotifyApi.getNotifyList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult<List<NotifyList>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<NotifyList>> httpResult) {
                        mView.getPushNotifySettingsSuccess(true, httpResult.getResult());
                    }

                    @Override
                    public void onFailed(Throwable errorResponse) {
                        mView.getPushNotifySettingsSuccess(false, null);
                    }
                }));
    }

}
