/*
 * Binds notice items to rows of the item_notice layout: title, author, an optional attached image,
 * the avatar, and an expandable content text. The single SparseBooleanArray is created with the
 * adapter. Every row's ExpandableTextView receives that same array together with the row's data
 * position.
 */
package com.garlanix.tg.parent.ui.conversation.adapter;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ImageView;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.common.widget.ExpandableTextView;
import com.garlanix.tg.parent.ui.conversation.model.NoticeBean;

public class NoticeAdapter extends MyBaseQuickAdapter<NoticeBean> {

    private SparseBooleanArray mSparseBooleanArray;

    public NoticeAdapter() {
        super(R.layout.item_notice, null);
        // The array lives as long as the adapter and nothing in this class clears it, so entries
        // stay when the data list changes.
        mSparseBooleanArray = new SparseBooleanArray();
    }

    @Override
    protected void convert(MyBaseViewHolder baseViewHolder, NoticeBean item) {
        // A click listener on rl_enter_store is registered for every row. The attached-image view
        // is visible only when the item has a non-empty image URL.
        baseViewHolder.setText(R.id.tv_notice_title, item.getTitle())
                .setText(R.id.tv_notice_author, item.getAuthor())
                .setVisible(R.id.iv_notice_attach, !TextUtils.isEmpty(item.getAttachImage()))
                .addOnClickListener(R.id.rl_enter_store);
        // The image request is made only when a URL exists. For an empty one the view has already
        // been hidden by setVisible above, so no load is started.
        if (!TextUtils.isEmpty(item.getAttachImage())) {
            ImageLoader2.load(mContext,item.getAttachImage())
                    .centerCrop()
                    .placeholder(R.drawable.shape_image_holder)
                    .error(R.drawable.shape_image_holder)
                    .into(((ImageView) baseViewHolder.getView(R.id.iv_notice_attach)));
        }
        // The avatar is loaded on every bind with no emptiness check. The placeholder and error
        // states use the same shape drawable.
        ImageLoader2.load(mContext,item.getAvatar())
                .centerCrop()
                .placeholder(R.drawable.shape_image_holder)
                .error(R.drawable.shape_image_holder)
                .into(((ImageView) baseViewHolder.getView(R.id.iv_notice_head)));
        ExpandableTextView textExpand = (ExpandableTextView) baseViewHolder.getView(R.id.tv_notice_content);
        // Subtracting getHeaderLayoutCount() turns the adapter position into a data index. For
        // example, with one header the row at adapter position 3 uses index 2.
        textExpand.setText(item.getContent(), mSparseBooleanArray, baseViewHolder.getAdapterPosition() - getHeaderLayoutCount());
    }
}
