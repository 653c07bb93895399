/*
 * Fallback holder that ignores the message content and always shows a fixed Chinese notice saying
 * this version cannot show the message and asking the user to upgrade.
 */
package com.garlanix.tg.im.holder;

import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.im.R;
import com.tencent.qcloud.uikit.business.chat.holder.BaseChatHolder;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

public class ChatDefaultHolder extends BaseChatHolder {

    private TextView textView;

    public ChatDefaultHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.tv_user_msg);
    }

    @Override
    protected void bindContent(MessageInfo msg) {
        textView.setText("当前版本暂不支持查看此消息，请升级。");
    }
}
