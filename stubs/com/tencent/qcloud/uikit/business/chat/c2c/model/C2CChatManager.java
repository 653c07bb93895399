// Stand-in for TUIKit (com.tencent.qcloud.uikit, Tencent IM's UI kit; not in the tree nor served):
// the one-to-one chats of the logged-in user.
package com.tencent.qcloud.uikit.business.chat.c2c.model;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.message.TIMConversationExt;

public class C2CChatManager {
    private static final C2CChatManager INSTANCE = new C2CChatManager();

    public static C2CChatManager getInstance() {
        return INSTANCE;
    }

    /** Clears the chat with peer on this user's side. */
    public void deleteLocalMessage(String peer) {
        new TIMConversationExt(new TIMConversation(TIMConversationType.C2C, peer)).deleteLocalMessage(null);
    }
}
