/*
 * Lists advertisements as a title and a thumbnail, starting with no data. The thumbnail loads
 * through ImageLoader2 and shows the same menu placeholder shape while loading and when loading
 * fails.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.garlanix.tg.im.loader.ImageLoader2;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.api.home.Advertisement;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;

public class KeListAdapter extends MyBaseQuickAdapter<Advertisement> {

    public KeListAdapter() {
        super(R.layout.item_ke_list, null);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, Advertisement bean) {
        helper.setText(R.id.tv_name,bean.getTitle());
        ImageLoader2.load(mContext,bean.getThumb()).placeholder(R.drawable.shape_home_menu_holder).error(R.drawable.shape_home_menu_holder).into((ImageView) helper.getView(R.id.ic_logo));
    }
}
