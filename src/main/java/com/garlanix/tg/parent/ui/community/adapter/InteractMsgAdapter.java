package com.garlanix.tg.parent.ui.community.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.conversation.model.PushConversation;

/**
 * Interaction messages (replies to the user's posts and comments): title, text and time.
 */
public class InteractMsgAdapter extends MyBaseQuickAdapter<PushConversation> {

    public InteractMsgAdapter(Context context) {
        super(R.layout.item_interact_msg, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, PushConversation item) {
        helper.setText(R.id.tv_msg_title, item.getTitle());
        helper.setText(R.id.tv_msg_content, item.getContent());
        helper.setText(R.id.tv_msg_date, item.getPushTime());
    }
}
