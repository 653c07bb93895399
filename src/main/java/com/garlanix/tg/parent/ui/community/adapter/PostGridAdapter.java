/*
 * Binds each string in the list to one grid cell by passing it to SnsHelper.loadImage together
 * with that cell's iv_image view.
 */
package com.garlanix.tg.parent.ui.community.adapter;

import androidx.annotation.NonNull;

import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;
import com.garlanix.tg.parent.ui.community.utils.SnsHelper;

import java.util.List;

public class PostGridAdapter extends MyBaseQuickAdapter<String> {

    public PostGridAdapter(List<String> data) {
        // openLoadMore(false) is called at construction, so this grid never pages and shows only
        // the list it is given.
        super(R.layout.item_post_grid, data);
        openLoadMore(false);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, String item) {
        SnsHelper.loadImage(mContext, item, helper.getView(R.id.iv_image));
    }
}
