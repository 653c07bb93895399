// Stand-in for TUIKit (com.tencent.qcloud.uikit, Tencent IM's UI kit; not in the tree nor served):
// one message as the chat list shows it.
package com.tencent.qcloud.uikit.business.chat.model;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMTextElem;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_CUSTOM = 128;

    private final TIMMessage message;

    public MessageInfo(TIMMessage message) {
        this.message = message;
    }

    public TIMMessage getTIMMessage() {
        return message;
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public String getFromUser() {
        return message.getSender();
    }

    public int getMsgType() {
        TIMElem e = message.getElement(0);
        // Every element that is not custom counts as text here. TUIKit's MessageInfo has its own
        // types for images, sound, video and the rest.
        return e instanceof TIMCustomElem ? MSG_TYPE_CUSTOM : MSG_TYPE_TEXT;
    }

    /** The text the list shows: the text, or a custom message's summary. */
    public String getExtra() {
        TIMElem e = message.getElement(0);
        if (e instanceof TIMTextElem) return ((TIMTextElem) e).getText();
        if (e instanceof TIMCustomElem) return ((TIMCustomElem) e).getDesc();
        return "";
    }

    public boolean isSendFailed() {
        return message.status() == TIMMessageStatus.SendFail;
    }
}
