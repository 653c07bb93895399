/*
 * Adapts a Tencent IM TIMConversation and a separately supplied last Message into the app's
 * Conversation model, and opens the chat screen for one. Callers set the conversation and the last
 * message first. getConversation then gathers the peer id, the type, the summary, the time and the
 * unread count. For both the summary and the time it picks the newer of the stored draft and the
 * last message. getIdentify and getType use the conversation without a null check, while
 * readAllMessage and getUnreadNum handle a missing one.
 */
package com.garlanix.tg.parent.ui.im.util;

import android.content.Context;
import android.content.Intent;

import com.garlanix.tg.parent.ui.im.activity.ChatActivity;
import com.garlanix.tg.parent.ui.im.model.Conversation;
import com.garlanix.tg.parent.ui.im.model.Message;
import com.garlanix.tg.parent.ui.im.model.TextMessage;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.message.TIMConversationExt;

/**
 * 会话工具类 - 用于将TIMConversation转化成自定义的Conversation
 */
public class ConversationUtil {

    /**
     * Null until setTimeConversation is called.
     */
    private TIMConversation conversation;
    /**
     * May stay null; the summary and time methods then behave as if there were no message.
     */
    private Message mLastMessage;

    public void setTimeConversation(TIMConversation timeConversation) {
        conversation = timeConversation;
    }

    public void setmLastMessage(Message lastMessage) {
        mLastMessage = lastMessage;
    }

    /**
     * 获取会话id
     */
    public String getIdentify() {
        return conversation.getPeer();
    }

    /**
     * 获取会话类型
     */
    public TIMConversationType getType() {
        return conversation.getType();
    }

    /**
     * 获取最后一条消息的摘要
     */
    public String getLastMessageSummary() {
        // Each call wraps the conversation in a new extension object, so draft state is read fresh
        // every time.
        TIMConversationExt ext = new TIMConversationExt(conversation);
        String summary;

        if (ext.hasDraft()) {
            TextMessage message_draft = new TextMessage(ext.getDraft());
            // The draft wins when there is no message or the message is strictly older. For
            // example, a message at 100 and a draft at 120 give the draft label plus the draft
            // text. If both are at 120, the message wins.
            if (mLastMessage == null || mLastMessage.getMessage().timestamp() < ext.getDraft().getTimestamp()) {
                summary = "草稿" + message_draft.getSummary();
            } else {
                summary = mLastMessage.getSummary();
            }
        } else {
            // With neither a draft nor a message, the summary is an empty string.
            summary = mLastMessage == null ? "" : mLastMessage.getSummary();
        }
        return summary;

    }

    /**
     * 获取最后一条消息时间
     */
    public Long getLastMessageTime() {
        TIMConversationExt ext = new TIMConversationExt(conversation);
        if (ext.hasDraft()) {
            // Uses the same comparison as the summary, so the returned time always belongs to the
            // item whose text is shown.
            if (mLastMessage == null || mLastMessage.getMessage().timestamp() < ext.getDraft().getTimestamp()) {
                return ext.getDraft().getTimestamp();
            } else {
                return mLastMessage.getMessage().timestamp();
            }
        } else {
            // Returns 0 when neither a draft nor a message exists.
            return mLastMessage == null ? 0 : mLastMessage.getMessage().timestamp();
        }
    }

    /**
     * 将当前会话内的消息标记已读
     */
    public void readAllMessage() {
        if (conversation != null) {
            TIMConversationExt ext = new TIMConversationExt(conversation);
            ext.setReadMessage(null, null);
        }
    }

    /**
     * 获取未读消息数
     */
    public Long getUnreadNum() {
        if (conversation == null) {
            return 0L;
        }
        TIMConversationExt ext = new TIMConversationExt(conversation);
        return ext.getUnreadMessageNum();
    }

    /**
     * 获取会话
     */
    public Conversation getConversation() {
        // This local model shadows the SDK field of the same name, but each getter still reads the
        // field inside its own body.
        Conversation conversation = new Conversation();
        conversation.setIdentify(getIdentify());
        conversation.setType(getType());
        conversation.setLastMessageSummary(ConversationUtil.this.getLastMessageSummary());
        conversation.setLastMessageTime(ConversationUtil.this.getLastMessageTime());
        conversation.setUnreadNum(ConversationUtil.this.getUnreadNum());
        return conversation;
    }

    /**
     * 将会话的标识、昵称、类型和头像传递到聊天页
     */
    public static void navToDetail(Context context, Conversation conversation) {
        Intent intent = ChatActivity.getIntent(context);
        intent.putExtra("identify", conversation.getIdentify());
        intent.putExtra("name", conversation.getName());
        // The type is a TIMConversationType enum and goes into the intent as a Serializable extra.
        intent.putExtra("type", conversation.getType());
        intent.putExtra("faceUrl", conversation.getImageHeader());
        context.startActivity(intent);
    }

}
