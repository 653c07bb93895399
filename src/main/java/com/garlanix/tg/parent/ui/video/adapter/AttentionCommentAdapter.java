/*
 * Binds each top-level comment in the attention comment list, and gives every row its own nested
 * RecyclerView of replies backed by a new AttentionItemCommentAdapter. convert loads the avatar
 * and texts, fills the nested list with the loaded children, and sets the more view's visibility
 * and label by comparing the total reply count with the number of loaded replies. Clicks are not
 * handled here but forwarded: taps on a reply and on the comment body go to ICommentListener, and
 * more-view taps either collapse the replies in place or go to IMoreCommentListener with the
 * comment id. A "huifu" payload recomputes only the reply-list visibility after the superclass
 * bind, so a caller that changes a bean's children can notify that position with it.
 */
package com.garlanix.tg.parent.ui.video.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.ListUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.video.bean.AttentionCommentBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AttentionCommentAdapter extends MyBaseQuickAdapter<AttentionCommentBean> {
    public AttentionCommentAdapter() {
        super(R.layout.item_attention_comment, null);
    }

    /**
     * Gets taps on reply rows and on the comment body; while it is null those taps do nothing. It
     * is public, so it can be assigned directly as well as through the setter.
     */
    public ICommentListener commentListener;

    public void setCommentListener(ICommentListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * Gets more-view taps whose label is not the collapse label; while it is null such taps do
     * nothing.
     */
    private IMoreCommentListener listener;

    public void setMoreCommentListener(IMoreCommentListener commentListener) {
        this.listener = commentListener;
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, AttentionCommentBean bean) {
        // Taken at bind time: the reply-click lambda reports this value, which goes stale if rows
        // shift before the tap, while the other handlers read helper.getAdapterPosition() at tap
        // time.
        int adapterPosition = helper.getAdapterPosition();
        // The logged-in user's own photo is used only when the comment has no photo and the
        // current user created it; every other case loads getHeadPhoto(), and an empty or failed
        // load shows the default avatar.
        if (TextUtils.isEmpty(bean.getHeadPhoto())) {
            if ((bean.getCreateUser() == UserLoginManager.getInstance().getUserId())) {
                Glide.with(mContext).load(UserLoginManager.getInstance().getLoginInfo().getUserInfo().getImg_url())
                        .error(R.mipmap.ic_default_avatar)
                        .placeholder(R.mipmap.ic_default_avatar)
                        .into((CircleImageView) helper.getView(R.id.iv_user));
            } else {
                Glide.with(mContext).load(bean.getHeadPhoto())
                        .error(R.mipmap.ic_default_avatar)
                        .placeholder(R.mipmap.ic_default_avatar)
                        .into((CircleImageView) helper.getView(R.id.iv_user));
            }
        } else {
            Glide.with(mContext).load(bean.getHeadPhoto())
                    .error(R.mipmap.ic_default_avatar)
                    .placeholder(R.mipmap.ic_default_avatar)
                    .into((CircleImageView) helper.getView(R.id.iv_user));
        }
        helper
                .setText(R.id.tv_time, bean.getCreateTimeStr())
                .setText(R.id.tv_title, bean.getUserName())
                .setText(R.id.tv_des, bean.getContents());
        TextView moreView = helper.getView(R.id.tv_more);
        final RecyclerView recyclerView = helper.getView(R.id.rv_list);
        // A new layout manager and child adapter are made on every bind, so a recycled row never
        // keeps replies from the bean it showed before.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        AttentionItemCommentAdapter itemAdapter = new AttentionItemCommentAdapter();
        if (!ListUtils.isListEmpty(bean.getChildren())) {
            recyclerView.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.VISIBLE);
            itemAdapter.addItems(bean.getChildren());
            // Example: a count of 1 hides the more view; a count of 5 with 2 loaded shows the
            // label that calls the more listener; a count of 2 with 2 loaded shows the label that
            // collapses on tap.
            if (bean.getChildrenCommentNumber() == 1) {
                moreView.setVisibility(View.GONE);
            } else if (bean.getChildrenCommentNumber() > bean.getChildren().size()) {
                moreView.setVisibility(View.VISIBLE);
                moreView.setText("\u67e5\u770b\u66f4\u591a");
            } else if (bean.getChildrenCommentNumber() <= bean.getChildren().size()) {
                moreView.setVisibility(View.VISIBLE);
                moreView.setText("\u6536\u8d77");
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            moreView.setVisibility(View.GONE);
        }
        // The listener gets the tapped ChildrenBean together with the nested adapter and views, so
        // it can update the reply list in place.
        itemAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            if (commentListener != null) {
                // The two positions are joined with no separator, so 3 and 4 log as "34".
                Log.d(BaseQuickAdapter.TAG, "onItemClick: " + adapterPosition + helper.getAdapterPosition() + "");
                commentListener.onItemClick(itemAdapter, itemAdapter.getItems().get(position), recyclerView, moreView, bean, adapterPosition, position);
            }
        });
        recyclerView.setAdapter(itemAdapter);

        // The more view works as a toggle keyed on its text. With the collapse label it resets the
        // bean's page to 1 and cuts the nested list to the first child. With any other text it
        // hands the comment id, adapter, view and current position to the more listener.
        moreView.setOnClickListener(v -> {
            if (moreView.getText().equals("\u6536\u8d77")) {
                //收起  只显示一条
                bean.setPage(1);
                moreView.setText("\u67e5\u770b\u66f4\u591a");
                // get(0) has an element here because the more view is only made visible when the
                // bean's children are non-empty.
                AttentionCommentBean.ChildrenBean firstChild = bean.getChildren().get(0);
                List<AttentionCommentBean.ChildrenBean> list = new ArrayList<>();
                list.add(firstChild);
                itemAdapter.replaceData(list);
            } else {
                //更多
                if (listener != null) {
                    listener.onClick(String.valueOf(bean.getCommentId()), itemAdapter, moreView, bean, helper.getAdapterPosition());
                }
            }
        });
        // A tap on the comment body reports ishuifu as true and the row position read at tap time.
        helper.getView(R.id.ll_comment).setOnClickListener(v -> {
            if (commentListener != null) {
                commentListener.onClick(itemAdapter, bean, recyclerView, moreView, true,helper.getAdapterPosition());
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull MyBaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (!payloads.isEmpty()) {
            // Only the first payload is checked, and only against this string literal; any other
            // payload leaves the row as the superclass bind left it.
            if (payloads.get(0).equals("huifu")) {
                // The bean is read from mData at bind time, so it reflects the children the caller
                // changed before notifying.
                AttentionCommentBean bean = mData.get(position);
                RecyclerView recyclerView = holder.getView(R.id.rv_list);
                TextView moreView = holder.getView(R.id.tv_more);
                //评论hui'复
                if (!ListUtils.isListEmpty(bean.getChildren())) {
                    recyclerView.setVisibility(View.VISIBLE);
                    moreView.setVisibility(View.VISIBLE);
                    // Count 1 hides the more view; otherwise it is shown with the load-more label
                    // while the count is above the loaded size, and the collapse label when equal.
                    if (bean.getChildrenCommentNumber() == 1) {
                        moreView.setVisibility(View.GONE);
                    } else if (bean.getChildrenCommentNumber() < bean.getChildren().size()) {
                        moreView.setVisibility(View.GONE);
                    } else if (bean.getChildrenCommentNumber() > bean.getChildren().size()) {
                        moreView.setText("\u67e5\u770b\u66f4\u591a");
                    } else if (bean.getChildrenCommentNumber() >= bean.getChildren().size()) {
                        moreView.setVisibility(View.VISIBLE);
                        moreView.setText("\u6536\u8d77");
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    moreView.setVisibility(View.GONE);
                }
            }
        } else {
            // With no payloads this falls to the two-argument bind, which runs the full convert.
            onBindViewHolder(holder, position);
        }
    }

    public interface ICommentListener {
        void onClick(AttentionItemCommentAdapter itemCommentAdapter, AttentionCommentBean bean, RecyclerView recyclerView,
                     TextView moreView, boolean ishuifu, int adapterPosition);

        void onItemClick(AttentionItemCommentAdapter itemCommentAdapter, AttentionCommentBean.ChildrenBean bean, RecyclerView recyclerView,
                         TextView moreView, AttentionCommentBean pen, int adapterPosition, int position);
    }

    /**
     * weizhi carries the row position read when the more view is tapped.
     */
    public interface IMoreCommentListener {
        void onClick(String commentId, AttentionItemCommentAdapter itemCommentAdapter, TextView moreView, AttentionCommentBean bean, int weizhi);
    }
}
