/*
 * Binds store list rows with name, address and distance, and registers the map and phone views for
 * child-click callbacks.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.newstore.bean.NewsStoreBean;

public class NewsStoreListAdapter extends MyBaseQuickAdapter<NewsStoreBean> {
    public NewsStoreListAdapter() {
        super(R.layout.item_store_list, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, NewsStoreBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_address, item.getAddress());
        helper.addOnClickListener(R.id.tv_map, R.id.tv_phone);
        // Only the row at adapter position 0 gets the nearest label and a distance in parentheses,
        // so "1.2km" becomes "(1.2km)". Other rows switch the label off with setGone and show the
        // plain distance.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.tv_near, true);
            helper.setText(R.id.tv_near, "离我最近");
            helper.setText(R.id.tv_distance, "(" + item.getDistance() + ")");
        } else {
            helper.setGone(R.id.tv_near, false);
            helper.setText(R.id.tv_distance, item.getDistance());
        }
    }
}
