/*
 * Connects a conversation screen to the IM SDK. The constructor subscribes this presenter to the
 * MessageEvent and RefreshEvent singletons. update then forwards each incoming TIMMessage to
 * updateMessage and each refresh event to refresh. The other methods read the SDK synchronously
 * for the conversation list, the last message, deletion and friend remarks, or asynchronously for
 * user profiles, with that result pushed to setUsersProfile.
 */
package com.tencent.qcloud.im.presenter;

import android.util.Log;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.imsdk.ext.sns.TIMFriendshipProxy;
import com.tencent.qcloud.im.event.MessageEvent;
import com.tencent.qcloud.im.event.RefreshEvent;
import com.tencent.qcloud.im.view.ConversationView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 会话界面逻辑
 */
public class ConversationPresenter implements Observer  {

    private ConversationView mView;

    private final static String TAG= "ConversationPresenter";

    public ConversationPresenter(ConversationView view) {
        mView = view;
        // Subscribing here means events arrive from construction onward, and the singletons keep a
        // reference to this presenter until deleteObserver is called.
        registerObserver();
    }

    /**
     * 增加监听事件
     */
    public void registerObserver() {
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
    }

    /**
     * 删除监听事件
     */
    public void deleteObserver() {
        // Call this when the view goes away, or the singletons keep delivering updates to it.
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }

    // 收到新消息或刷新事件的回调函数
    @Override
    public void update(Observable observable, Object data) {

        // A MessageEvent whose data is not a TIMMessage is ignored, and for a RefreshEvent the
        // data is not read.
        if (observable instanceof MessageEvent) {
            //收到新消息
            if (data instanceof TIMMessage) {
                TIMMessage msg = (TIMMessage) data;
                mView.updateMessage(msg);
            }
        } else if (observable instanceof RefreshEvent) {
            mView.refresh();
        }
    }

    public void getConversation() {
        List<TIMConversation> conversations = TIMManagerExt.getInstance().getConversationList();
        mView.setConversationList(conversations);
    }

    public TIMMessage getConversationExtMessage(TIMConversation conversation) {
        TIMConversationExt conversationExt = new TIMConversationExt(conversation);
        List<TIMMessage> messages= conversationExt.getLastMsgs(1L);
        TIMMessage lastMsg = null;
        // Only one message is requested. A null or empty result leaves lastMsg null, so a
        // conversation with no messages yields null.
        if (messages != null && messages.size() > 0) {
            lastMsg = messages.get(0);
        }
        return lastMsg;
    }

    /**
     * 删除会话
     *
     * @param type
     * @param conversationId
     */
    public boolean delConversation(TIMConversationType type, String conversationId) {
        // Returns the boolean from deleteConversationAndLocalMsgs unchanged.
        return TIMManagerExt.getInstance().deleteConversationAndLocalMsgs(type,conversationId);
    }

    public void getUsersProfile(List<String> identifyList) {
        TIMFriendshipManager.getInstance().getUsersProfile(identifyList, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "获取用户资料失败,code:" + code + "desc:" + desc);
                // The view receives only false and null, so code and desc reach nothing but the
                // log.
                mView.setUsersProfile(false, null);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                mView.setUsersProfile(true, timUserProfiles);
            }
        });
    }

    public Map<String, String> getFriendsById(List<String> ids) {
        Map<String, String> result = new HashMap<>();
        List<TIMUserProfile> friends = TIMFriendshipProxy.getInstance().getFriends();
        if (friends != null) {
            // Every friend in the proxy's list is added, keyed by identifier with the remark as
            // the value. A repeated identifier keeps the last remark, and a null friend list gives
            // an empty map.
            for (TIMUserProfile u : friends) {
                String identifier = u.getIdentifier();
                String remark = u.getRemark();
                result.put(identifier, remark);
            }
        }
        return result;
    }
}
