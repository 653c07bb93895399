/*
 * Shows search labels with one highlighted. select records the chosen position, refresh rebinds
 * every row, and convert gives the matching row the selected background and all others the normal
 * one.
 */
package com.garlanix.tg.parent.ui.order.adapter;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.order.model.SearchLabelBean;

/**
 * description: 搜索标签
 */
public class SearchLabelAdapter extends MyBaseQuickAdapter<SearchLabelBean> {
    /**
     * Selected adapter position. It starts at 0, so the first label is highlighted until select is
     * called.
     */
    private int mTag;

    public SearchLabelAdapter(int layout) {
        super(layout, null);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Only stores the position; nothing changes on screen until refresh or another rebind runs
     * convert again.
     */
    public void select(int position) {
        mTag = position;
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, SearchLabelBean item) {
        // Both branches set a background so a recycled row never keeps a stale highlight.
        if (mTag == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.tv_label_name, R.drawable.shape_home_filter_menu_selected);
        } else {
            helper.setBackgroundRes(R.id.tv_label_name, R.drawable.shape_home_filter_menu_normal);
        }
        helper.setText(R.id.tv_label_name, item.getName());
    }
}
