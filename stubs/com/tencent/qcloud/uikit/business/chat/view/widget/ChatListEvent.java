// Stand-in for TUIKit (com.tencent.qcloud.uikit, Tencent IM's UI kit; not in the tree nor served).
package com.tencent.qcloud.uikit.business.chat.view.widget;

import android.view.View;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

public interface ChatListEvent {
    void onUserIconClick(View view, int position, MessageInfo messageInfo);

    void onMessageLongClick(View view, int position, MessageInfo messageInfo);
}
