package com.garlanix.tg.parent.ui.conversation.provider;

import com.garlanix.tg.parent.api.push.PushApi;
import com.garlanix.tg.parent.network.ErrorFactory;
import com.garlanix.tg.parent.network.api.ApiFactory;
import com.garlanix.tg.parent.ui.conversation.contact.PushConversationContract;
import com.garlanix.tg.parent.ui.conversation.model.PushConversation;
import com.garlanix.tg.parent.ui.conversation.model.PushType;
import com.pelratro.soft.httplibrary.bean.HttpResult;
import com.pelratro.soft.httplibrary.http.HttpSubscribe;
import com.pelratro.soft.httplibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pushed messages: pages of one push type for the attached list, and the unread count of each type
 * (keyed by PushType key, as the server's unread map).
 */
public class PushConversationManager {
    private static PushConversationManager instance;

    private final Map<String, Integer> unReadNum = new HashMap<>();
    private PushConversationContract.View mView;

    private PushConversationManager() {
    }

    public static synchronized PushConversationManager getInstance() {
        if (instance == null) {
            instance = new PushConversationManager();
        }
        return instance;
    }

    private PushApi api() {
        return ApiFactory.createService(PushApi.class);
    }

    public void attachView(PushConversationContract.View view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public void getConversationList(int type, int offset, int count) {
        api().getConversationList(type, offset, count)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult<List<PushConversation>>>() {
                    @Override
                    public void onSucceed(HttpResult<List<PushConversation>> result) {
                        if (mView != null) {
                            mView.onLoadSuccess(result.getResult());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (mView != null) {
                            mView.onLoadFailure(ErrorFactory.loadErrorFrom(e));
                        }
                    }
                });
    }

    public void loadUnReadNum() {
        api().getPushTypeUnReadStatus()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult<Map<String, Integer>>>() {
                    @Override
                    public void onSucceed(HttpResult<Map<String, Integer>> result) {
                        synchronized (unReadNum) {
                            unReadNum.clear();
                            if (result.getResult() != null) {
                                unReadNum.putAll(result.getResult());
                            }
                        }
                        ConversationManager.getInstance().onConversationUpdate();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

    public long getOriginalUnReadMessageNum(String key) {
        synchronized (unReadNum) {
            Integer num = unReadNum.get(key);
            return num == null ? 0 : num;
        }
    }

    public long getTotalUnReadMessageNum() {
        long total = 0;
        synchronized (unReadNum) {
            for (Integer num : unReadNum.values()) {
                total += num == null ? 0 : num;
            }
        }
        return total;
    }

    /**
     * A new message of this push type arrived.
     */
    public void updateMsgNum(int pushType) {
        updateMsgNum(pushType, 1);
    }

    /**
     * Changes the unread count of the push type by delta; it never goes below zero.
     */
    public void updateMsgNum(int pushType, int delta) {
        PushType type = PushType.getPushType(pushType);
        if (type == null) {
            return;
        }
        synchronized (unReadNum) {
            long num = getOriginalUnReadMessageNum(type.getKey()) + delta;
            unReadNum.put(type.getKey(), (int) Math.max(0, num));
        }
        ConversationManager.getInstance().onConversationUpdate();
    }

    public void clearPushTypeUnReadNum(int pushType) {
        PushType type = PushType.getPushType(pushType);
        if (type == null) {
            return;
        }
        synchronized (unReadNum) {
            unReadNum.put(type.getKey(), 0);
        }
        ConversationManager.getInstance().onConversationUpdate();
    }

    /**
     * Marks one pushed message read on the server, then takes it off the unread count of its type.
     */
    public void markMsgRead(String msgId, int msgType, int buzzType) {
        api().markMsgRead(msgId, msgType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new HttpSubscribe<HttpResult>() {
                    @Override
                    public void onSucceed(HttpResult result) {
                        updateMsgNum(buzzType, -1);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

    public void clearAll() {
        synchronized (unReadNum) {
            unReadNum.clear();
        }
        ConversationManager.getInstance().onConversationUpdate();
    }
}
