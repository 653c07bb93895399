package com.garlanix.tg.parent.ui.conversation.presenter;

import com.garlanix.tg.parent.api.push.PushApi;
import com.garlanix.tg.parent.common.mvp.BasePresenter3;
import com.garlanix.tg.parent.network.ErrorResponse;
import com.garlanix.tg.parent.ui.conversation.contact.PushConversationContract;
import com.garlanix.tg.parent.ui.conversation.model.QueryLastMessageBean;
import com.garlanix.tg.parent.ui.conversation.provider.PushConversationManager;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts both as presenter and as a view of PushConversationManager, forwarding its results to the
 * attached view.
 */
public class PushConversationPresenter extends BasePresenter3<PushConversationContract.View> implements PushConversationContract.Presenter, PushConversationContract.View {
    private PushApi mPushApi;

    @Inject
    public PushConversationPresenter(PushApi pushApi) {
        mPushApi = pushApi;
    }

    @Override
    public void getConversationList(int type, int offset, int count) {
        // The offset given by callers is zero-based; the manager receives it plus one.
        PushConversationManager.getInstance().getConversationList(type, offset + 1, count);
    }

    @Override
    public void onLoadFailure(ErrorResponse response) {
        // Results may come after the view is detached, so forwarding skips a null view.
        if (mView != null) {
            mView.onLoadFailure(response);
        }
    }

    @Override
    public void onLoadSuccess(List list) {
        if (mView != null) {
            mView.onLoadSuccess(list);
        }
    }

    /**
     * Left empty on purpose, because this presenter doesn't consume its own last-message query
     * results.
     */
    @Override
    public void queryLastMessageFinish(boolean isSuccess, QueryLastMessageBean lastMessage) {

    }

    @Override
    public void queryLastMessage() {
        // Results are delivered on the main scheduler; unlike the load callbacks, the view is used
        // without a null check.
        addSubscribe(mPushApi.queryLastMessage()
                .compose(RxSchedulers.applyMainSchedulers())
                .subscribe(new HttpSubscribe<HttpResult<QueryLastMessageBean>>() {
                    @Override
                    public void onSucceed(HttpResult<QueryLastMessageBean> httpResult) {
                        mView.queryLastMessageFinish(true, httpResult.getResult());
                    }

                    @Override
                    public void onFailed(Throwable errorResponse) {
                        mView.queryLastMessageFinish(false, null);
                    }
                }));

    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void attachView(PushConversationContract.View view) {
        super.attachView(view);
        // Registers this presenter with the shared manager so list results come back through
        // onLoadSuccess and onLoadFailure.
        PushConversationManager.getInstance().attachView(this);
    }

    @Override
    public void showLoadingDialog(String text) {

    }

    @Override
    public void showToast(String text) {

    }

    @Override
    public void dismissLoadingDialog() {

    }
}
