/*
 * Binds each top-level comment on a video, with a nested RecyclerView of replies backed by a new
 * ItemCommentAdapter for every bind. The bean's moreValue decides how many replies are shown and
 * whether the more view appears. Taps are forwarded rather than handled: the more view sends the
 * comment id and video id to IMoreCommentListener, and taps on a reply or on the comment body go
 * to ICommentListener along with the nested adapter and views, so the listener can change the row
 * in place. convert never changes moreValue, so a different display needs the bean changed and the
 * row bound again.
 */
package com.garlanix.tg.parent.ui.video.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.ListUtils;

import com.bumptech.glide.Glide;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.model.user.UserLoginManager;
import com.garlanix.tg.parent.ui.video.bean.VideoCommentListBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentAdapter extends MyBaseQuickAdapter<VideoCommentListBean> {
    public CommentAdapter() {
        super(R.layout.item_comment, null);
    }

    /**
     * Gets taps on reply rows and on the comment body; while it is null those taps do nothing.
     */
    public ICommentListener commentListener;

    public void setCommentListener(ICommentListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * Gets every tap on the more view; while it is null the tap does nothing.
     */
    private IMoreCommentListener listener;

    public void setMoreCommentListener(IMoreCommentListener commentListener) {
        this.listener = commentListener;
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, VideoCommentListBean bean) {
        if (TextUtils.isEmpty(bean.getLogo())) {
            // The logged-in user's photo is used only when the comment has no logo and its user id
            // matches the current user's; in every other case getLogo() is loaded and falls back
            // to the default avatar.
            if ((bean.getUserId() == UserLoginManager.getInstance().getUserId())) {
                Glide.with(mContext).load(UserLoginManager.getInstance().getLoginInfo().getUserInfo().getImg_url())
                        .error(R.mipmap.ic_default_avatar)
                        .placeholder(R.mipmap.ic_default_avatar)
                        .into((CircleImageView) helper.getView(R.id.iv_user));
            } else {
                Glide.with(mContext).load(bean.getLogo())
                        .error(R.mipmap.ic_default_avatar)
                        .placeholder(R.mipmap.ic_default_avatar)
                        .into((CircleImageView) helper.getView(R.id.iv_user));
            }
        } else {
            Glide.with(mContext).load(bean.getLogo())
                    .error(R.mipmap.ic_default_avatar)
                    .placeholder(R.mipmap.ic_default_avatar)
                    .into((CircleImageView) helper.getView(R.id.iv_user));
        }
        helper
                .setText(R.id.tv_time, bean.getCreateTime())
                .setText(R.id.tv_title, bean.getUserName())
                .setText(R.id.tv_des, bean.getContent());
        TextView moreView = helper.getView(R.id.tv_more);
        final RecyclerView recyclerView = helper.getView(R.id.rv_list);
        // A new layout manager and child adapter are made on each bind, so a recycled row never
        // shows replies left from an earlier bean.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ItemCommentAdapter itemAdapter = new ItemCommentAdapter();
        if (!ListUtils.isListEmpty(bean.getChildCommentModelList())) {
            recyclerView.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.VISIBLE);
            // moreValue picks the reply display. -1 and any unlisted value show all replies with
            // the more view. 0 shows only the first reply plus the more view when there are
            // several, or the single reply without it. 1 shows all replies and hides the more
            // view. Example: moreValue 0 with 3 replies shows 1 reply and the more view.
            switch (bean.getMoreValue()) {
                case -1:
                    itemAdapter.addItems(bean.getChildCommentModelList());
                    moreView.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    //显示一条
                    if (bean.getChildCommentModelList().size() > 1) {
                        moreView.setVisibility(View.VISIBLE);
                        itemAdapter.addItem(bean.getChildCommentModelList().get(0));
                        moreView.setVisibility(View.VISIBLE);
                    } else {
                        itemAdapter.addItems(bean.getChildCommentModelList());
                        moreView.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    moreView.setVisibility(View.GONE);  //隐藏 回复
                    itemAdapter.addItems(bean.getChildCommentModelList());
                    break;
                default:
                    itemAdapter.addItems(bean.getChildCommentModelList());
                    moreView.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            moreView.setVisibility(View.GONE);
        }
        // The reply callback gets no positions, only the tapped child bean, the parent bean and
        // the views.
        itemAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            if (commentListener != null) {
                commentListener.onItemClick(itemAdapter, itemAdapter.getItems().get(position), recyclerView, moreView, bean);
            }
        });
        recyclerView.setAdapter(itemAdapter);
        // The tap is always forwarded and never collapses the list here; the ids are passed as
        // strings built with String.valueOf.
        moreView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(String.valueOf(bean.getId()), String.valueOf(bean.getVlogId()), itemAdapter, moreView, bean);
            }
        });
        helper.getView(R.id.ll_comment).setOnClickListener(v -> {
            if (commentListener != null) {
                // ishuifu is always true from this handler.
                commentListener.onClick(itemAdapter, bean, recyclerView, moreView, true);
            }
        });

    }

    public interface ICommentListener {
        void onClick(ItemCommentAdapter itemCommentAdapter, VideoCommentListBean bean, RecyclerView recyclerView,
                     TextView moreView, boolean ishuifu);

        void onItemClick(ItemCommentAdapter itemCommentAdapter, VideoCommentListBean.ChildCommentModelListBean bean, RecyclerView recyclerView,
                         TextView moreView, VideoCommentListBean pen);
    }

    public interface IMoreCommentListener {
        void onClick(String id, String videoId, ItemCommentAdapter itemCommentAdapter, TextView moreView, VideoCommentListBean bean);
    }
}
