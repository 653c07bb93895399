package com.garlanix.tg.parent.ui.community.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.community.model.CommentBean;
import com.garlanix.tg.parent.ui.community.utils.SnsHelper;

/**
 * Comments of a post: avatar (a child click, opens the commenter), name, time and text; a reply
 * names the commenter it answers.
 */
public class PostCommentAdapter extends MyBaseQuickAdapter<CommentBean> {

    public PostCommentAdapter(Context context) {
        super(R.layout.item_post_comment, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, CommentBean item) {
        SnsHelper.loadAvatar(mContext, item.getAvatar(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getAuthor());
        helper.setText(R.id.tv_time, item.getDate());
        helper.setText(R.id.tv_comment_content, TextUtils.isEmpty(item.getReplyTo())
                ? item.getContent() : "回复 " + item.getReplyTo() + "：" + item.getContent());
        helper.addOnClickListener(R.id.iv_avatar);
    }
}
