/*
 * Shows a system tip in the chat. The first element's custom data is parsed into a CustomInfoBean,
 * and only its result's title is shown; the text is left empty when parsing gives no bean or no
 * result.
 */
package com.garlanix.tg.im.holder;

import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.im.R;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.uikit.business.chat.holder.BaseChatHolder;
import com.tencent.qcloud.uikit.business.chat.model.CustomInfoBean;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.common.utils.GsonUtils;

public class ChatSystemHolder extends BaseChatHolder {

    private TextView tipsView;

    public ChatSystemHolder(View itemView) {
        super(itemView);
        tipsView = itemView.findViewById(R.id.chat_tips_system);
    }

    @Override
    protected void bindContent(MessageInfo msg) {

        TIMCustomElem elem = (TIMCustomElem) msg.getTIMMessage().getElement(0);
        String data = new String(elem.getData());

        CustomInfoBean customInfoBean = GsonUtils.gson2Bean(data, CustomInfoBean.class);

        if (customInfoBean == null || customInfoBean.getResult() == null) {
            tipsView.setText("");
            return;
        }
        tipsView.setText(customInfoBean.getResult().getTitle());
    }

    /**
     * These empty overrides keep the base class's status and user-info binding from running for
     * system tips.
     */
    @Override
    protected void bindMsgStatus(MessageInfo msg) {

    }

    @Override
    protected void bindUserInfo(MessageInfo msg) {

    }
}
