/*
 * Binds a list of image addresses to rows of item_news_image, loading each address into the row's
 * image view; rows follow the data list one to one, in its order.
 */
package com.garlanix.tg.parent.ui.newstore.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlanix.tg.im.loader.ImageLoader2;
import com.garlanix.tg.parent.R;
import com.garlanix.tg.parent.common.base.adapter.MyBaseQuickAdapter;
import com.garlanix.tg.parent.common.base.adapter.holder.MyBaseViewHolder;

import java.util.List;

/**
 * 商品详情的图片列表：每张图占满宽度，按顺序竖排
 */
public class MAVAdapter extends MyBaseQuickAdapter<String> {

    public MAVAdapter(@Nullable List<String> data) {
        super(R.layout.item_news_image, data);
    }

    @Override
    protected void convert(@NonNull MyBaseViewHolder helper, String item) {
        ImageLoader2.load(mContext, item).into((ImageView) helper.getView(R.id.iv_image));
    }
}
