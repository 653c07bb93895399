package com.garlanix.tg.parent.ui.conversation.holder;

import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.im.IMManager;
import com.garlanix.tg.parent.R;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.uikit.business.chat.holder.BaseChatHolder;
import com.tencent.qcloud.uikit.business.chat.model.CustomInfoBean;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.common.utils.GsonUtils;

public class ChatLiveInviteHolder extends BaseChatHolder {
    private TextView mTvInviteTitle;
    private TextView mTvInviteContent;
    private TextView mTvInvite;

    public ChatLiveInviteHolder(View itemView) {
        super(itemView);
        mTvInviteTitle = itemView.findViewById(R.id.tv_invite_title);
        mTvInviteContent = itemView.findViewById(R.id.tv_invite_content);
        mTvInvite = itemView.findViewById(R.id.tv_invite);
    }


    @Override
    protected void bindContent(MessageInfo msg) {
        // Assumes element 0 of the message is a custom element holding JSON; any other element
        // type fails the cast with ClassCastException.
        TIMCustomElem customElem = (TIMCustomElem) msg.getTIMMessage().getElement(0);
        // Decodes the payload bytes with the platform default charset.
        String jsonData = new String(customElem.getData());
        CustomInfoBean customInfoBean = GsonUtils.gson2Bean(jsonData, CustomInfoBean.class);
        CustomInfoBean.InfoBean infoBean = customInfoBean == null ? null : customInfoBean.getResult();
        // A payload whose result is missing leaves the views showing whatever the recycled holder
        // held before.
        if (infoBean != null) {
            mTvInviteTitle.setText(infoBean.getTitle());
            mTvInviteContent.setText(infoBean.getContent());
            mTvInvite.setText(infoBean.getActionText());

            // The listener is replaced on every bind, so a recycled view always opens the URL of
            // the message it now shows.
            mTvInvite.setOnClickListener(view -> {
                IMManager.getInstance().openUrl(infoBean.getUrl());
            });
        }
    }
}
