// Stand-in for TUIKit (com.tencent.qcloud.uikit, Tencent IM's UI kit; not in the tree nor served):
// base of the chat list's message holders; bindMessage binds the sender, the send state and the
// content.
package com.tencent.qcloud.uikit.business.chat.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

public abstract class BaseChatHolder extends RecyclerView.ViewHolder {

    public BaseChatHolder(View itemView) {
        super(itemView);
    }

    public void bindMessage(MessageInfo msg) {
        bindUserInfo(msg);
        bindMsgStatus(msg);
        bindContent(msg);
    }

    protected void bindUserInfo(MessageInfo msg) {
    }

    protected void bindMsgStatus(MessageInfo msg) {
    }

    protected abstract void bindContent(MessageInfo msg);
}
