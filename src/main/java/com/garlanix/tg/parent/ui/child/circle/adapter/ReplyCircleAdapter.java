/*
 * Fills each reply or interaction row from a PushConversation through the base quick adapter.
 * Title, content and push time go straight into their text views, and the icon is loaded only when
 * a URL is present.
 */
package com.garlanix.tg.parent.ui.child.circle.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.garlanix.tg.im.loader.ImageLoader2;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.conversation.model.PushConversation;

/**
 * Rows of the reply / interaction message list: icon, title, text and time of each message.
 */
public class ReplyCircleAdapter extends MyBaseQuickAdapter<PushConversation> {

    public ReplyCircleAdapter(int layoutResId) {
        // Passes null as the initial data; the items are supplied later through the base adapter.
        super(layoutResId, null);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, PushConversation item) {
        helper.setText(R.id.tv_reply_title, item.getTitle());
        helper.setText(R.id.tv_reply_content, item.getContent());
        helper.setText(R.id.tv_reply_time, item.getPushTime());
        // The image loader is skipped when the icon URL is null or empty.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            ImageLoader2.loadObject((ImageView) helper.getView(R.id.iv_reply_icon), item.getIconUrl());
        }
    }
}
